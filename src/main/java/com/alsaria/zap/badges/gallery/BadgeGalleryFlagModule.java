/*
 * Puts BadgeGalleryViewModel's lazy class key into Hilt's ViewModel key set, mapped to true. The
 * module exposes only a static provider and cannot be instantiated.
 */
package com.alsaria.zap.badges.gallery;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class BadgeGalleryFlagModule {

    private BadgeGalleryFlagModule() {
    }

    @Provides
    @IntoMap @LazyClassKey(BadgeGalleryViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        return true;
    }
}
