/*
 * Binds RewardsGoalsViewModel as a ViewModel into Hilt's view-model map under a lazy class key, so
 * the view model can be built by its class.
 */
package viewmodel.di;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class ViewModelModule {
    @Binds
    @IntoMap @LazyClassKey(RewardsGoalsViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(RewardsGoalsViewModel viewModel);

    private ViewModelModule() {
    }
}
