/*
 * Same LockAccountReasonViewModel name as LockAccountReasonViewModelClassName, kept in its own
 * class.
 */
package com.alsaria.zap.settings.security.lockaccount.reason;

public final class LockAccountReasonViewModelClassNameAlt {
    public static String className = "com.alsaria.zap.settings.security.lockaccount.reason.LockAccountReasonViewModel";
}
