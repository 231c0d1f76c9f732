package app.di2;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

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
   * Lets callers depend on the generic ActivityRetainedComponentBuilder instead of the concrete
   * subcomponent builder.
   */
  @Binds
  ActivityRetainedComponentBuilder bindBuilder(ActivitySubcomponent2.Builder builder);
}
