/*
 * Hilt's factory hands out this binding only when NotificationSettingsViewModel's key is also in
 * the key set, as NoticesModule adds it.
 */
package offers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import app.settings.notifications.NotificationSettingsViewModel;

/**
 * Binds NotificationSettingsViewModel into the map of Hilt view models.
 */
@Module
public abstract class OffersViewModelModule {
  private OffersViewModelModule() {
  }

  /**
   * Binds just casts the injected NotificationSettingsViewModel to ViewModel, so there is no
   * method body.
   */
  @Binds
  @IntoMap @LazyClassKey(NotificationSettingsViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(NotificationSettingsViewModel viewModel);
}
