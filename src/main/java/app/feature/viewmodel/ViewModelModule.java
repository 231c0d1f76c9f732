package app.feature.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ViewModelModule {

    /**
     * Holds only abstract bindings, so it is never instantiated.
     */
    private ViewModelModule() {}

    /**
     * Supplies the given implementation wherever ViewModel is requested.
     */
    @Binds
    public abstract ViewModel bindViewModel(g viewModel);
}
