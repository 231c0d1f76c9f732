package com.alsaria.zap.loyalty.transactions.history;

/**
 * Holds the same class name as TransactionHistoryClassNames.
 */
public final class TransactionHistoryClassNamesDuplicate {
    // Fully qualified name of the bound view model class.
    public static String className = "com.alsaria.zap.loyalty.transactions.history.TransactionHistoryViewModel";
}
