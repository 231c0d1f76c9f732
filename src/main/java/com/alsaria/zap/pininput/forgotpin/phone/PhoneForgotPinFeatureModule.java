/*
 * Registers ForgotPinPhoneViewModel in Hilt's view model key set, so Hilt's view model factory can
 * create it.
 */
package com.alsaria.zap.pininput.forgotpin.phone;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class PhoneForgotPinFeatureModule {
    private PhoneForgotPinFeatureModule() {}

    /**
     * The map key is what registers the class; the value returned is always true.
     */
    @Provides
    @IntoMap @LazyClassKey(ForgotPinPhoneViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        return true;
    }
}
