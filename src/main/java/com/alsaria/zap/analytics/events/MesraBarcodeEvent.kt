/*
 * Reports the outcome of a Mesra barcode scan. Unlike the other event hierarchies here, trackBraze
 * defaults to true, so isEnabled is true for this event.
 */
package com.alsaria.zap.analytics.events

import analytics.api.NamedProperties
import app.labels.toName
import my.setel.client.model.loyalty.StatusEnum
import my.setel.client.model.membership.MesraPointEarningStatus
import java.math.BigDecimal

sealed class MesraBarcodeEvent(
    override val name: String,
    override val properties: Map<String, Any?> = emptyMap(),
    private val trackBraze: Boolean = true
) : NamedProperties {
    override val isEnabled: Boolean
        get() = trackBraze

    /**
     * The name depends only on scanStatus: SUCCESSFUL gives the success name, and every other
     * status gives the failed name. card_status holds cardStatus converted by toName, or null when
     * there is no status.
     */
    data class MesraBarcodeScanStatus constructor(
        val scanStatus: MesraPointEarningStatus,
        val cardNumber: String?,
        val cardStatus: StatusEnum?,
        val amount: BigDecimal?,
        val pointsAmount: Int?
    ) : MesraBarcodeEvent(
        name = if (scanStatus == MesraPointEarningStatus.SUCCESSFUL) {
            "app_reward_scan_mesra_barcode_success"
        } else {
            "app_reward_scan_mesra_barcode_failed"
        },
        properties = mapOf(
            "card_number" to cardNumber,
            "card_status" to cardStatus?.toName(),
            "amount" to amount,
            "point_amount" to pointsAmount
        )
    )

    companion object
}
