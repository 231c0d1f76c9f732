package com.alsaria.zap.deals.vouchers.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds VoucherDetailsViewModel as the ViewModel for voucher details.
 */
@dagger.Module
public abstract class VoucherDetailsBindingModule {
   private VoucherDetailsBindingModule() {
   }

   @Binds
   public abstract ViewModel bindViewModel(VoucherDetailsViewModel viewModel);
}
