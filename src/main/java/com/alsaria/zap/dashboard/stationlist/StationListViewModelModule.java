package com.alsaria.zap.dashboard.stationlist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the station list view model as a ViewModel.
 */
@Module
public abstract class StationListViewModelModule {

    /**
     * The private constructor keeps this abstract module from being instantiated or subclassed
     * outside this class.
     */
    private StationListViewModelModule() {}

    /**
     * Binds the concrete view model so injection sites can request it as a plain ViewModel.
     */
    @Binds
    public abstract ViewModel bindViewModel(StationListViewModel stationListViewModel);
}
