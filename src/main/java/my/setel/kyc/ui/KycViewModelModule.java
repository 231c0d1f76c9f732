/*
 * Binds KycViewModel into Hilt's view model map under its class key, so the factory can hand out
 * the instance whose key KycModule enables.
 */
package my.setel.kyc.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds just casts the injected KycViewModel to ViewModel, so there is no method body.
 */
@Module
public abstract class KycViewModelModule {
    private KycViewModelModule() {}

    @Binds
    @IntoMap @LazyClassKey(KycViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindKycViewModel(KycViewModel viewModel);
}
