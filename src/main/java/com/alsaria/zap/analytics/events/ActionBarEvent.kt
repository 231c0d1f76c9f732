package com.alsaria.zap.analytics.events

import analytics.api.NamedProperties
import app.labels.toName
import my.setel.client.model.loyalty.StatusEnum

// Action Bar
sealed class ActionBarEvent(
    override val name: String,
    override val properties: Map<String, Any?> = mapOf(),
    private val trackBraze: Boolean = false,
) : NamedProperties {
    override val isEnabled: Boolean
        get() = trackBraze

    /**
     * Both values are sent as given, under snake_case keys, and Braze tracking stays off because
     * the base default is used.
     */
    data class ActionBarPaymentClick(val action: String, val clickPosition: String) : ActionBarEvent(
        "app_action_bar_payment_method_click",
        mapOf(
            "action" to action,
            "click_position" to clickPosition,
        ),
    )

    data class ActionBarVehicleSwitcherClick(val action: String) : ActionBarEvent(
        "app_action_bar_vehicle_switcher_click",
        mapOf("action" to action),
    )

    /**
     * Every field is optional, and a null value is still sent under its key. The status goes
     * through toName() before it is reported. The points field defaults to 0, not null, so leaving it
     * out reports zero points.
     */
    data class ActionBarMesraCardClick(
        val status: StatusEnum? = null,
        val isMaintenance: Boolean? = null,
        val issuedType: String? = null,
        val points: Int? = 0,
    ) : ActionBarEvent(
        "app_action_bar_mesra_card_click",
        mapOf(
            "status" to status?.toName(),
            "is_maintenance" to isMaintenance,
            "issued_type" to issuedType,
            "points" to points,
        ),
    )

    /**
     * Sends only the event name, with empty properties.
     */
    data object ActionBarScanToPayClick : ActionBarEvent("app_action_bar_scan_to_pay_click")

    companion object
}
