/*
 * Adds FaceScanViewModel's class key to Hilt's view model key set; LazyClassKey stores the key by
 * class name, so Dagger need not load the class to build the map.
 */
package my.setel.kyc.ui.component.scanner.face;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class FaceFlagModule {
    private FaceFlagModule() {}

    @Provides
    @IntoMap @LazyClassKey(FaceScanViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        return true;
    }
}
