package com.alsaria.zap.parking.offstreet.qrparking;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts QRParkingReceiptDetailViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class QrParkingEnabledModule {
  private QrParkingEnabledModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(QRParkingReceiptDetailViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
