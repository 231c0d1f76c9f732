/*
 * Binds OtherInfoViewModel into Hilt's view model map under its class key; the factory uses this
 * entry once OtherInfoFlagModule has put the same key in the key set.
 */
package my.setel.kyc.ui.component.otherinfo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class OtherInfoViewModelModule {
    private OtherInfoViewModelModule() {}

    @Binds
    @IntoMap @LazyClassKey(OtherInfoViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindOtherInfoViewModel(OtherInfoViewModel viewModel);
}
