/*
 * Dagger module that adds AppearanceViewModel to the Hilt view model map under its class key. The
 * class is abstract and never instantiated.
 */
package screens;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import appearance.AppearanceViewModel;

/**
 * Binds AppearanceViewModel into the map of Hilt view models.
 */
@Module
public abstract class ScreensViewModelModule {
  private ScreensViewModelModule() {
  }

  /**
   * Dagger passes the injected instance up as ViewModel, so no method body is needed.
   */
  @Binds
  @IntoMap @LazyClassKey(AppearanceViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(AppearanceViewModel viewModel);
}
