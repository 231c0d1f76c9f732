package app.fuel.onetap;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class PersonalisedFuelFlagModule {
  private PersonalisedFuelFlagModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(PersonalisedFuelViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideEnabled() {
    return true;
  }
}
