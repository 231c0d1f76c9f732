/*
 * Adds BadgeDetailsViewModel's lazy class key to Hilt's ViewModel key set with the constant value
 * true. Its private constructor prevents any instance.
 */
package com.alsaria.zap.badges.details;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class BadgeDetailsFlagModule {

    private BadgeDetailsFlagModule() {
    }

    @Provides
    @IntoMap @LazyClassKey(BadgeDetailsViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        return true;
    }
}
