package lockaccount;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts LockAccountViewModel in the key set of Hilt view models, so that the view model factory
 * builds it.
 */
@Module
public final class LockAccountFlagModule {
  private LockAccountFlagModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(LockAccountViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
