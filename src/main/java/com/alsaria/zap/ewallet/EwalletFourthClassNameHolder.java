package com.alsaria.zap.ewallet;

/**
 * Must match PayWithQRAmountInputViewModel's qualified name; a rename breaks it silently.
 */
public final class EwalletFourthClassNameHolder {
  public static String className = "com.alsaria.zap.ewallet.PayWithQRAmountInputViewModel";
}
