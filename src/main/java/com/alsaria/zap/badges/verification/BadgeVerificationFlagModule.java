/*
 * Registers BadgeVerificationViewModel's lazy class key in Hilt's ViewModel key set with a
 * constant true value. The private constructor stops the module from being instantiated.
 */
package com.alsaria.zap.badges.verification;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class BadgeVerificationFlagModule {

    private BadgeVerificationFlagModule() {
    }

    @Provides
    @IntoMap @LazyClassKey(BadgeVerificationViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        return true;
    }
}
