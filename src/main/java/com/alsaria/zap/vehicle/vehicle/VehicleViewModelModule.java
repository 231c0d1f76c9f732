/*
 * Binds SelectPrimaryVehicleViewModel into Hilt's view-model map under a lazy class-name key,
 * which pairs with the key that VehicleFlagModule adds to the key set.
 */
package com.alsaria.zap.vehicle.vehicle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class VehicleViewModelModule {

    /**
     * The private constructor stops outside code from instantiating the module, so only its
     * abstract binding is used.
     */
    private VehicleViewModelModule() {
    }

    /**
     * Binds SelectPrimaryVehicleViewModel wherever a ViewModel is requested from this module.
     */
    @Binds
    @IntoMap @LazyClassKey(SelectPrimaryVehicleViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(com.alsaria.zap.vehicle.vehicle.SelectPrimaryVehicleViewModel viewModel);

}
