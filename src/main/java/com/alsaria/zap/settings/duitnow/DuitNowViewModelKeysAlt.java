/*
 * Holds the same class-name string as DuitNowViewModelKeys, also mutable.
 */
package com.alsaria.zap.settings.duitnow;

public final class DuitNowViewModelKeysAlt {
    public static String viewModelClassName = "com.alsaria.zap.settings.duitnow.b";
}
