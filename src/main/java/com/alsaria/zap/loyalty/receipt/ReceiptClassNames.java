package com.alsaria.zap.loyalty.receipt;

/**
 * Holds the view model class name as a string.
 */
public final class ReceiptClassNames {
    // Fully qualified name of the bound view model class.
    public static String className = "com.alsaria.zap.loyalty.receipt.b";
}
