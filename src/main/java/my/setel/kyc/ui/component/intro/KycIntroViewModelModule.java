/*
 * Binds KycIntroViewModel into Hilt's view model map under its class key; the factory uses this
 * entry once KycIntroFlagModule has put the same key in the key set.
 */
package my.setel.kyc.ui.component.intro;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class KycIntroViewModelModule {
    private KycIntroViewModelModule() {}

    @Binds
    @IntoMap @LazyClassKey(KycIntroViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindKycIntroViewModel(KycIntroViewModel viewModel);
}
