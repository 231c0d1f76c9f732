package com.alsaria.zap.shopincar.catalogue;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds O_2 as the ViewModel, while the name strings here point at O.
 */
@dagger.Module
public abstract class CatalogueSecondaryViewModelModule {

    private CatalogueSecondaryViewModelModule() {}

    @Binds
    public abstract ViewModel bindViewModel(O_2 viewModel);
}
