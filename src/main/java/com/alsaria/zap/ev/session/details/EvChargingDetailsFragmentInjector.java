package com.alsaria.zap.ev.session.details;

/**
 * Implemented by the component that generatedComponent() on EvChargingDetailsFragment returns, and called once on
 * attach.
 */
public interface EvChargingDetailsFragmentInjector {
  void inject(EvChargingDetailsFragment internalInjectee);
}
