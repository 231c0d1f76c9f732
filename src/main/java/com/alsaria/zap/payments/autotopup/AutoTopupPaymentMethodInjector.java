/*
 * Lets the component inject an AutoTopupPaymentMethodBottomSheetFragment; inject() casts the
 * component to this type.
 */
package com.alsaria.zap.payments.autotopup;

public interface AutoTopupPaymentMethodInjector {
  void injectFragment(AutoTopupPaymentMethodBottomSheetFragment fragment);
}
