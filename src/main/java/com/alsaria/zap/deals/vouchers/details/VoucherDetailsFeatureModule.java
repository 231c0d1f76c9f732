package com.alsaria.zap.deals.vouchers.details;

import dagger.Provides;

/**
 * Always provides true, so the voucher details flag cannot be false.
 */
@dagger.Module
public final class VoucherDetailsFeatureModule {
   private VoucherDetailsFeatureModule() {
   }

   @Provides
   public static boolean provideEnabled() {
      return true;
   }
}
