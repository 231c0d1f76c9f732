package com.alsaria.zap.parking.onstreet.selectparkinglocation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds {@link SelectParkingLocationViewModel} as a {@link ViewModel}.
 */
@Module
public abstract class SelectParkingLocationViewModelModule {
    private SelectParkingLocationViewModelModule() {
    }

    /**
     * Dagger supplies SelectParkingLocationViewModel wherever this module's graph asks for a
     * ViewModel.
     */
    @Binds
    public abstract ViewModel bindViewModel(SelectParkingLocationViewModel viewModel);
}
