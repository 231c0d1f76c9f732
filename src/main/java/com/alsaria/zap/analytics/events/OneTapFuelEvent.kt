/*
 * Defines the one-tap fuelling analytics events. Every subclass passes trackBraze = true, so
 * isEnabled reports true for all three. The properties map may hold nulls, which lets the
 * settings-update event always send the same set of keys.
 */
package com.alsaria.zap.analytics.events

import analytics.api.NamedProperties

sealed class OneTapFuelEvent(
    override val name: String,
    override val properties: Map<String, Any?> = emptyMap(),
    private val trackBraze: Boolean = false,
) : NamedProperties {
    override val isEnabled: Boolean
        get() = trackBraze

    /**
     * Carries no properties; only the event name and trackBraze differ from the base defaults.
     */
    data object OneTapFuelEnabledFirstTime : OneTapFuelEvent(
        name = "app_fuel_order_one_tap_fuelling_enabled_first_time",
        trackBraze = true,
    )

    data class OneTapFuelView(
        private val source: String,
    ) : OneTapFuelEvent(
            name = "app_fuel_order_one_tap_fuelling_view",
            properties =
                mapOf(
                    "source" to source,
                ),
            trackBraze = true,
        )

    /**
     * Every argument defaults to null and all nine keys are always put in the map. For example,
     * UpdateOneTapFuelSetting(status = "on") sends status "on" and maps the other eight keys to
     * null rather than leaving them out.
     */
    data class UpdateOneTapFuelSetting(
        private val status: String? = null,
        private val amountPreference: String? = null,
        private val fuelType: String? = null,
        private val amount: String? = null,
        private val litres: String? = null,
        private val errorCode: String? = null,
        private val errorDescription: String? = null,
        private val isEligibleSubsidy: Boolean? = null,
        private val enableSubsidy: Boolean? = null,
    ) : OneTapFuelEvent(
            name = "app_fuel_order_one_tap_fuelling_update",
            properties =
                mapOf(
                    "status" to status,
                    "amount_preference" to amountPreference,
                    "fuel_type" to fuelType,
                    "amount" to amount,
                    "litres" to litres,
                    "error_code" to errorCode,
                    "error_description" to errorDescription,
                    "is_eligible_subsidy" to isEligibleSubsidy,
                    "enable_subsidy" to enableSubsidy,
                ),
            trackBraze = true,
        )

    companion object
}
