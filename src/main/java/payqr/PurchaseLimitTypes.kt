/*
 * Each amount-bearing limit variant maps to its matching PurchaseLimitType, and Error and None map
 * to null.
 */
package payqr

import com.alsaria.zap.ewallet.model.PurchaseLimitType

public fun PurchaseLimit.toPurchaseLimitType(): PurchaseLimitType? = when (this) {
    is PurchaseLimit.DailyCharge -> PurchaseLimitType.DAILY_CHARGE
    is PurchaseLimit.DailyTransactionCount -> PurchaseLimitType.DAILY_TRANSACTION_COUNT
    is PurchaseLimit.Monthly -> PurchaseLimitType.MONTHLY
    is PurchaseLimit.Annually -> PurchaseLimitType.ANNUALLY
    is PurchaseLimit.SingleTransactionLimit -> PurchaseLimitType.SINGLE_TRANSACTION_LIMIT
    is PurchaseLimit.Error, is PurchaseLimit.None -> null
}
