/*
 * Marks ParkingDetailViewModel's lazy class key in Hilt's view-model key set. It pairs with the
 * binding in ParkingDetailBindingModule.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class ParkingDetailEnabledModule {
  private ParkingDetailEnabledModule() {}

  @Provides
  @IntoMap @LazyClassKey(ParkingDetailViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideEnabled() {
    // The entry's value is a constant true.
    return true;
  }
}
