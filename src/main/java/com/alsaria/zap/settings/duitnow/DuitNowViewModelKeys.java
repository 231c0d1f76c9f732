/*
 * Holds a fully qualified class-name string in a mutable static field.
 */
package com.alsaria.zap.settings.duitnow;

public final class DuitNowViewModelKeys {
    public static String viewModelClassName = "com.alsaria.zap.settings.duitnow.b";
}
