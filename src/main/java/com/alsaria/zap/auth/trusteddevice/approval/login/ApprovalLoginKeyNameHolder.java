package com.alsaria.zap.auth.trusteddevice.approval.login;

public final class ApprovalLoginKeyNameHolder {
  /**
   * Same string as the class name holder; both must stay equal to the fully qualified name of
   * LoginApprovalViewModel.
   */
  public static String className = "com.alsaria.zap.auth.trusteddevice.approval.login.LoginApprovalViewModel";
}
