/*
 * Adds KycSubmissionStatusViewModel's class key to Hilt's view model key set through a static
 * provider, so Dagger needs no instance of this module.
 */
package my.setel.kyc.ui.component.status;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class SubmissionStatusFlagModule {
    private SubmissionStatusFlagModule() {}

    @Provides
    @IntoMap @LazyClassKey(KycSubmissionStatusViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        return true;
    }
}
