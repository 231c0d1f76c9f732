package com.alsaria.zap.maintenance;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module exposing MaintenanceViewModel as a ViewModel binding.
 */
@Module
public abstract class MaintenanceViewModelModule {
    private MaintenanceViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(MaintenanceViewModel maintenanceViewModel);
}
