/*
 * Binds UserConsentViewModel into Hilt's view model map under its class key. The factory uses this
 * entry once UserConsentModule has put the same key in the key set.
 */
package my.setel.kyc.ui.component.userconsent;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class UserConsentViewModelModule {
    private UserConsentViewModelModule() {}

    @Binds
    @IntoMap @LazyClassKey(UserConsentViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindUserConsentViewModel(UserConsentViewModel viewModel);
}
