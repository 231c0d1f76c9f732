package com.alsaria.zap.badges.gallery;

import dagger.Provides;

@dagger.Module
public final class BadgeGalleryFlagModule {

    private BadgeGalleryFlagModule() {
    }

    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
