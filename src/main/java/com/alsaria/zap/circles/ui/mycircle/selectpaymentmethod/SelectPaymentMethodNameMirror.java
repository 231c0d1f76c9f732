/*
 * Same class name string as SelectPaymentMethodNameConstants, kept in its own class.
 */
package com.alsaria.zap.circles.ui.mycircle.selectpaymentmethod;

public final class SelectPaymentMethodNameMirror {

  public static String viewModelClassName =
      "com.alsaria.zap.circles.ui.mycircle.selectpaymentmethod.j";
}
