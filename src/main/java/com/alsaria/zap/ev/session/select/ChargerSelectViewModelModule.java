/*
 * Binds ChargerSelectViewModel into Hilt's ViewModel map, keyed lazily by class name and matched
 * by ChargerSelectFeatureModule's key-set entry. The method is abstract because @Binds methods
 * have no body.
 */
package com.alsaria.zap.ev.session.select;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class ChargerSelectViewModelModule {
    private ChargerSelectViewModelModule() {}
    @Binds
    @IntoMap @LazyClassKey(ChargerSelectViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(ChargerSelectViewModel viewModel);
}
