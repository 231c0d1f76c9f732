/*
 * Dagger module that puts IxneRenViewModel into the Hilt view model map. SelectionModule adds the
 * matching key set entry. The class is abstract.
 */
package selection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import app.ixneren.IxneRenViewModel;

/**
 * Binds IxneRenViewModel into the map of Hilt view models.
 */
@Module
public abstract class SelectionViewModelModule {
  private SelectionViewModelModule() {
  }

  /**
   * Passes the injected instance up as ViewModel under its class key.
   */
  @Binds
  @IntoMap @LazyClassKey(IxneRenViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(IxneRenViewModel viewModel);
}
