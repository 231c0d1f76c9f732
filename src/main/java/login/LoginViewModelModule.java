/*
 * Dagger module that is never instantiated; @Binds maps LoginViewModel's class key to the injected
 * instance, typed as ViewModel.
 */
package login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import app.login.LoginViewModel;

/**
 * Binds LoginViewModel into the map of Hilt view models.
 */
@Module
public abstract class LoginViewModelModule {
  private LoginViewModelModule() {
  }

  /**
   * LockScreenModule holds the matching key-set entry.
   */
  @Binds
  @IntoMap @LazyClassKey(LoginViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(LoginViewModel viewModel);
}
