/*
 * Binds SelectKycInfoViewModel into Hilt's view model map under its class key. The factory uses
 * this entry once SelectKycInfoFlagModule has put the same key in the key set of view models.
 */
package my.setel.kyc.ui.component.otherinfo.selectinfo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class SelectKycInfoViewModelModule {
    private SelectKycInfoViewModelModule() {}

    @Binds
    @IntoMap @LazyClassKey(SelectKycInfoViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindSelectKycInfoViewModel(SelectKycInfoViewModel viewModel);
}
