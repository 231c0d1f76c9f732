/*
 * Marks PayWithQRAmountInputViewModel in Hilt's ViewModel key set. The static provider lets Dagger
 * call it without a module instance.
 */
package com.alsaria.zap.ewallet;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class EwalletFourthFeatureModule {
    private EwalletFourthFeatureModule() {}

    @Provides
    @IntoMap @LazyClassKey(PayWithQRAmountInputViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        return true;
    }
}
