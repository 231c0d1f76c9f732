package com.alsaria.zap.pininput.forgotpin.phone;

import dagger.Provides;

/**
 * Always provides true, so the feature is always enabled here.
 */
@dagger.Module
public final class PhoneForgotPinFeatureModule {
    private PhoneForgotPinFeatureModule() {}

    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
