/*
 * Adds CirclesContactAccessRequestViewModel to the Hilt ViewModel key set, so Hilt's ViewModel
 * factory treats that class as one it can create.
 */
package com.alsaria.zap.circles.ui.contactaccessrequest;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class ContactAccessRequestModule {
    /**
     * The constructor is private because Dagger only calls the static provider below.
     */
    private ContactAccessRequestModule() {
    }

    @Provides
    @IntoMap @LazyClassKey(CirclesContactAccessRequestViewModel.class) @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
        return true;
    }
}
