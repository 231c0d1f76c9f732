/*
 * Declares FragmentSubcomponent as a child and exposes its builder as Hilt's generic
 * FragmentComponentBuilder.
 */
package app.di2;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

import dagger.Binds;
import dagger.Module;

@Module(
    subcomponents = FragmentSubcomponent.class
)
interface FragmentModule {

  @Binds
  FragmentComponentBuilder bindBuilder(FragmentSubcomponent.Builder builder);

}
