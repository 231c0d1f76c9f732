package com.alsaria.zap.topup.voucher;

/**
 * Holds the class name string for the voucher view model key.
 */
public final class VoucherTagKeys {
  /** Fully qualified name of the view model class. */
  public static String className = "com.alsaria.zap.topup.voucher.h";
}
