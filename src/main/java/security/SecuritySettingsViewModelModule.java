/*
 * Dagger module that puts SecurityViewModel into the Hilt view model map. SearchFlowModule adds
 * the matching key set entry. The module is abstract and is never instantiated.
 */
package security;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import app.settings.security.SecurityViewModel;

/**
 * Binds SecurityViewModel into the map of Hilt view models.
 */
@Module
public abstract class SecuritySettingsViewModelModule {
  private SecuritySettingsViewModelModule() {
  }

  /**
   * Passes the injected SecurityViewModel up as ViewModel under its class key.
   */
  @Binds
  @IntoMap @LazyClassKey(SecurityViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(SecurityViewModel viewModel);
}
