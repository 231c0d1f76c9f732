package com.alsaria.zap.profile.deleteaccount.bankdetail;

import dagger.Provides;

/**
 * Always provides true, so this feature is always on here.
 */
@dagger.Module
public final class BankDetailFeatureModule {
    private BankDetailFeatureModule() {}

    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
