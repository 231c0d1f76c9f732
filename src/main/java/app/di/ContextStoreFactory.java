package app.di;

import android.content.Context;

import devicecheck.DeviceSignalSource;

import app.dispatch.DispatcherProvider;

import zc.c_2;
import zc.f_2;

public final class ContextStoreFactory implements c_2<DeviceSignalSource> {
  /**
   * Uses the shared AppModule.instance; the context and dispatcher provider are passed through to
   * provideDeviceDetector unchanged.
   */
  public static DeviceSignalSource provideContextStore(Context context,
      DispatcherProvider dispatcherProvider) {
    return f_2.e(AppModule.instance.provideDeviceDetector(context, dispatcherProvider));
  }

}
