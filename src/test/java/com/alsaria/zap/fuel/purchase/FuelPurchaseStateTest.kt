/*
 * Checks flags that FuelPurchaseState subtypes derive from their type alone. These are which
 * states count as a purchase in progress, with or without subsidy orders, and which count as
 * errors or cancel results.
 */
package com.alsaria.zap.fuel.purchase

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FuelPurchaseStateTest {

    @Test
    fun inProgressCountsPumpStatesWhateverTheirCancelFlagButSubsidyOrdersOnlyInTheWideCheck() {
        // A pump state counts as in progress even when cancellable is true.
        assertTrue(FuelPurchaseState.ConnectingToPump(cancellable = true).isNonSubsidyInProgress)
        assertTrue(FuelPurchaseState.OrderPlacedWithSubsidy.isPurchaseInProgress)
        assertFalse(FuelPurchaseState.OrderPlacedWithSubsidy.isNonSubsidyInProgress)
        // Checking the subsidy quota does not yet count as a purchase in progress.
        assertFalse(FuelPurchaseState.CheckSubsidyQuota.isPurchaseInProgress)
    }

    @Test
    fun errorFlagsFollowTheStateTypeNotTheScreenContent() {
        // Cancelled shows an error on screen yet is not an error state.
        val cancelled = FuelPurchaseState.Cancelled()
        assertTrue(cancelled.uiState.showError)
        assertFalse(cancelled.isError)

        val cancelEarly = FuelPurchaseState.CancelEarlyError
        // The early cancel error sets all three flags at once.
        assertTrue(cancelEarly.isError && cancelEarly.isCancelError && cancelEarly.isCancelResult)
    }
}
