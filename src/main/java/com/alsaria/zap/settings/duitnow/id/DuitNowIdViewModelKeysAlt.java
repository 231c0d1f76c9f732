/*
 * Holds the same class-name string as DuitNowIdViewModelKeys, also mutable.
 */
package com.alsaria.zap.settings.duitnow.id;

public final class DuitNowIdViewModelKeysAlt {
    public static String viewModelClassName = "com.alsaria.zap.settings.duitnow.id.h";
}
