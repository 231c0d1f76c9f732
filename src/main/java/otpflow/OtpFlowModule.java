package otpflow;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import com.alsaria.zap.auth.confirm.OtpLoginConfirmViewModel;

/**
 * Puts OtpLoginConfirmViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class OtpFlowModule {
  private OtpFlowModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(OtpLoginConfirmViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
