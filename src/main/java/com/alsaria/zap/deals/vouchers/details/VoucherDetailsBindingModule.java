package com.alsaria.zap.deals.vouchers.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds class C as the ViewModel for voucher details; C is named as it stands.
 */
@dagger.Module
public abstract class VoucherDetailsBindingModule {
   private VoucherDetailsBindingModule() {
   }

   @Binds
   public abstract ViewModel bindViewModel(C viewModel);
}
