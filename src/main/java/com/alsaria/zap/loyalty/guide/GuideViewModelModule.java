/*
 * Binds the injected MesraGuideViewModel into Hilt's ViewModel provider map under its lazy class
 * key, where the factory looks it up after GuideFeatureModule's key set entry admits the class.
 */
package com.alsaria.zap.loyalty.guide;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Dagger module exposing MesraGuideViewModel as a ViewModel binding.
 */
@Module
public abstract class GuideViewModelModule {
    private GuideViewModelModule() {
    }

    @Binds
    @IntoMap @LazyClassKey(MesraGuideViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(MesraGuideViewModel guideViewModel);
}
