/*
 * Dagger module that is never instantiated; @Binds maps LockAccountViewModel's class key to the
 * instance Dagger builds through its @Inject constructor.
 */
package lockaccount;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds LockAccountViewModel into the map of Hilt view models.
 */
@Module
public abstract class LockAccountViewModelModule {
  private LockAccountViewModelModule() {
  }

  /**
   * LockAccountFlagModule holds the matching key-set entry.
   */
  @Binds
  @IntoMap @LazyClassKey(LockAccountViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(LockAccountViewModel viewModel);
}
