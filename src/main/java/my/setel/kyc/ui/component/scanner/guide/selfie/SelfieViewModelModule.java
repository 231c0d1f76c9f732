package my.setel.kyc.ui.component.scanner.guide.selfie;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds SelfieVerificationViewModel as the ViewModel for the selfie guide.
 */
@Module
public abstract class SelfieViewModelModule {
    private SelfieViewModelModule() {}

    @Binds
    public abstract ViewModel bindSelfieViewModel(SelfieVerificationViewModel viewModel);
}
