/*
 * Immutable display data for one receipt line: nullable title, description and price text, plus
 * optional fuel subsidy.
 */
package app.presentation

import my.setel.client.model.orders.FuelSubsidyPaymentData

data class ReceiptProductPresentationModel(
        val title: String?,
        val description: String?,
        val price: String?,
        val fuelSubsidy: FuelSubsidyPaymentData?
)
