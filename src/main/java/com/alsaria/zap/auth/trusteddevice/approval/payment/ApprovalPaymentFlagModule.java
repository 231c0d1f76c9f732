/*
 * Puts ApprovalViewModel's lazy class key into Hilt's ViewModel key set with a constant true
 * value. Its private constructor blocks instantiation.
 */
package com.alsaria.zap.auth.trusteddevice.approval.payment;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class ApprovalPaymentFlagModule {

    private ApprovalPaymentFlagModule() {
    }

    @Provides
    @IntoMap @LazyClassKey(ApprovalViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        return true;
    }
}
