/*
 * Binds EvChargingDetailsViewModel into Hilt's ViewModel map. LazyClassKey keys the entry by class
 * name, so the class loads only when the entry is looked up.
 */
package com.alsaria.zap.ev.session.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class EvChargingDetailsViewModelModule {
    private EvChargingDetailsViewModelModule() {}

    @Binds
    @IntoMap @LazyClassKey(EvChargingDetailsViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(EvChargingDetailsViewModel viewModel);
}
