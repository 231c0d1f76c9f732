/*
 * A closed set of gift card restriction outcomes that allows exhaustive when checks; only the
 * single-transaction case carries data, a possibly null maximum limit.
 */
package my.setel.client.model.payments

import java.math.BigDecimal

sealed class GiftCardRestrictionStatus {
    data object None : GiftCardRestrictionStatus()
    data class SingleTransactionLimit(val maxSingleTransactionLimit: BigDecimal?) : GiftCardRestrictionStatus()
    data object InsufficientBalance : GiftCardRestrictionStatus()
    data object ExceededDailyLimit : GiftCardRestrictionStatus()
    data object ExceededMonthlyLimit : GiftCardRestrictionStatus()
}
