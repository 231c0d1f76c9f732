/*
 * Binds the injected MaintenanceViewModel into Hilt's ViewModel provider map under its lazy class
 * key; the factory fetches it here once MaintenanceFeatureModule's key set entry admits the class.
 */
package com.alsaria.zap.maintenance;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Dagger module exposing MaintenanceViewModel as a ViewModel binding.
 */
@Module
public abstract class MaintenanceViewModelModule {
    private MaintenanceViewModelModule() {
    }

    @Binds
    @IntoMap @LazyClassKey(MaintenanceViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(MaintenanceViewModel maintenanceViewModel);
}
