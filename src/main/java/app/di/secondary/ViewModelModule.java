/*
 * Dagger module with a private constructor and one abstract binding. It adds the injected
 * OnboardingPaymentViewModel to the Hilt view-model map, under a lazy class key.
 */
package app.di.secondary;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds this package's OnboardingPaymentViewModel as the ViewModel for this graph.
 */
@Module
public abstract class ViewModelModule {

    private ViewModelModule() { }

    @Binds
    @IntoMap @LazyClassKey(OnboardingPaymentViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(OnboardingPaymentViewModel viewModel);
}
