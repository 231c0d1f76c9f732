/*
 * Returns the configured minimum topup amount paired with what is still owed, total minus paid
 * clamped at zero: paid 30, total 100 gives 70; paid 120 gives 0.
 */
package com.alsaria.zap.payments.topup

import com.alsaria.zap.Constants
import java.math.BigDecimal

class RemainingAmountCalculator : suspend (BigDecimal, BigDecimal) -> Pair<BigDecimal, BigDecimal> {
    override suspend operator fun invoke(
        paid: BigDecimal,
        total: BigDecimal
    ): Pair<BigDecimal, BigDecimal> = (total.subtract(paid)).coerceAtLeast(
        BigDecimal.ZERO
    ).let {
        Pair(Constants.minTopUpAmount, it)
    }
}
