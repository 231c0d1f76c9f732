package com.alsaria.zap.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds PlacesViewModel so it can be provided wherever a ViewModel is requested.
 */
@Module
public abstract class SearchViewModelModule {
    @Binds
    public abstract ViewModel bindViewModel(PlacesViewModel viewModel);

    private SearchViewModelModule() {
    }
}
