package com.alsaria.zap.ev.session.complete;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds EvSessionCompleteViewModel as a ViewModel so it can be injected wherever a ViewModel of this screen is requested.
 */
@Module
public abstract class CompleteViewModelModule {
    private CompleteViewModelModule() {}

    @Binds
    @IntoMap @LazyClassKey(EvSessionCompleteViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(EvSessionCompleteViewModel viewModel);
}
