package my.setel.kyc.ui.component.scanner.guide.selfie;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds j as the ViewModel for the selfie guide.
 */
@Module
public abstract class SelfieViewModelModule {
    private SelfieViewModelModule() {}

    @Binds
    public abstract ViewModel bindSelfieViewModel(j viewModel);
}
