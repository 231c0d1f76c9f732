/*
 * Contributes the view model map entry whose key matches SelfieFlagModule's key-set entry;
 * changing one key without the other breaks the pairing.
 */
package my.setel.kyc.ui.component.scanner.guide.selfie;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds SelfieVerificationViewModel as the ViewModel for the selfie guide.
 */
@Module
public abstract class SelfieViewModelModule {
    /**
     * Never instantiated; Dagger reads only the abstract binding.
     */
    private SelfieViewModelModule() {}

    @Binds
    @IntoMap @LazyClassKey(SelfieVerificationViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindSelfieViewModel(SelfieVerificationViewModel viewModel);
}
