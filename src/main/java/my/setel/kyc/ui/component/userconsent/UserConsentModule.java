/*
 * Adds UserConsentViewModel to Hilt's key set of view models; only the key's presence counts, not
 * the true value, and it lets Hilt's view model factory build it.
 */
package my.setel.kyc.ui.component.userconsent;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class UserConsentModule {
    private UserConsentModule() {}

    @Provides
    @IntoMap @LazyClassKey(UserConsentViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        return true;
    }
}
