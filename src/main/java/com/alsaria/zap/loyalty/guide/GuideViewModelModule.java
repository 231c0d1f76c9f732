package com.alsaria.zap.loyalty.guide;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module exposing MesraGuideViewModel as a ViewModel binding.
 */
@Module
public abstract class GuideViewModelModule {
    private GuideViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(MesraGuideViewModel guideViewModel);
}
