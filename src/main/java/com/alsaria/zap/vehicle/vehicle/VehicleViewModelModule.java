package com.alsaria.zap.vehicle.vehicle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class VehicleViewModelModule {

    private VehicleViewModelModule() {
    }

    /**
     * Binds SelectPrimaryVehicleViewModel wherever a ViewModel is requested from this module.
     */
    @Binds
    public abstract ViewModel bindViewModel(com.alsaria.zap.vehicle.vehicle.SelectPrimaryVehicleViewModel viewModel);

}
