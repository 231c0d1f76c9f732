package my.setel.kyc.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class KycViewModelModule {
    private KycViewModelModule() {}

    @Binds
    public abstract ViewModel bindKycViewModel(KycViewModel viewModel);
}
