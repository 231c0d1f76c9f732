/*
 * Holds a fully qualified class-name string in a mutable static field.
 */
package com.alsaria.zap.settings.duitnow.id;

public final class DuitNowIdViewModelKeys {
    public static String viewModelClassName = "com.alsaria.zap.settings.duitnow.id.h";
}
