/*
 * Contributes CafeMesraCatalogueViewModel to Hilt's ViewModel map under its lazy class key, typed
 * as ViewModel. It matches the flag module's key-set entry, and the binding aliases the parameter,
 * so no body is needed.
 */
package com.alsaria.zap.cafemesra.catalogue;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public abstract class CafeMesraCatalogueViewModelModule {

    private CafeMesraCatalogueViewModelModule() {
    }

    @Binds
    @IntoMap @LazyClassKey(CafeMesraCatalogueViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(CafeMesraCatalogueViewModel cafeMesraCatalogueViewModel);
}
