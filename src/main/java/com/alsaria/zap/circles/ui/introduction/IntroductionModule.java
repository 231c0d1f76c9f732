package com.alsaria.zap.circles.ui.introduction;

import dagger.Module;
import dagger.Provides;

/**
 * Static provider only; never instantiated.
 */
@Module
public final class IntroductionModule {
    private IntroductionModule() {
    }

    /**
     * Always provides true, with no condition.
     */
    @Provides
    public static boolean isEnabled() {
        return true;
    }
}
