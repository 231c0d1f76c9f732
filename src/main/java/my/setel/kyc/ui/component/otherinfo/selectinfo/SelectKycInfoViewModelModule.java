package my.setel.kyc.ui.component.otherinfo.selectinfo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SelectKycInfoViewModelModule {
    private SelectKycInfoViewModelModule() {}

    @Binds
    public abstract ViewModel bindSelectKycInfoViewModel(SelectKycInfoViewModel viewModel);
}
