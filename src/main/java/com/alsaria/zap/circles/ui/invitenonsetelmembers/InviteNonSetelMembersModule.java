package com.alsaria.zap.circles.ui.invitenonsetelmembers;

import dagger.Module;
import dagger.Provides;

/**
 * Static provider only; the private constructor blocks instances.
 */
@Module
public final class InviteNonSetelMembersModule {
    private InviteNonSetelMembersModule() {
    }

    /**
     * Always provides true, with no condition.
     */
    @Provides
    public static boolean isEnabled() {
        return true;
    }
}
