/*
 * Maps BadgeGalleryViewModel's lazy class key to that view model in Hilt's ViewModel map, typed as
 * ViewModel. The binding aliases the parameter, so no body is needed.
 */
package com.alsaria.zap.badges.gallery;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public abstract class BadgeGalleryViewModelModule {

    private BadgeGalleryViewModelModule() {
    }

    @Binds
    @IntoMap @LazyClassKey(BadgeGalleryViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(BadgeGalleryViewModel badgeGalleryViewModel);
}
