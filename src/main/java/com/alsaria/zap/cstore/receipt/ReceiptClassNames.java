package com.alsaria.zap.cstore.receipt;

/**
 * Holds the fully qualified name of the view model class.
 */
public final class ReceiptClassNames {

    /**
     * Mutable static string; any reassignment changes the name seen by every later reader.
     */
    public static String viewModelClassName = "com.alsaria.zap.cstore.receipt.j";
}
