/*
 * Hilt module that adds PinVerifyViewModel to the view-model key set, so Hilt treats that class as
 * one of its view models. It works together with ViewModelBindings, which binds the instance
 * itself. The private constructor leaves only the static provider.
 */
package viewmodel.modules;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import viewmodel.PinVerifyViewModel;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class FeatureModule {
    private FeatureModule() {
    }

    @Provides
    @IntoMap @LazyClassKey(PinVerifyViewModel.class) @HiltViewModelMap.KeySet
    public static boolean remoteConfig() {
        return true;
    }
}
