/*
 * Dagger module that is never instantiated; its @Binds method puts the injected
 * AuthActivityViewModel into Hilt's view model map under its class key.
 */
package flows;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import com.alsaria.zap.auth.AuthActivityViewModel;

/**
 * Binds AuthActivityViewModel into the map of Hilt view models.
 */
@Module
public abstract class FlowsViewModelModule {
  /**
   * Private, so nothing can build or subclass the module.
   */
  private FlowsViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(AuthActivityViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(AuthActivityViewModel viewModel);
}
