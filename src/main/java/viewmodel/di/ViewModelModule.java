package viewmodel.di;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the injected view model as the ViewModel.
 */
@Module
public abstract class ViewModelModule {
    @Binds
    public abstract ViewModel bindViewModel(InjectedViewModel viewModel);

    private ViewModelModule() {
    }
}
