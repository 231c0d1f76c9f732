package my.setel.kyc.ui.component.intro;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class KycIntroViewModelModule {
    private KycIntroViewModelModule() {}

    @Binds
    public abstract ViewModel bindKycIntroViewModel(KycIntroViewModel viewModel);
}
