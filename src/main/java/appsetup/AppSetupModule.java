package appsetup;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import appearance.AppearanceViewModel;

/**
 * Puts AppearanceViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class AppSetupModule {
  private AppSetupModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(AppearanceViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
