package com.alsaria.zap.ev.session.stop;

/**
 * The object returned by generatedComponent() is cast to this type, and the cast fails if the component does not
 * implement it.
 */
public interface StopChargingFragmentInjector {
  void inject(StopChargingBottomSheetFragment internalInjectee);
}
