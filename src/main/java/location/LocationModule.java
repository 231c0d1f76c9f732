package location;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import app.di3.TrustedDeviceViewModel;

/**
 * Puts TrustedDeviceViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class LocationModule {
  private LocationModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(TrustedDeviceViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
