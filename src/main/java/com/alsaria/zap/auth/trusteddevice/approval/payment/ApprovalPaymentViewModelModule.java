package com.alsaria.zap.auth.trusteddevice.approval.payment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class ApprovalPaymentViewModelModule {

    private ApprovalPaymentViewModelModule() {
    }

    /**
     * Binds d to ViewModel; callers asking for ViewModel through this module receive d.
     */
    @Binds
    public abstract ViewModel bindViewModel(d trustedDeviceApprovalViewModel);
}
