/*
 * Dagger module that adds OtpLoginConfirmViewModel to the Hilt view model map under its class key.
 * The class is abstract and has a private constructor, so it is never instantiated.
 */
package phone;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import com.alsaria.zap.auth.confirm.OtpLoginConfirmViewModel;

/**
 * Binds OtpLoginConfirmViewModel into the map of Hilt view models.
 */
@Module
public abstract class PhoneViewModelModule {
  private PhoneViewModelModule() {
  }

  /**
   * No method body is needed: Dagger passes the injected instance up as ViewModel under the class
   * key.
   */
  @Binds
  @IntoMap @LazyClassKey(OtpLoginConfirmViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(OtpLoginConfirmViewModel viewModel);
}
