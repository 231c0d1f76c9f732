/*
 * Supplies the map half of VoucherDetailsViewModel's Hilt registration, keyed by class;
 * VoucherDetailsFeatureModule supplies the key-set half.
 */
package com.alsaria.zap.deals.vouchers.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds VoucherDetailsViewModel as the ViewModel for voucher details.
 */
@dagger.Module
public abstract class VoucherDetailsBindingModule {
   private VoucherDetailsBindingModule() {
   }

   @Binds
   @IntoMap @LazyClassKey(VoucherDetailsViewModel.class) @HiltViewModelMap
   public abstract ViewModel bindViewModel(VoucherDetailsViewModel viewModel);
}
