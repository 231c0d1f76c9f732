/*
 * Registers AutoAssistanceViewModel's lazy class key in Hilt's ViewModel key set, mapped to a
 * constant true. The module has only static members and cannot be instantiated.
 */
package com.alsaria.zap.autoassistance;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class AutoAssistanceFlagModule {

    private AutoAssistanceFlagModule() {
    }

    @Provides
    @IntoMap @LazyClassKey(AutoAssistanceViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        return true;
    }
}
