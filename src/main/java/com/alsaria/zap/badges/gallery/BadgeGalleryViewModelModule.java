package com.alsaria.zap.badges.gallery;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class BadgeGalleryViewModelModule {

    private BadgeGalleryViewModelModule() {
    }

    /**
     * Binds h as the ViewModel for the badge gallery.
     */
    @Binds
    public abstract ViewModel bindViewModel(BadgeGalleryViewModel badgeGalleryViewModel);
}
