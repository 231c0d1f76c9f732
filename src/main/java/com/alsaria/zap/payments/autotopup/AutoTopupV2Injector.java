/*
 * Lets the component inject an AutoTopupV2Fragment; injectIfNeeded() casts the component to this
 * type.
 */
package com.alsaria.zap.payments.autotopup;

public interface AutoTopupV2Injector {
  void injectFragment(AutoTopupV2Fragment fragment);
}
