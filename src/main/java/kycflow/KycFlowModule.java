package kycflow;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import my.setel.kyc.ui.dialog.hightraffic.KycHighTrafficBottomSheetDialogViewModel;

/**
 * Puts KycHighTrafficBottomSheetDialogViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class KycFlowModule {
  private KycFlowModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(KycHighTrafficBottomSheetDialogViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
