package com.alsaria.zap.parking.onstreet.zoneselection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds {@link ZoneSelectionViewModel} as a {@link ViewModel}.
 */
@Module
public abstract class ZoneSelectionViewModelModule {
    private ZoneSelectionViewModelModule() {
    }

    /**
     * Dagger supplies ZoneSelectionViewModel wherever this module's graph asks for a ViewModel.
     */
    @Binds
    public abstract ViewModel bindViewModel(ZoneSelectionViewModel viewModel);
}
