/*
 * Binds the injected SwitchCardViewModel into Hilt's ViewModel provider map under its lazy class
 * key; the factory takes it from here after SwitchCardFeatureModule's key set entry admits the
 * class.
 */
package com.alsaria.zap.loyalty.switchcard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Dagger module exposing SwitchCardViewModel as a ViewModel binding.
 */
@Module
public abstract class SwitchCardViewModelModule {
    private SwitchCardViewModelModule() {
    }

    @Binds
    @IntoMap @LazyClassKey(SwitchCardViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(SwitchCardViewModel switchCardViewModel);
}
