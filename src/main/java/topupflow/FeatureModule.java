package topupflow;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import com.alsaria.zap.payments.history.selectdate.SelectDateViewModel;

/**
 * Puts SelectDateViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class FeatureModule {
  private FeatureModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(SelectDateViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
