package com.alsaria.zap.auth.trusteddevice.approval.login;

public final class ApprovalLoginClassNameHolder {
  /**
   * Holds the fully qualified name of e as a plain string, so a rename of e must be mirrored here.
   */
  public static String className = "com.alsaria.zap.auth.trusteddevice.approval.login.e";
}
