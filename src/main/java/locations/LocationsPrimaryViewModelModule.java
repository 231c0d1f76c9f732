/*
 * Dagger module that is never instantiated; its @Binds declaration maps the class key of
 * ui.LinkTrustedDeviceViewModel to the injected instance.
 */
package locations;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import ui.LinkTrustedDeviceViewModel;

/**
 * Binds LinkTrustedDeviceViewModel into the map of Hilt view models.
 */
@Module
public abstract class LocationsPrimaryViewModelModule {
  private LocationsPrimaryViewModelModule() {
  }

  /**
   * LimitsModule holds the matching key-set entry.
   */
  @Binds
  @IntoMap @LazyClassKey(LinkTrustedDeviceViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(LinkTrustedDeviceViewModel viewModel);
}
