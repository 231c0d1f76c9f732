/*
 * Defines the Mesra analytics events as a closed set of NamedProperties. Each subclass fixes its
 * event name and properties, and isEnabled just returns trackBraze, which neither subclass sets,
 * so both report false.
 */
package com.alsaria.zap.analytics.events

import analytics.api.NamedProperties
import app.model.LoyaltyTransaction

sealed class MesraEvent(
    override val name: String,
    override val properties: Map<String, Any> = emptyMap(),
    private val trackBraze: Boolean = false
) : NamedProperties {

    override val isEnabled: Boolean
        get() = trackBraze

    class MesraTransactionDetailsView(
        transaction: LoyaltyTransaction?,
    ) : MesraEvent(
        name = "mesra_transaction_details_view",
        properties =
            mapOf(
                "type" to (transaction?.type?.value ?: ""),
            ),
    )

    /** The full-screen Mesra card barcode was opened. */
    data object FullScreenBarcode : MesraEvent(name = "mesra_full_screen_barcode")

    companion object
}
