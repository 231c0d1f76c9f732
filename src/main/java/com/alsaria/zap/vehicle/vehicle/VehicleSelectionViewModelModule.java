package com.alsaria.zap.vehicle.vehicle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the VehicleSelectionViewModel wherever a ViewModel is requested from this module.
 */
@Module
public abstract class VehicleSelectionViewModelModule {

    private VehicleSelectionViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(VehicleSelectionViewModel viewModel);

}
