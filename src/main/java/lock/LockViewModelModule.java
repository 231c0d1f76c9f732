/*
 * Dagger module that is never instantiated; @Binds maps the class key of
 * app.di3.TrustedDeviceViewModel to the injected instance.
 */
package lock;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import app.di3.TrustedDeviceViewModel;

/**
 * Binds TrustedDeviceViewModel into the map of Hilt view models.
 */
@Module
public abstract class LockViewModelModule {
  private LockViewModelModule() {
  }

  /**
   * LocationModule holds the matching key-set entry.
   */
  @Binds
  @IntoMap @LazyClassKey(TrustedDeviceViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(TrustedDeviceViewModel viewModel);
}
