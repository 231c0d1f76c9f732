/*
 * Records VoucherDetailsViewModel's class in Hilt's ViewModel key set, alongside the map binding
 * from VoucherDetailsBindingModule.
 */
package com.alsaria.zap.deals.vouchers.details;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class VoucherDetailsFeatureModule {
   private VoucherDetailsFeatureModule() {
   }

   /**
    * Static and free of side effects, so Dagger calls it without an instance.
    */
   @Provides
   @IntoMap @LazyClassKey(VoucherDetailsViewModel.class) @HiltViewModelMap.KeySet
   public static boolean provideEnabled() {
      return true;
   }
}
