/*
 * Binds PlacesViewModel into Hilt's view-model map under its class key, so Hilt's factory can
 * supply it when it is requested.
 */
package com.alsaria.zap.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class SearchViewModelModule {
    /**
     * Abstract binding: the implementation is PlacesViewModel's own injected constructor.
     */
    @Binds
    @IntoMap @LazyClassKey(PlacesViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(PlacesViewModel viewModel);

    private SearchViewModelModule() {
    }
}
