/*
 * Dagger module that is never instantiated; @Binds maps MesraActivationFlowViewModel's class key
 * to the injected instance, typed as ViewModel.
 */
package membercard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import com.alsaria.zap.loyalty.activation.MesraActivationFlowViewModel;

/**
 * Binds MesraActivationFlowViewModel into the map of Hilt view models.
 */
@Module
public abstract class MemberCardViewModelModule {
  /**
   * Private, so the module is never built or subclassed.
   */
  private MemberCardViewModelModule() {
  }

  /**
   * MemberAreaModule holds the matching key-set entry.
   */
  @Binds
  @IntoMap @LazyClassKey(MesraActivationFlowViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(MesraActivationFlowViewModel viewModel);
}
