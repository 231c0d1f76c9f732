package access;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import com.alsaria.zap.auth.AuthActivityViewModel;

/**
 * Puts AuthActivityViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class AccessModule {
  private AccessModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(AuthActivityViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
