/*
 * Holds the same class-name string as EmailVerificationViewModelKeys, also mutable.
 */
package com.alsaria.zap.settings.emailverification;

public final class EmailVerificationViewModelKeysAlt {
    public static String viewModelClassName = "com.alsaria.zap.settings.emailverification.h";
}
