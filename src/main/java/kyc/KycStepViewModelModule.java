/*
 * Dagger module that is never instantiated; its @Binds method makes the injected
 * KycHighTrafficBottomSheetDialogViewModel the ViewModel that Hilt's map holds under that class
 * key.
 */
package kyc;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import my.setel.kyc.ui.dialog.hightraffic.KycHighTrafficBottomSheetDialogViewModel;

/**
 * Binds KycHighTrafficBottomSheetDialogViewModel into the map of Hilt view models.
 */
@Module
public abstract class KycStepViewModelModule {
  private KycStepViewModelModule() {
  }

  /**
   * KycFlowModule puts the same class key in the key set.
   */
  @Binds
  @IntoMap @LazyClassKey(KycHighTrafficBottomSheetDialogViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(KycHighTrafficBottomSheetDialogViewModel viewModel);
}
