/*
 * Declares ServiceSubcomponent as a child and exposes its builder as Hilt's generic
 * ServiceComponentBuilder.
 */
package app.di2;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

import dagger.Binds;
import dagger.Module;

@Module(
    subcomponents = ServiceSubcomponent.class
)
interface ServiceModule {

  @Binds
  ServiceComponentBuilder bindBuilder(ServiceSubcomponent.Builder builder);
}
