package com.alsaria.zap.circles.ui.invitenonsetelmembers.v1;

import dagger.Module;
import dagger.Provides;

/**
 * Static provider only; never instantiated.
 */
@Module
public final class InviteNonSetelMembersV1Module {
    private InviteNonSetelMembersV1Module() {
    }

    /**
     * Always provides true, with no condition.
     */
    @Provides
    public static boolean isEnabled() {
        return true;
    }
}
