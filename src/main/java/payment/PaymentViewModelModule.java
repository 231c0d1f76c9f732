/*
 * Hilt's factory uses this map entry only for keys that are also in the key set of view models.
 */
package payment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import com.alsaria.zap.deals.vouchers.list.tabs.past.PastVouchersListViewModel;

/**
 * Binds PastVouchersListViewModel into the map of Hilt view models.
 */
@Module
public abstract class PaymentViewModelModule {
  private PaymentViewModelModule() {
  }

  /**
   * Binds just casts the injected PastVouchersListViewModel to ViewModel under its class key, so
   * there is no method body.
   */
  @Binds
  @IntoMap @LazyClassKey(PastVouchersListViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(PastVouchersListViewModel viewModel);
}
