/*
 * Adds ConnectorSelectViewModel to Hilt's ViewModel map under a lazy class-name key.
 * ChargerSelectDefaultsModule supplies the matching key-set entry, and the @Binds method compiles
 * only if the class extends ViewModel.
 */
package com.alsaria.zap.ev.session.select;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class ChargerSelectBindingModule {
    private ChargerSelectBindingModule() {}

    /**
     * Binds ConnectorSelectViewModel as this screen's ViewModel.
     */
    @Binds
    @IntoMap @LazyClassKey(ConnectorSelectViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(ConnectorSelectViewModel viewModel);
}
