package linking;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import languageselect.LanguageSelectViewModel;

/**
 * Puts LanguageSelectViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class LinkingModule {
  private LinkingModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(LanguageSelectViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
