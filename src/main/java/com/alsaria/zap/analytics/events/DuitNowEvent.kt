/*
 * Defines the analytics events for DuitNow proxy cash transfers out, for transfer limit settings
 * and for account guide actions. Each subclass fixes its event name and builds its property map
 * from its constructor values when it is created. It passes both to the sealed base as
 * NamedProperties. Proxy types are reported as readable labels through a companion mapping rather
 * than as enum names. isEnabled returns the trackBraze flag, which only
 * DuitNowTransferTransactionLimitSubmitted sets to true.
 */
package com.alsaria.zap.analytics.events

import analytics.api.NamedProperties
import my.setel.client.model.payments.ProxyType

sealed class DuitNowEvent constructor(
    override val name: String,
    override val properties: Map<String, Any?> = emptyMap(),
    private val trackBraze: Boolean = false,
) : NamedProperties {

    override val isEnabled: Boolean
        get() = trackBraze

    companion object {
        /**
         * This when has no else branch, so a new ProxyType value needs a label here before the
         * code compiles. For example, NRIC_NUMBER is reported as "IC number".
         */
        private fun ProxyType.toDisplayName(): String = when (this) {
            ProxyType.MOBILE_NUMBER -> "Mobile number"
            ProxyType.NRIC_NUMBER -> "IC number"
            ProxyType.PASSPORT_NUMBER -> "Passport number"
            ProxyType.ARMY_NUMBER -> "Army/Police ID"
            ProxyType.BUSINESS_REGISTRATION_NUMBER -> "SSM number"
            ProxyType.BANK_OR_EWALLET -> "Account"
        }
    }

    data class StartProxyCashTransfer(
        private val dateTime: String,
    ) : DuitNowEvent(
        name = "app_duitnow_proxy_transfer_out_start",
        properties = mapOf(
            "datetime" to dateTime,
        ),
    )

    data class StartProxyCashTransferInputAmount(
        private val dateTime: String,
        private val proxyType: ProxyType,
    ) : DuitNowEvent(
        name = "app_duitnow_proxy_transfer_out_request_initiated",
        properties = mapOf(
            "datetime" to dateTime,
            "proxy_type" to proxyType.toDisplayName(),
        ),
    )

    /**
     * participantId may be null. The map then keeps the participant_id key with a null value,
     * which the Any? value type allows.
     */
    data class ProxyCashTransferSuccess(
        private val dateTime: String,
        private val proxyType: ProxyType,
        private val participantId: String?,
    ) : DuitNowEvent(
        name = "app_duitnow_proxy_transfer_out_success",
        properties = mapOf(
            "datetime" to dateTime,
            "proxy_type" to proxyType.toDisplayName(),
            "participant_id" to participantId,
        ),
    )

    /**
     * errorCode may be null, but the displayed title and description are required. Every failure
     * event therefore records the text the user was shown.
     */
    data class ProxyCashTransferFailed(
        private val dateTime: String,
        private val proxyType: ProxyType,
        private val errorCode: String?,
        private val errorTitle: String,
        private val errorMessage: String,
    ) : DuitNowEvent(
        name = "app_duitnow_proxy_transfer_out_failed",
        properties = mapOf(
            "datetime" to dateTime,
            "proxy_type" to proxyType.toDisplayName(),
            "error_code" to errorCode,
            "error_message_displayed_title" to errorTitle,
            "error_message_displayed_description" to errorMessage,
        ),
    )

    data class ProxyCashTransferCancelled(
        private val dateTime: String,
        private val proxyType: ProxyType,
        private val enteredConsent: Boolean,
    ) : DuitNowEvent(
        name = "app_duitnow_proxy_transfer_out_cancelled",
        properties = mapOf(
            "datetime" to dateTime,
            "proxy_type" to proxyType.toDisplayName(),
            "entered_consent" to enteredConsent,
        ),
    )

    /**
     * Unlike the proxy transfer events, this class is internal, so only code in the same module
     * can create the limit screen events.
     */
    internal data class DuitNowTransferTransactionLimitView(
        private val dateTime: String,
    ) : DuitNowEvent(
        name = "app_duitnow_transfer_transaction_limit_view",
        properties = mapOf(
            "datetime" to dateTime,
        ),
    )

    /**
     * This is the only DuitNow event built with trackBraze = true, so its isEnabled is true. Both
     * limits go into the map as Int values.
     */
    internal data class DuitNowTransferTransactionLimitSubmitted(
        private val dateTime: String,
        private val transferDailyLimit: Int,
        private val singleTransactionLimit: Int,
    ) : DuitNowEvent(
        name = "app_duitnow_transfer_transaction_limit_submitted",
        properties = mapOf(
            "datetime" to dateTime,
            "duitnow_transfer_daily_limit" to transferDailyLimit,
            "duitnow_transfer_single_transaction_limit" to singleTransactionLimit,
        ),
        trackBraze = true,
    )

    /**
     * This is a data object because it carries no values and keeps the empty default property map.
     */
    internal data object DuitNowAccountGuideView : DuitNowEvent(
        name = "app_duitnow_acc_view_guide",
    )

    internal data class DuitNowAccountNumberCopy(
        private val source: String,
    ) : DuitNowEvent(
        name = "app_duitnow_acc_copy_account_no",
        properties = mapOf(
            "source" to source,
        ),
    )
}
