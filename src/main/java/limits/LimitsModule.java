package limits;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import ui.LinkTrustedDeviceViewModel;

/**
 * Puts LinkTrustedDeviceViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class LimitsModule {
  private LimitsModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(LinkTrustedDeviceViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
