package app.fuel.onetap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class PersonalisedFuelViewModelModule {
  private PersonalisedFuelViewModelModule() {
  }

  /**
   * The user preferences screen reads PersonalisedFuelViewModel through the factory.
   */
  @Binds
  @IntoMap @LazyClassKey(PersonalisedFuelViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(PersonalisedFuelViewModel viewModel);
}
