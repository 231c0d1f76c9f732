/*
 * Holds the same class-name string as HelpViewModelKeys, also mutable.
 */
package com.alsaria.zap.settings.help;

public final class HelpViewModelKeysAlt {
    public static String viewModelClassName = "com.alsaria.zap.settings.help.b";
}
