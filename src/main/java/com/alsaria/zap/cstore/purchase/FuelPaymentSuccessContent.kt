/*
 * Draws the fuel subsidy payment breakdown for the held data inside SetelTheme. RenderContent must
 * be called from a composable context.
 */
package com.alsaria.zap.cstore.purchase

import androidx.compose.runtime.Composable
import com.alsaria.zap.fuelsubsidy.FuelSubsidyPaymentBreakdown
import com.alsaria.zap.fuelsubsidy.FuelSubsidyPaymentBreakdownData
import app.theme.SetelTheme

internal class FuelPaymentSuccessContent(
    private val data: FuelSubsidyPaymentBreakdownData,
) {

    @Composable
    fun RenderContent() {
        SetelTheme {
            FuelSubsidyPaymentBreakdown(data = data)
        }
    }
}
