package com.alsaria.zap.circles.ui.createaccount;

import dagger.Module;
import dagger.Provides;

/**
 * Static provider only; the private constructor blocks instances.
 */
@Module
public final class CreateAccountModule {
    private CreateAccountModule() {
    }

    /**
     * Always provides true, with no condition.
     */
    @Provides
    public static boolean isEnabled() {
        return true;
    }
}
