/*
 * Declares ViewSubcomponent as a child and exposes its builder as Hilt's generic
 * ViewComponentBuilder.
 */
package app.di2;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;

import dagger.Binds;
import dagger.Module;

@Module(
    subcomponents = ViewSubcomponent.class
)
interface ViewModule {

  @Binds
  ViewComponentBuilder bindBuilder(ViewSubcomponent.Builder builder);
}
