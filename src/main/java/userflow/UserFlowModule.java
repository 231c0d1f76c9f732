package userflow;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import app.fuel.onetap.PersonalisedFuelViewModel;

/**
 * Puts PersonalisedFuelViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class UserFlowModule {
  private UserFlowModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(PersonalisedFuelViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
