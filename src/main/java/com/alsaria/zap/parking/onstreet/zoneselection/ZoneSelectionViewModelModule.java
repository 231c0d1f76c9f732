/*
 * Puts ZoneSelectionViewModel into Hilt's view model map under its class key, so Hilt's view model
 * factory can create it on request.
 */
package com.alsaria.zap.parking.onstreet.zoneselection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds {@link ZoneSelectionViewModel} as a {@link ViewModel}.
 */
@Module
public abstract class ZoneSelectionViewModelModule {
    /**
     * Never called, because Dagger uses only the abstract binding.
     */
    private ZoneSelectionViewModelModule() {
    }

    @Binds
    @IntoMap @LazyClassKey(ZoneSelectionViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(ZoneSelectionViewModel viewModel);
}
