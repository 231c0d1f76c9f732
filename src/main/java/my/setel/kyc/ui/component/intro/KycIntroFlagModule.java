/*
 * Adds KycIntroViewModel to Hilt's key set of view models; only the key's presence counts, not the
 * true value, and it lets Hilt's view model factory build it.
 */
package my.setel.kyc.ui.component.intro;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class KycIntroFlagModule {
    private KycIntroFlagModule() {}

    @Provides
    @IntoMap @LazyClassKey(KycIntroViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        return true;
    }
}
