package com.alsaria.zap.shopincar.catalogue;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds F_2 as the ViewModel, while the name strings here point at F.
 */
@dagger.Module
public abstract class CatalogueScreenViewModelModule {

    private CatalogueScreenViewModelModule() {}

    @Binds
    public abstract ViewModel bindViewModel(F_2 viewModel);
}
