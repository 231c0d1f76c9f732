package com.alsaria.zap.dashboard.stationfilter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the station filter view model as a ViewModel.
 */
@Module
public abstract class StationFilterViewModelModule {

    /**
     * The private constructor keeps this abstract module from being instantiated or subclassed
     * outside this class.
     */
    private StationFilterViewModelModule() {}

    /**
     * Binds the concrete view model so injection sites can request it as a plain ViewModel.
     */
    @Binds
    public abstract ViewModel bindViewModel(StationFilterViewModel stationFilterViewModel);
}
