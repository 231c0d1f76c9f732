/*
 * Maps the StationListViewModel class key to the injected StationListViewModel in Hilt's view
 * model map, so Hilt's view model factory can return it as a ViewModel.
 */
package com.alsaria.zap.dashboard.stationlist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds the station list view model as a ViewModel.
 */
@Module
public abstract class StationListViewModelModule {

    private StationListViewModelModule() {}

    @Binds
    @IntoMap @LazyClassKey(StationListViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(StationListViewModel stationListViewModel);
}
