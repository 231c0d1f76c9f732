/*
 * Binds AutoAssistanceViewModel into Hilt's ViewModel map under its lazy class key, so that key
 * yields the instance typed as ViewModel. The abstract method needs no body because binding only
 * aliases its parameter type.
 */
package com.alsaria.zap.autoassistance;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public abstract class AutoAssistanceViewModelModule {

    private AutoAssistanceViewModelModule() {
    }

    @Binds
    @IntoMap @LazyClassKey(AutoAssistanceViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(AutoAssistanceViewModel autoAssistanceViewModel);
}
