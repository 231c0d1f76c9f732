/*
 * Maps PersonalisedFuelViewModel's class key to the injected view model; Hilt's view model factory
 * serves it for keys that UserFlowModule lists in the key set.
 */
package user;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import app.fuel.onetap.PersonalisedFuelViewModel;

/**
 * Binds PersonalisedFuelViewModel into the map of Hilt view models.
 */
@Module
public abstract class UserViewModelModule {
  private UserViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(PersonalisedFuelViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(PersonalisedFuelViewModel viewModel);
}
