package com.alsaria.zap.auth.trusteddevice.approval.login;

public final class ApprovalLoginClassNameHolder {
  /**
   * Holds the fully qualified name of LoginApprovalViewModel as a plain string, so a rename of
   * LoginApprovalViewModel must be mirrored here.
   */
  public static String className = "com.alsaria.zap.auth.trusteddevice.approval.login.LoginApprovalViewModel";
}
