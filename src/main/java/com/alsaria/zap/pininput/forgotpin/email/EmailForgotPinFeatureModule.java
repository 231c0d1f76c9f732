package com.alsaria.zap.pininput.forgotpin.email;

import dagger.Provides;

/**
 * Always provides true, so this feature is never switched off through this module.
 */
@dagger.Module
public final class EmailForgotPinFeatureModule {
    private EmailForgotPinFeatureModule() {}

    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
