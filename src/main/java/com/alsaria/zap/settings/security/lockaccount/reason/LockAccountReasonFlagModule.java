package com.alsaria.zap.settings.security.lockaccount.reason;

import dagger.Provides;

/**
 * Provides an unqualified boolean that is always true for this screen.
 */
@dagger.Module
public final class LockAccountReasonFlagModule {

    private LockAccountReasonFlagModule() {}

    @Provides
    public static boolean provideFlag() {
        return true;
    }
}
