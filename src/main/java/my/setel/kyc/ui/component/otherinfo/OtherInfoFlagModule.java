/*
 * Adds OtherInfoViewModel to Hilt's key set of view models; only the key's presence counts, not
 * the true value, and it lets Hilt's view model factory build it.
 */
package my.setel.kyc.ui.component.otherinfo;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class OtherInfoFlagModule {
    private OtherInfoFlagModule() {}

    @Provides
    @IntoMap @LazyClassKey(OtherInfoViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        return true;
    }
}
