/*
 * Holds the same fully qualified class name, written as one literal.
 */
package com.alsaria.zap.payments.topup.v2;

public final class V2ClassNamesAlt {
    public static String className = "com.alsaria.zap.payments.topup.v2.A0";
}
