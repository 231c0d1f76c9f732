/*
 * Binds KycSubmissionStatusViewModel into Hilt's view model map under the same lazy class key that
 * SubmissionStatusFlagModule puts in the key set.
 */
package my.setel.kyc.ui.component.status;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class SubmissionStatusViewModelModule {
    private SubmissionStatusViewModelModule() {}

    /**
     * Dagger generates this binding; nothing calls it.
     */
    @Binds
    @IntoMap @LazyClassKey(KycSubmissionStatusViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindSubmissionStatusViewModel(KycSubmissionStatusViewModel viewModel);
}
