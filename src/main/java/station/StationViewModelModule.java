/*
 * Dagger module that puts StationSharedViewModel into the Hilt view model map. StationsModule adds
 * the matching key set entry. The class is abstract and never instantiated.
 */
package station;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import app.vouchers.redemption.StationSharedViewModel;

/**
 * Binds StationSharedViewModel into the map of Hilt view models.
 */
@Module
public abstract class StationViewModelModule {
  private StationViewModelModule() {
  }

  /**
   * Passes the injected StationSharedViewModel up as ViewModel under its class key.
   */
  @Binds
  @IntoMap @LazyClassKey(StationSharedViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(StationSharedViewModel viewModel);
}
