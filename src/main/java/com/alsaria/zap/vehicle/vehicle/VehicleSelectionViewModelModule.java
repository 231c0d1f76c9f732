/*
 * Binds VehicleSelectionViewModel into Hilt's view-model map under a lazy class-name key, which
 * pairs with the key that VehicleSelectionFlagModule adds to the key set.
 */
package com.alsaria.zap.vehicle.vehicle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class VehicleSelectionViewModelModule {

    /**
     * The private constructor stops outside code from instantiating the module.
     */
    private VehicleSelectionViewModelModule() {
    }

    @Binds
    @IntoMap @LazyClassKey(VehicleSelectionViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(VehicleSelectionViewModel viewModel);

}
