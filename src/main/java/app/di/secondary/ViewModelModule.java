package app.di.secondary;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds this package's a_2 as the ViewModel for this graph.
 */
@Module
public abstract class ViewModelModule {

    private ViewModelModule() { }

    @Binds
    public abstract ViewModel bindViewModel(a_2 viewModel);
}
