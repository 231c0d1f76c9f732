/*
 * Puts StoreListViewModel into Hilt's ViewModel map under its class key. The key matches
 * CatalogueFeatureModule's key-set entry.
 */
package com.alsaria.zap.shopincar.catalogue;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds StoreListViewModel as the ViewModel; the name strings name it too.
 */
@dagger.Module
public abstract class CatalogueSecondaryViewModelModule {

    private CatalogueSecondaryViewModelModule() {}

    /**
     * Dagger supplies the injected StoreListViewModel itself as the map value, so the method needs
     * no body.
     */
    @Binds
    @IntoMap @LazyClassKey(StoreListViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(StoreListViewModel viewModel);
}
