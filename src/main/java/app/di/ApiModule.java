/*
 * Declares no bindings of its own; installing it also pulls in AppModule's bindings through
 * includes.
 */
package app.di;

import dagger.Module;

@Module(
	includes = {AppModule.class}
)
public final class ApiModule {
}
