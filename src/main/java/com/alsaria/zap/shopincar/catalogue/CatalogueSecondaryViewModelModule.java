package com.alsaria.zap.shopincar.catalogue;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds StoreListViewModel as the ViewModel; the name strings name it too.
 */
@dagger.Module
public abstract class CatalogueSecondaryViewModelModule {

    private CatalogueSecondaryViewModelModule() {}

    @Binds
    public abstract ViewModel bindViewModel(StoreListViewModel viewModel);
}
