/*
 * Holds a fully qualified class-name string in a mutable static field.
 */
package com.alsaria.zap.settings.emailverification;

public final class EmailVerificationViewModelKeys {
    public static String viewModelClassName = "com.alsaria.zap.settings.emailverification.h";
}
