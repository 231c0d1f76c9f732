/*
 * Adds LoginApprovalViewModel's lazy class key to Hilt's ViewModel key set, mapped to a constant
 * true. The private constructor keeps the module from being instantiated.
 */
package com.alsaria.zap.auth.trusteddevice.approval.login;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class ApprovalLoginFlagModule {

    private ApprovalLoginFlagModule() {
    }

    @Provides
    @IntoMap @LazyClassKey(LoginApprovalViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        return true;
    }
}
