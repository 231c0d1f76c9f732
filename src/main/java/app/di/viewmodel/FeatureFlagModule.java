package app.di.viewmodel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts VouchersViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class FeatureFlagModule {
  private FeatureFlagModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(VouchersViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
