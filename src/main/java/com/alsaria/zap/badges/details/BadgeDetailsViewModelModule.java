/*
 * Contributes one entry to Hilt's ViewModel map, keyed lazily by BadgeDetailsViewModel's class. It
 * pairs with the flag module's key-set entry for the same key, and the abstract module is never
 * instantiated.
 */
package com.alsaria.zap.badges.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public abstract class BadgeDetailsViewModelModule {

    private BadgeDetailsViewModelModule() {
    }

    /**
     * Binds BadgeDetailsViewModel as the ViewModel for badge details.
     */
    @Binds
    @IntoMap @LazyClassKey(BadgeDetailsViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(BadgeDetailsViewModel badgeDetailsViewModel);
}
