package com.alsaria.zap.auth.trusteddevice.approval.login;

import dagger.Provides;

@dagger.Module
public final class ApprovalLoginFlagModule {

    private ApprovalLoginFlagModule() {
    }

    /**
     * Always provides true; with no qualifier, any boolean injected through this module resolves
     * to this value.
     */
    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
