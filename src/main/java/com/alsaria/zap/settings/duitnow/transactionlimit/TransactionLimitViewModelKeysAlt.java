/*
 * Holds the same class-name string as TransactionLimitViewModelKeys, also mutable.
 */
package com.alsaria.zap.settings.duitnow.transactionlimit;

public final class TransactionLimitViewModelKeysAlt {
    public static String viewModelClassName = "com.alsaria.zap.settings.duitnow.transactionlimit.DuitNowTransactionLimitViewModel";
}
