package locale;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import app.language.LanguageViewModel;

/**
 * Puts LanguageViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class LocaleModule {
  private LocaleModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(LanguageViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
