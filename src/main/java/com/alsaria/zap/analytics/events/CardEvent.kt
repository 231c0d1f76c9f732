/*
 * Defines card-related analytics events as a sealed hierarchy in which each subclass fixes an
 * event name and builds its property map from its constructor arguments. The base class exposes
 * isEnabled as the private trackBraze flag, and among these events only CardExpired sets that flag
 * to true. CardRevalidate converts its PassThroughSource into a flow-specific string through the
 * two private companion extensions, so the reported source is a label rather than the enum value
 * itself.
 */
package com.alsaria.zap.analytics.events

import analytics.api.NamedProperties
import com.alsaria.zap.passthrough.PassThroughSource

sealed class CardEvent(
    override val name: String,
    override val properties: Map<String, Any> = emptyMap(),
    private val trackBraze: Boolean = false,
) : NamedProperties {

    override val isEnabled: Boolean
        get() = trackBraze

    companion object {
        /**
         * Maps the originating flow to a payment-selection label, and several sources can share
         * one label. For example, EWALLET, DUIT_NOW, DUIT_NOW_P2P and STORE all give
         * pay_tab_payment_selection, while any source not listed falls through to
         * payment_selection.
         */
        private fun PassThroughSource.getPaymentSelectionEventName(): String = when (this) {
            PassThroughSource.HOME -> "setel_homepage_payment_selection"
            PassThroughSource.FUEL,
            PassThroughSource.ONE_TAP_FUEL -> "fuelling_payment_selection"
            PassThroughSource.SHOP_IN_CAR_CHECKOUT -> "deliver2me_payment_selection"
            PassThroughSource.EWALLET,
            PassThroughSource.DUIT_NOW,
            PassThroughSource.DUIT_NOW_P2P,
            PassThroughSource.STORE -> "pay_tab_payment_selection"
            PassThroughSource.PARKING,
            PassThroughSource.PARKING_CHANGE_PAYMENT -> "parking_payment_selection"
            PassThroughSource.EV_CHARGING -> "ev_charging_payment_selection"
            PassThroughSource.CAFE_MESRA -> "cafe_mesra_payment_selection"
            PassThroughSource.TOPUP_V2 -> "topup_payment_selection"
            PassThroughSource.AUTO_TOPUP -> "auto_topup_payment_selection"
            else -> "payment_selection"
        }

        /**
         * Only HOME, FUEL and ONE_TAP_FUEL have their own reminder label; every other source,
         * parking included, reports topup_update_card_reminder.
         */
        private fun PassThroughSource.getReminderEventName(): String = when (this) {
            PassThroughSource.HOME -> "setel_homepage_update_card_reminder"
            PassThroughSource.FUEL -> "fuelling_update_card_reminder"
            PassThroughSource.ONE_TAP_FUEL -> "one_tap_fuelling_update_card_reminder"
            else -> "topup_update_card_reminder"
        }
    }

    data class CardExpired(
        private val source: String,
        private val action: String,
    ) : CardEvent(
        name = "app_payment_card_expired",
        properties = mapOf(
            "source" to source,
            "action" to action,
        ),
        // Braze
        trackBraze = true,
    )

    data class CardRevalidate(
        private val source: PassThroughSource,
        private val action: String,
        private val isFromReminder: Boolean = false,
    ) : CardEvent(
        name = "app_topup_card_revalidate_action",
        properties = mapOf(
            "source" to source.run {
                /**
                 * run makes source the receiver so the private extensions apply to it. For
                 * example, FUEL gives fuelling_update_card_reminder when isFromReminder is true
                 * and fuelling_payment_selection otherwise.
                 */
                if (isFromReminder) getReminderEventName() else getPaymentSelectionEventName()
            },
            "action" to action,
        ),
        // Braze
        trackBraze = false,
    )

    /**
     * The outcome is sent as the string success or failed rather than as a boolean.
     */
    data class SubmitCardRevalidate(
        private val isSuccessful: Boolean,
    ) : CardEvent(
        name = "app_topup_card_revalidate_submit",
        properties = mapOf(
            "action" to isSuccessful.run { if (this) "success" else "failed" },
        ),
        // Braze
        trackBraze = false,
    )
}
