/*
 * Dagger module that puts a true entry under FeatureFlagsViewModel's class key into Hilt's
 * view-model key set; the private constructor leaves only static use.
 */
package app.feature.viewmodel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class FeatureFlagModule {
    private FeatureFlagModule() {}

    @Provides
    @IntoMap @LazyClassKey(FeatureFlagsViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideFeatureEnabled() {
        return true;
    }
}
