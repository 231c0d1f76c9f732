package com.alsaria.zap.settings.emailverification;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies a constant true flag for the email verification view model binding.
 */
@Module
public final class EmailVerificationEnabledModule {
    @Provides
    public static boolean provideEnabled() {
        return true;
    }

    private EmailVerificationEnabledModule() {
    }
}
