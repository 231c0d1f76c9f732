package stations;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import app.vouchers.redemption.StationSharedViewModel;

/**
 * Puts StationSharedViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class StationsModule {
  private StationsModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(StationSharedViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
