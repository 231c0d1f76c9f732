package app.di2;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

import dagger.Binds;

/**
 * Installing this module in a parent component makes ViewComponent creatable as that parent's
 * child.
 */
@dagger.Module(subcomponents = ViewComponent.class)
interface ViewBuilderModule {
  /**
   * This hands out the generated builder as ViewWithFragmentComponentBuilder, so callers never name the nested type.
   */
  @Binds
  ViewWithFragmentComponentBuilder bindViewComponentBuilder(ViewComponent.ViewComponentBuilder builder
  );
}
