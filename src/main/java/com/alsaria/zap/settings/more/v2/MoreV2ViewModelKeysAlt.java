/*
 * Holds the same class-name string as MoreV2ViewModelKeys, also mutable.
 */
package com.alsaria.zap.settings.more.v2;

public final class MoreV2ViewModelKeysAlt {
    public static String viewModelClassName = "com.alsaria.zap.settings.more.v2.b";
}
