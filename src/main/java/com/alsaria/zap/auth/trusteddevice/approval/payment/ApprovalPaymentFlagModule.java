package com.alsaria.zap.auth.trusteddevice.approval.payment;

import dagger.Provides;

@dagger.Module
public final class ApprovalPaymentFlagModule {

    private ApprovalPaymentFlagModule() {
    }

    /**
     * Always true, so the payment approval binding is never switched off from here.
     */
    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
