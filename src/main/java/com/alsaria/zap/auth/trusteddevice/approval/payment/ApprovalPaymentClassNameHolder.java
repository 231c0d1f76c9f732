package com.alsaria.zap.auth.trusteddevice.approval.payment;

public final class ApprovalPaymentClassNameHolder {
  /**
   * Must match the real fully qualified name of ApprovalViewModel, or lookups by this string will
   * not find it.
   */
  public static String className = "com.alsaria.zap.auth.trusteddevice.approval.payment.ApprovalViewModel";
}
