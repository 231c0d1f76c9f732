/*
 * Dagger module that puts a true entry, lazily keyed by OnboardingPaymentViewModel's class, into
 * the Hilt view-model key set.
 */
package app.di.secondary;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class FeatureModule {

    private FeatureModule() { }

    @Provides
    @IntoMap @LazyClassKey(OnboardingPaymentViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        return true;
    }
}
