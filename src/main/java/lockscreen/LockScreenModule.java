package lockscreen;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import app.login.LoginViewModel;

/**
 * Puts LoginViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class LockScreenModule {
  private LockScreenModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(LoginViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
