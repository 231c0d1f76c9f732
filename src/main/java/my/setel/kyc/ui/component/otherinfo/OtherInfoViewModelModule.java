package my.setel.kyc.ui.component.otherinfo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class OtherInfoViewModelModule {
    private OtherInfoViewModelModule() {}

    @Binds
    public abstract ViewModel bindOtherInfoViewModel(OtherInfoViewModel viewModel);
}
