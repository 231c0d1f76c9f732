/*
 * Holds one fully qualified class name, joined from package prefix and suffix.
 */
package com.alsaria.zap.payments.topup.v2;

public final class V2ClassNames {
    public static String className = "com.alsaria.zap.payments.topup.v2." + "A0";
}
