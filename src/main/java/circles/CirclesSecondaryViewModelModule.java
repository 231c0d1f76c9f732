/*
 * A Dagger module holding a single abstract binding that gives the Hilt view model map its
 * CirclesSetMonthlyLimitVerifyPinViewModel entry.
 */
package circles;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import com.alsaria.zap.pininput.usecases.circles.CirclesSetMonthlyLimitVerifyPinViewModel;

/**
 * Binds CirclesSetMonthlyLimitVerifyPinViewModel into the map of Hilt view models.
 */
@Module
public abstract class CirclesSecondaryViewModelModule {
  /**
   * Never instantiated; its one method is abstract.
   */
  private CirclesSecondaryViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(CirclesSetMonthlyLimitVerifyPinViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(CirclesSetMonthlyLimitVerifyPinViewModel viewModel);
}
