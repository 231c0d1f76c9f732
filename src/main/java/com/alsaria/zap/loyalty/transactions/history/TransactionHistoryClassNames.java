package com.alsaria.zap.loyalty.transactions.history;

/**
 * Holds the view model class name as a string.
 */
public final class TransactionHistoryClassNames {
    // Fully qualified name of the bound view model class.
    public static String className = "com.alsaria.zap.loyalty.transactions.history.TransactionHistoryViewModel";
}
