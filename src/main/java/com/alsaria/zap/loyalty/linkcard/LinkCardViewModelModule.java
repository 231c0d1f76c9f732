package com.alsaria.zap.loyalty.linkcard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module exposing MesraLinkViewModel as a ViewModel binding.
 */
@Module
public abstract class LinkCardViewModelModule {
    private LinkCardViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(MesraLinkViewModel linkCardViewModel);
}
