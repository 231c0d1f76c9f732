package com.alsaria.zap.circles.ui.mycircle.selectpaymentmethod;

/** Fully qualified class name of the ViewModel bound in this package. */
public final class SelectPaymentMethodNameConstants {

  /**
   * Full class name as a string; it must equal the value in the mirror.
   */
  public static String viewModelClassName =
      "com.alsaria.zap.circles.ui.mycircle.selectpaymentmethod.j";
}
