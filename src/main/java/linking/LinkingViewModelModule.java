/*
 * Dagger module that is never instantiated; Dagger reads only its @Binds declaration, which maps
 * LanguageViewModel's class key to the injected instance.
 */
package linking;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import app.language.LanguageViewModel;

/**
 * Binds LanguageViewModel into the map of Hilt view models.
 */
@Module
public abstract class LinkingViewModelModule {
  private LinkingViewModelModule() {
  }

  /**
   * LocaleModule puts the same key in the key set.
   */
  @Binds
  @IntoMap @LazyClassKey(LanguageViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(LanguageViewModel viewModel);
}
