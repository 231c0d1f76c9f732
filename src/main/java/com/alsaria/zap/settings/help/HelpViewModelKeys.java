/*
 * Holds a fully qualified class-name string in a mutable static field.
 */
package com.alsaria.zap.settings.help;

public final class HelpViewModelKeys {
    public static String viewModelClassName = "com.alsaria.zap.settings.help.b";
}
