/*
 * Puts PayWithQRAmountInputViewModel into Hilt's ViewModel map under a lazy class-name key. It
 * pairs with EwalletFourthFeatureModule's key-set entry, and both use the same class key.
 */
package com.alsaria.zap.ewallet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class EwalletFourthViewModelModule {
    private EwalletFourthViewModelModule() {}

    /**
     * Binds PayWithQRAmountInputViewModel so it can be requested as a ViewModel.
     */
    @Binds
    @IntoMap @LazyClassKey(PayWithQRAmountInputViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(PayWithQRAmountInputViewModel viewModel);
}
