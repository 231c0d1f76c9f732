package circlesetup;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import com.alsaria.zap.pininput.usecases.circles.CirclesSetMonthlyLimitVerifyPinViewModel;

/**
 * Puts CirclesSetMonthlyLimitVerifyPinViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class CircleSetupSecondModule {
  private CircleSetupSecondModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(CirclesSetMonthlyLimitVerifyPinViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
