/*
 * Holds a fully qualified class-name string in a mutable static field.
 */
package com.alsaria.zap.settings.more.v2;

public final class MoreV2ViewModelKeys {
    public static String viewModelClassName = "com.alsaria.zap.settings.more.v2.b";
}
