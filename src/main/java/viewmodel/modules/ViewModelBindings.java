/*
 * Hilt module that binds PinVerifyViewModel into Hilt's view-model map under its class key. Hilt's
 * view-model factory can then create it through its injected constructor. The module pairs with
 * the key-set entry in FeatureModule.
 */
package viewmodel.modules;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import viewmodel.PinVerifyViewModel;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public abstract class ViewModelBindings {
    private ViewModelBindings() {
    }

    @Binds
    @IntoMap @LazyClassKey(PinVerifyViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindPinVerifyViewModel(PinVerifyViewModel viewModel);
}
