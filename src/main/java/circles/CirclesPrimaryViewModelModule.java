/*
 * A Dagger module holding a single abstract binding that gives the Hilt view model map its
 * CirclesInviteViewModel entry.
 */
package circles;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import app.circles.CirclesInviteViewModel;

/**
 * Binds CirclesInviteViewModel into the map of Hilt view models.
 */
@Module
public abstract class CirclesPrimaryViewModelModule {
  /**
   * Never instantiated; its one method is abstract.
   */
  private CirclesPrimaryViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(CirclesInviteViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(CirclesInviteViewModel viewModel);
}
