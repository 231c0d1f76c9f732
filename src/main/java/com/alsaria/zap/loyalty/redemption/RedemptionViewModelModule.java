/*
 * Binds the injected RedemptionViewModel into Hilt's ViewModel provider map under its lazy class
 * key; Hilt's factory looks it up here once RedemptionFeatureModule's key set entry admits the
 * class.
 */
package com.alsaria.zap.loyalty.redemption;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Dagger module exposing RedemptionViewModel as a ViewModel binding.
 */
@Module
public abstract class RedemptionViewModelModule {
    private RedemptionViewModelModule() {
    }

    @Binds
    @IntoMap @LazyClassKey(RedemptionViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(RedemptionViewModel redemptionViewModel);
}
