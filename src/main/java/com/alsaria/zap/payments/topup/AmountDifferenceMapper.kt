/*
 * Pairs a fixed BigDecimal of 10 with balance minus amount; a null amount throws.
 */
package com.alsaria.zap.payments.topup

import java.math.BigDecimal

internal suspend fun amountDifference(
    amount: BigDecimal?,
    balance: BigDecimal
): Pair<BigDecimal, BigDecimal> = BigDecimal(10) to balance.subtract(amount!!)
