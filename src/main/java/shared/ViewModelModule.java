/*
 * Dagger module that adds VouchersViewModel to the Hilt view model map under its class key. The
 * abstract class is never instantiated.
 */
package shared;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import app.di.viewmodel.VouchersViewModel;

/**
 * Binds VouchersViewModel into the map of Hilt view models.
 */
@Module
public abstract class ViewModelModule {
  private ViewModelModule() {
  }

  /**
   * No method body is needed; Dagger passes the injected instance up as ViewModel.
   */
  @Binds
  @IntoMap @LazyClassKey(VouchersViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(VouchersViewModel viewModel);
}
