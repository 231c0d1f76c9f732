/*
 * Holds ApprovalViewModel's fully qualified name as a plain, non-final string.
 */
package com.alsaria.zap.auth.trusteddevice.approval.payment;

public final class ApprovalPaymentKeyNameHolder {
  public static String className = "com.alsaria.zap.auth.trusteddevice.approval.payment.ApprovalViewModel";
}
