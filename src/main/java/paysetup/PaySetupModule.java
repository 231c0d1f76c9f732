package paysetup;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import com.alsaria.zap.deals.vouchers.list.tabs.past.PastVouchersListViewModel;

/**
 * Puts PastVouchersListViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class PaySetupModule {
  private PaySetupModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(PastVouchersListViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
