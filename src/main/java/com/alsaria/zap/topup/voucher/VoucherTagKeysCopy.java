package com.alsaria.zap.topup.voucher;

/**
 * Holds the same class name string as VoucherTagKeys.
 */
public final class VoucherTagKeysCopy {
  /** Fully qualified name of the view model class. */
  public static String className = "com.alsaria.zap.topup.voucher.h";
}
