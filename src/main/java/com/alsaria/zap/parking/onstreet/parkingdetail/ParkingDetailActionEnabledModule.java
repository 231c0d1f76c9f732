/*
 * Adds ParkingVehicleItemsProvider's lazy class key to Hilt's view-model key set. It pairs with
 * ParkingDetailActionBindingModule's binding for that key.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class ParkingDetailActionEnabledModule {
  private ParkingDetailActionEnabledModule() {}

  @Provides
  @IntoMap @LazyClassKey(ParkingVehicleItemsProvider.class) @HiltViewModelMap.KeySet
  public static boolean provideEnabled() {
    // The entry's value is always true.
    return true;
  }
}
