package presets;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import account.settings.PinlessSettingsViewModel;

/**
 * Puts PinlessSettingsViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class PresetsModule {
  private PresetsModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(PinlessSettingsViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
