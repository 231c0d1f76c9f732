/*
 * Renders the subsidy payment breakdown from the FuelPurchaseState given at construction, wrapped
 * in the app theme as a composable.
 */
package com.alsaria.zap.fuel.purchase

import androidx.compose.runtime.Composable
import theme.AppTheme
import com.alsaria.zap.fuelsubsidy.FuelSubsidyPaymentBreakdownWithBoarder

internal class Content(
    private val state: FuelPurchaseState,
) {

    @Composable
    fun Content() {
        AppTheme {
            FuelSubsidyPaymentBreakdownWithBoarder(state.subsidyBreakdown)
        }
    }
}
