/*
 * Binds the generated ViewModelComponent builder to Hilt's ViewModelComponentBuilder and registers
 * ViewModelComponent as a subcomponent wherever this module is installed.
 */
package app.di2;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import dagger.Binds;

@dagger.Module(subcomponents = ViewModelComponent.class)
interface ViewModelBuilderModule {
  @Binds
  ViewModelComponentBuilder bindViewModelComponentBuilder(
      ViewModelComponent.ViewModelComponentBuilder builder
  );
}
