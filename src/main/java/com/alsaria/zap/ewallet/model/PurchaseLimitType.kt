/*
 * Kinds of purchase limit: charge and count caps, single-transaction caps and amount windows.
 */
package com.alsaria.zap.ewallet.model

enum class PurchaseLimitType {
    DAILY_CHARGE,
    DAILY_TRANSACTION_COUNT,

    MONTHLY,
    ANNUALLY,
    SINGLE_TRANSACTION_LIMIT,

    DAILY_AMOUNT,
    MONTHLY_AMOUNT,
    ANNUAL_AMOUNT,
}
