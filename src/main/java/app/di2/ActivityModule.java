package app.di2;

import builders.ActivityComponentBuilder;

import dagger.Binds;
import dagger.Module;

/**
 * Declaring the subcomponent here makes ActivitySubcomponent2.Builder injectable in whichever
 * component installs this module.
 */
@Module(
    subcomponents = ActivitySubcomponent2.class
)
interface ActivityModule {

  /**
   * Lets callers depend on the generic ActivityComponentBuilder instead of the concrete
   * subcomponent builder.
   */
  @Binds
  ActivityComponentBuilder bindBuilder(ActivitySubcomponent2.Builder builder);
}
