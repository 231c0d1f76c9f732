/*
 * Puts SelectParkingLocationViewModel into Hilt's view model map under its class key, so Hilt's
 * view model factory can create it on request.
 */
package com.alsaria.zap.parking.onstreet.selectparkinglocation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds {@link SelectParkingLocationViewModel} as a {@link ViewModel}.
 */
@Module
public abstract class SelectParkingLocationViewModelModule {
    /**
     * Never called, because Dagger uses only the abstract binding and needs no module instance.
     */
    private SelectParkingLocationViewModelModule() {
    }

    @Binds
    @IntoMap @LazyClassKey(SelectParkingLocationViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(SelectParkingLocationViewModel viewModel);
}
