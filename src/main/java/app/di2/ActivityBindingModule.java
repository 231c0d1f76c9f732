/*
 * Installs ActivitySubcomponent and binds its Builder as the ActivityComponentBuilder that Hilt
 * requests.
 */
package app.di2;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import dagger.Binds;

@dagger.Module(subcomponents = {ActivitySubcomponent.class})
interface ActivityBindingModule {

  @Binds
  ActivityComponentBuilder bindActivityBuilder(ActivitySubcomponent.Builder builder);

}
