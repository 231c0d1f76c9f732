/*
 * Dagger module that is never instantiated; its @Binds declaration maps LanguageSelectViewModel's
 * class key to the injected instance, typed as ViewModel.
 */
package lists;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import languageselect.LanguageSelectViewModel;

/**
 * Binds LanguageSelectViewModel into the map of Hilt view models.
 */
@Module
public abstract class ListsViewModelModule {
  private ListsViewModelModule() {
  }

  /**
   * LinkingModule puts the same key in the key set.
   */
  @Binds
  @IntoMap @LazyClassKey(LanguageSelectViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(LanguageSelectViewModel viewModel);
}
