package com.alsaria.zap.vehicle.vehicle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AutoAssistanceViewModelModule {

    private AutoAssistanceViewModelModule() {
    }

    /**
     * Binds SelectVehicleConnectorsViewModel as the ViewModel requested from this module.
     */
    @Binds
    public abstract ViewModel bindViewModel(com.alsaria.zap.vehicle.vehicle.SelectVehicleConnectorsViewModel viewModel);

}
