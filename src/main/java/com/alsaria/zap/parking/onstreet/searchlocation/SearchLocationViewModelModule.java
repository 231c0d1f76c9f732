package com.alsaria.zap.parking.onstreet.searchlocation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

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
    @IntoMap @LazyClassKey(SearchParkingOnStreetViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(SearchParkingOnStreetViewModel viewModel);
}
