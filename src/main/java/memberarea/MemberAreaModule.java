package memberarea;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import com.alsaria.zap.loyalty.activation.MesraActivationFlowViewModel;

/**
 * Puts MesraActivationFlowViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class MemberAreaModule {
  private MemberAreaModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(MesraActivationFlowViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
