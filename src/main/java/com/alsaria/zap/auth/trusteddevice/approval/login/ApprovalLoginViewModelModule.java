package com.alsaria.zap.auth.trusteddevice.approval.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Abstract Dagger module; the private constructor blocks instantiation since only the binding is
 * used.
 */
@dagger.Module
public abstract class ApprovalLoginViewModelModule {

    private ApprovalLoginViewModelModule() {
    }

    /**
     * Binds the concrete LoginApprovalViewModel as the ViewModel supertype; no body is needed
     * because Dagger aliases the argument type.
     */
    @Binds
    @IntoMap @LazyClassKey(LoginApprovalViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(LoginApprovalViewModel trustedDeviceApprovalLoginViewModel);
}
