package my.setel.kyc.ui.component.status;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Lets Hilt supply KycSubmissionStatusViewModel wherever this ViewModel binding is requested.
 */
@Module
public abstract class SubmissionStatusViewModelModule {
    private SubmissionStatusViewModelModule() {}

    @Binds
    public abstract ViewModel bindSubmissionStatusViewModel(KycSubmissionStatusViewModel viewModel);
}
