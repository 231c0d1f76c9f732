package app.di2;

import builders.ViewBuilder;

import dagger.Binds;

/**
 * Installing this module in a parent component makes ViewComponent creatable as that parent's
 * child.
 */
@dagger.Module(subcomponents = ViewComponent.class)
interface ViewBuilderModule {
  /**
   * This hands out the generated builder as ViewBuilder, so callers never name the nested type.
   */
  @Binds
  ViewBuilder bindViewComponentBuilder(ViewComponent.ViewComponentBuilder builder
  );
}
