/*
 * Holds one fully qualified class name, joined from package prefix and suffix.
 */
package com.alsaria.zap.payments.topup;

public final class TopUpQuinaryClassNames {
    public static String className = "com.alsaria.zap.payments.topup." + "u0";
}
