/*
 * Binds the injected MesraLinkViewModel into Hilt's ViewModel provider map under its lazy class
 * key; Hilt's factory fetches it from here once LinkCardFeatureModule's key set entry admits the
 * class.
 */
package com.alsaria.zap.loyalty.linkcard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Dagger module exposing MesraLinkViewModel as a ViewModel binding.
 */
@Module
public abstract class LinkCardViewModelModule {
    private LinkCardViewModelModule() {
    }

    @Binds
    @IntoMap @LazyClassKey(MesraLinkViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(MesraLinkViewModel linkCardViewModel);
}
