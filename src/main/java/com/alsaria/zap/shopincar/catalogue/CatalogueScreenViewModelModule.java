package com.alsaria.zap.shopincar.catalogue;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds StoreCatalogueViewModel as the ViewModel, while the name strings here point at F.
 */
@dagger.Module
public abstract class CatalogueScreenViewModelModule {

    private CatalogueScreenViewModelModule() {}

    @Binds
    @IntoMap @LazyClassKey(StoreCatalogueViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(StoreCatalogueViewModel viewModel);
}
