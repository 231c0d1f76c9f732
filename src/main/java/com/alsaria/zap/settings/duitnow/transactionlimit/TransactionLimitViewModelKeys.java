/*
 * Holds the fully qualified name of DuitNowTransactionLimitViewModel as a mutable static string.
 */
package com.alsaria.zap.settings.duitnow.transactionlimit;

public final class TransactionLimitViewModelKeys {
    public static String viewModelClassName = "com.alsaria.zap.settings.duitnow.transactionlimit.DuitNowTransactionLimitViewModel";
}
