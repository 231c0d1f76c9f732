/*
 * Dagger module that puts PinlessSettingsViewModel into the Hilt view model map. PresetsModule
 * adds the same class to the key set. The class is abstract and never instantiated.
 */
package presets;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import account.settings.PinlessSettingsViewModel;

/**
 * Binds PinlessSettingsViewModel into the map of Hilt view models.
 */
@Module
public abstract class PresetsViewModelModule {
  private PresetsViewModelModule() {
  }

  /**
   * Passes the injected view model up as ViewModel under its class key; no method body is
   * required.
   */
  @Binds
  @IntoMap @LazyClassKey(PinlessSettingsViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(PinlessSettingsViewModel viewModel);
}
