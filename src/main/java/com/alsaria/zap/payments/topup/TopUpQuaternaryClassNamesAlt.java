/*
 * Holds the same fully qualified class name, written as one literal.
 */
package com.alsaria.zap.payments.topup;

public final class TopUpQuaternaryClassNamesAlt {
    public static String className = "com.alsaria.zap.payments.topup.p";
}
