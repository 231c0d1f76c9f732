package searchflow;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import app.settings.security.SecurityViewModel;

/**
 * Puts SecurityViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class SearchFlowModule {
  private SearchFlowModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(SecurityViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
