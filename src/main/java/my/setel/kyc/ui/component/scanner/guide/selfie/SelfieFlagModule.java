/*
 * Marks SelfieVerificationViewModel as Hilt-injectable by adding its lazily loaded class key to
 * the view model key set; the provided value is always true.
 */
package my.setel.kyc.ui.component.scanner.guide.selfie;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class SelfieFlagModule {
    private SelfieFlagModule() {}

    @Provides
    @IntoMap @LazyClassKey(SelfieVerificationViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        return true;
    }
}
