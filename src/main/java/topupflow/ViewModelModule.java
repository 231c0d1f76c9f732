/*
 * Maps SelectDateViewModel's class key to the injected view model, so Hilt's view model factory
 * can return it for a key that FeatureModule also lists.
 */
package topupflow;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import com.alsaria.zap.payments.history.selectdate.SelectDateViewModel;

/**
 * Binds SelectDateViewModel into the map of Hilt view models.
 */
@Module
public abstract class ViewModelModule {
  private ViewModelModule() {
  }

  /**
   * The binding needs no body: Dagger puts the bound SelectDateViewModel into the map as this
   * key's value.
   */
  @Binds
  @IntoMap @LazyClassKey(SelectDateViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(SelectDateViewModel viewModel);
}
