package com.alsaria.zap.cstore.receipt;

/**
 * Holds the fully qualified name of the view model class.
 */
public final class ReceiptClassNamesAlt {

    /**
     * Holds the same value as ReceiptClassNames; both must change together if the class is
     * renamed.
     */
    public static String viewModelClassName = "com.alsaria.zap.cstore.receipt.j";
}
