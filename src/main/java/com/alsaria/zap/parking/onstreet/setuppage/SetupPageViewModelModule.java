/*
 * Puts ParkingOnStreetSetupPageViewModel into Hilt's view model map under its class key, so Hilt's
 * view model factory can create it on request.
 */
package com.alsaria.zap.parking.onstreet.setuppage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds {@link ParkingOnStreetSetupPageViewModel} as a {@link ViewModel}.
 */
@Module
public abstract class SetupPageViewModelModule {
    /**
     * Never called, because Dagger uses only the abstract binding.
     */
    private SetupPageViewModelModule() {
    }

    @Binds
    @IntoMap @LazyClassKey(ParkingOnStreetSetupPageViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(ParkingOnStreetSetupPageViewModel viewModel);
}
