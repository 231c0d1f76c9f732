package com.alsaria.zap.auth.trusteddevice.approval.payment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public abstract class ApprovalPaymentViewModelModule {

    private ApprovalPaymentViewModelModule() {
    }

    /**
     * Binds ApprovalViewModel to ViewModel; callers asking for ViewModel through this module
     * receive ApprovalViewModel.
     */
    @Binds
    @IntoMap @LazyClassKey(ApprovalViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(ApprovalViewModel trustedDeviceApprovalViewModel);
}
