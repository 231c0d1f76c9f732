/*
 * Maps the StationDetailsViewModel class key to the injected StationDetailsViewModel in Hilt's
 * view model map, so Hilt's view model factory can return it as a ViewModel.
 */
package com.alsaria.zap.dashboard.stationDetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds the station details view model as a ViewModel.
 */
@Module
public abstract class StationDetailsViewModelModule {

    private StationDetailsViewModelModule() {}

    @Binds
    @IntoMap @LazyClassKey(StationDetailsViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(StationDetailsViewModel stationDetailsViewModel);
}
