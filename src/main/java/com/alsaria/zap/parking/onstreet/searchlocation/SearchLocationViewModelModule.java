package com.alsaria.zap.parking.onstreet.searchlocation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds {@link SearchParkingOnStreetViewModel} as a {@link ViewModel}.
 */
@Module
public abstract class SearchLocationViewModelModule {
    private SearchLocationViewModelModule() {
    }

    /**
     * Dagger supplies SearchParkingOnStreetViewModel wherever this module's graph asks for a
     * ViewModel.
     */
    @Binds
    public abstract ViewModel bindViewModel(SearchParkingOnStreetViewModel viewModel);
}
