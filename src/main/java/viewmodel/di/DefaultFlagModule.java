/*
 * Contributes the value true under the RewardsGoalsViewModel class key to Hilt's view-model key
 * set. The key is lazy, and the module is never instantiated.
 */
package viewmodel.di;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class DefaultFlagModule {
    private DefaultFlagModule() {
    }

    @Provides
    @IntoMap @LazyClassKey(RewardsGoalsViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideDefaultFlag() {
        return true;
    }
}
