package com.alsaria.zap.auth.trusteddevice.approval.payment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class ApprovalPaymentViewModelModule {

    private ApprovalPaymentViewModelModule() {
    }

    /**
     * Binds ApprovalViewModel to ViewModel; callers asking for ViewModel through this module
     * receive ApprovalViewModel.
     */
    @Binds
    public abstract ViewModel bindViewModel(ApprovalViewModel trustedDeviceApprovalViewModel);
}
