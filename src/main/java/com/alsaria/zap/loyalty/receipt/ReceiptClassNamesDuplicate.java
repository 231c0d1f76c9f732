package com.alsaria.zap.loyalty.receipt;

/**
 * Holds the same class name as ReceiptClassNames.
 */
public final class ReceiptClassNamesDuplicate {
    // Fully qualified name of the bound view model class.
    public static String className = "com.alsaria.zap.loyalty.receipt.b";
}
