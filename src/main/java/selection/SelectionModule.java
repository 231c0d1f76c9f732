package selection;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import app.ixneren.IxneRenViewModel;

/**
 * Puts IxneRenViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class SelectionModule {
  private SelectionModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(IxneRenViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
