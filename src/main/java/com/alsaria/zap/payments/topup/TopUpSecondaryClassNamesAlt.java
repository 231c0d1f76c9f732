/*
 * Holds the same fully qualified class name, written as one literal.
 */
package com.alsaria.zap.payments.topup;

public final class TopUpSecondaryClassNamesAlt {
    public static String className = "com.alsaria.zap.payments.topup.T";
}
