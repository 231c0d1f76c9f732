/*
 * Adds a true entry keyed by EmailVerificationViewModel to Hilt's view-model key set, marking it
 * for Hilt's view-model factory.
 */
package com.alsaria.zap.settings.emailverification;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class EmailVerificationEnabledModule {
    /**
     * Keyed lazily by class; only the key's presence matters, and the value is always true.
     */
    @Provides
    @IntoMap @LazyClassKey(EmailVerificationViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        return true;
    }

    private EmailVerificationEnabledModule() {
    }
}
