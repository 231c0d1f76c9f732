package com.alsaria.zap.parking.offstreet.qrparking;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds QRParkingReceiptDetailViewModel into the map of Hilt view models.
 */
@Module
public abstract class QrParkingViewModelModule {
  private QrParkingViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(QRParkingReceiptDetailViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(QRParkingReceiptDetailViewModel viewModel);
}
