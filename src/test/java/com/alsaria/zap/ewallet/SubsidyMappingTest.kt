/*
 * Maps fuel subsidy breakdown responses that share fixed prices and a fixed rebate, changing only
 * the partial flag and the remaining balance, and checks which flags and amounts the resulting
 * breakdown exposes.
 */
package com.alsaria.zap.ewallet

import java.math.BigDecimal
import my.setel.client.model.fuelsubsidy.SubsidyBalanceChanges
import my.setel.client.model.fuelsubsidy.SubsidyBreakdownResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SubsidyMappingTest {

    private fun response(partial: Boolean?, remaining: BigDecimal?) = SubsidyBreakdownResponse(
        isEligibleSubsidy = true, subsidizedPrice = BigDecimal("1.25"), marketPrice = BigDecimal("2.05"),
        userPurchaseAmount = null, userPurchaseAmountInTotal = BigDecimal("50"),
        userPurchaseQuantityInTotal = null, subsidizedAmount = null, subsidizedQuantity = null,
        rebateAmount = BigDecimal("8"), isPartialSubsidyApplied = partial,
        amountPurchaseInMarketPrice = null, quantityPurchaseInMarketPrice = null,
        subsidyBalanceChanges = SubsidyBalanceChanges(remaining = remaining, total = null),
        typeOfFuel = null, eligibleTypeOfFuel = null,
    )

    @Test
    fun partialSubsidyShowsTheBreakdownAndRunningOutShowsOnlyTheBanner() {
        // Partial subsidy with 10 left gives a banner and a partial calculation, and is not run
        // out.
        val partial = response(partial = true, remaining = BigDecimal("10")).toFuelSubsidyBreakdown()
        assertTrue(partial.hasBanner)
        assertTrue(partial.hasPartialCalculation)
        assertFalse(partial.isRunOutOfSubsidy)
        // The subsidy amount is the rebate of 8, and a null userPurchaseAmount becomes zero.
        assertEquals(BigDecimal("8"), partial.fuelSubsidyAmount)
        assertEquals(BigDecimal.ZERO, partial.userPurchaseAmount)

        // A remaining balance of 0.00 counts as run out even though its scale differs from
        // BigDecimal.ZERO. Running out also turns off the partial calculation, even with the
        // partial flag set.
        val runOut = response(partial = true, remaining = BigDecimal("0.00")).toFuelSubsidyBreakdown()
        assertTrue(runOut.hasBanner)
        assertFalse(runOut.hasPartialCalculation)
        assertTrue(runOut.isRunOutOfSubsidy)

        // With no partial flag and no remaining balance there is no banner, and a null remaining
        // balance becomes zero.
        val full = response(partial = null, remaining = null).toFuelSubsidyBreakdown()
        assertFalse(full.hasBanner)
        assertEquals(BigDecimal.ZERO, full.remainingSubsidy)
    }
}
