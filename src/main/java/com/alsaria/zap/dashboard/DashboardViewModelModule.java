/*
 * Maps the DashboardViewModel class key to the injected DashboardViewModel in Hilt's view model
 * map, so Hilt's view model factory can return it as a ViewModel.
 */
package com.alsaria.zap.dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds the dashboard view model as a ViewModel.
 */
@Module
public abstract class DashboardViewModelModule {

    private DashboardViewModelModule() {}

    @Binds
    @IntoMap @LazyClassKey(DashboardViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(DashboardViewModel dashboardViewModel);
}
