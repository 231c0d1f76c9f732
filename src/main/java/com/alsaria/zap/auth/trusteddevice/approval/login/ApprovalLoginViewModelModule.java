package com.alsaria.zap.auth.trusteddevice.approval.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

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
    public abstract ViewModel bindViewModel(LoginApprovalViewModel trustedDeviceApprovalLoginViewModel);
}
