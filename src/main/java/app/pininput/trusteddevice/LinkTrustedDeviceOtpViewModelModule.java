/*
 * Registers LinkTrustedDeviceOtpViewModel in Hilt's multibound map of view models, keyed by its
 * class, so the Hilt view model factory can build it when asked.
 */
package app.pininput.trusteddevice;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds LinkTrustedDeviceOtpViewModel into the map of Hilt view models.
 */
@Module
public abstract class LinkTrustedDeviceOtpViewModelModule {
  private LinkTrustedDeviceOtpViewModelModule() {
  }

  /**
   * The injected view model itself becomes the map value.
   */
  @Binds
  @IntoMap @LazyClassKey(LinkTrustedDeviceOtpViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(LinkTrustedDeviceOtpViewModel viewModel);
}
