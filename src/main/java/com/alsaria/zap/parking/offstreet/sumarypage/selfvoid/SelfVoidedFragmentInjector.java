/*
 * Injects a SelfVoidedFailedFragment. SelfVoidedBaseFragment casts its component to this type to
 * call it.
 */
package com.alsaria.zap.parking.offstreet.sumarypage.selfvoid;

public interface SelfVoidedFragmentInjector {
  void injectFragment(SelfVoidedFailedFragment selfVoidedFailedFragment);

}
