/*
 * Binds DuitNowViewModel into Hilt's view-model map under its class key, so the Hilt factory can
 * build it on request.
 */
package com.alsaria.zap.settings.duitnow;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class DuitNowViewModelModule {
    /**
     * Abstract binding that Dagger implements, taking the view model's injected constructor as the
     * source.
     */
    @Binds
    @IntoMap @LazyClassKey(DuitNowViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(DuitNowViewModel viewModel);

    private DuitNowViewModelModule() {
    }
}
