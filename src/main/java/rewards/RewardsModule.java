package rewards;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import com.alsaria.zap.deals.vouchers.RedeemVoucherViewModel;

/**
 * Puts RedeemVoucherViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class RewardsModule {
  private RewardsModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(RedeemVoucherViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
