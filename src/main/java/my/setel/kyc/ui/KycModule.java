/*
 * Adds KycViewModel to Hilt's key set of view models; only the key's presence counts, not the true
 * value, and it lets Hilt's factory create it.
 */
package my.setel.kyc.ui;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class KycModule {
    private KycModule() {}

    @Provides
    @IntoMap @LazyClassKey(KycViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        return true;
    }
}
