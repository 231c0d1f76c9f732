/*
 * Binds FeatureFlagsViewModel into Hilt's view-model map under its class key, matching the key-set
 * entry from FeatureFlagModule.
 */
package app.feature.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class ViewModelModule {

    private ViewModelModule() {}

    @Binds
    @IntoMap @LazyClassKey(FeatureFlagsViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(FeatureFlagsViewModel viewModel);
}
