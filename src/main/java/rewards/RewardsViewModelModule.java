/*
 * Dagger module that puts RedeemVoucherViewModel into the Hilt view model map. RewardsModule adds
 * the matching key set entry. The module is abstract and is never created.
 */
package rewards;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import com.alsaria.zap.deals.vouchers.RedeemVoucherViewModel;

/**
 * Binds RedeemVoucherViewModel into the map of Hilt view models.
 */
@Module
public abstract class RewardsViewModelModule {
  private RewardsViewModelModule() {
  }

  /**
   * Passes the injected RedeemVoucherViewModel up as ViewModel under its class key.
   */
  @Binds
  @IntoMap @LazyClassKey(RedeemVoucherViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(RedeemVoucherViewModel viewModel);
}
