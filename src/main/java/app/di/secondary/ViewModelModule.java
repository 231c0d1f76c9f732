package app.di.secondary;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds this package's OnboardingPaymentViewModel as the ViewModel for this graph.
 */
@Module
public abstract class ViewModelModule {

    private ViewModelModule() { }

    @Binds
    public abstract ViewModel bindViewModel(OnboardingPaymentViewModel viewModel);
}
