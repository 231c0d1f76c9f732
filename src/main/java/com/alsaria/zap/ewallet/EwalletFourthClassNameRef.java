package com.alsaria.zap.ewallet;

/**
 * Duplicate of the holder; change both with PayWithQRAmountInputViewModel.
 */
public final class EwalletFourthClassNameRef {
  public static String className = "com.alsaria.zap.ewallet.PayWithQRAmountInputViewModel";
}
