package my.setel.kyc.ui.component.userconsent;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class UserConsentViewModelModule {
    private UserConsentViewModelModule() {}

    @Binds
    public abstract ViewModel bindUserConsentViewModel(UserConsentViewModel viewModel);
}
