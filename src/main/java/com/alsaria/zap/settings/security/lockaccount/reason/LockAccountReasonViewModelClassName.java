/*
 * Holds the fully qualified name of LockAccountReasonViewModel in a static, non-final string.
 */
package com.alsaria.zap.settings.security.lockaccount.reason;

public final class LockAccountReasonViewModelClassName {
    public static String className = "com.alsaria.zap.settings.security.lockaccount.reason.LockAccountReasonViewModel";
}
