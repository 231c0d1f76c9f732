/*
 * Maps SplashViewModel's class key to the injected view model; SplashFlagModule lists the same
 * key, and together they let Hilt's factory build it.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds SplashViewModel into the map of Hilt view models.
 */
@Module
public abstract class SplashViewModelModule {
  private SplashViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(SplashViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(SplashViewModel viewModel);
}
