package notices;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import app.settings.notifications.NotificationSettingsViewModel;

/**
 * Puts NotificationSettingsViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class NoticesModule {
  private NoticesModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(NotificationSettingsViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
