/*
 * Binds SelectVehicleConnectorsViewModel into Hilt's view-model map under a lazy class-name key,
 * which pairs with the key that AutoAssistanceFlagModule adds to the key set.
 */
package com.alsaria.zap.vehicle.vehicle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class AutoAssistanceViewModelModule {

    /**
     * The private constructor stops outside code from instantiating the module, so only its
     * abstract binding is used.
     */
    private AutoAssistanceViewModelModule() {
    }

    /**
     * Binds SelectVehicleConnectorsViewModel as the ViewModel requested from this module.
     */
    @Binds
    @IntoMap @LazyClassKey(SelectVehicleConnectorsViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(com.alsaria.zap.vehicle.vehicle.SelectVehicleConnectorsViewModel viewModel);

}
