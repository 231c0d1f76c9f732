package com.alsaria.zap.cafemesra.catalogue;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class CafeMesraCatalogueViewModelModule {

    private CafeMesraCatalogueViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(l cafeMesraCatalogueViewModel);
}
