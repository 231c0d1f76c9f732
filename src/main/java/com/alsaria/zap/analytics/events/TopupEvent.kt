/*
 * Models each top-up analytics event as one subtype that carries a fixed event name and a property
 * map, both built once from its constructor arguments. Callers create the subtype they need and
 * pass it on as NamedProperties, which exposes name, properties and isEnabled. isEnabled mirrors
 * the private trackBraze flag, so it is true only for the subtypes that pass trackBraze = true.
 * Top-up amounts taken from a TopupInput are turned into strings with toString, while the other
 * values go into the map as given, nulls included.
 */
package com.alsaria.zap.analytics.events

import analytics.api.NamedProperties
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.payments.topup.TopupInput
import com.alsaria.zap.payments.topup.TopupPresetAmount
import com.alsaria.zap.payments.topup.TopupSource
import my.setel.client.model.payments.AutoTopUpInput
import java.math.BigDecimal
import java.time.Instant

/**
 * Properties default to an empty map, so events that give only a name carry no properties, and
 * trackBraze defaults to false.
 */
sealed class TopupEvent(
    override val name: String,
    override val properties: Map<String, Any?> = emptyMap(),
    private val trackBraze: Boolean = false,
) : NamedProperties {

    /**
     * Events that need no arguments are data objects, so each has a single instance with value
     * equality and a readable toString.
     */
    data object TopupCardView : TopupEvent("topup_card_view")

    data object TopupMainView : TopupEvent("topup_main_view")

    data class TopupPaymentMethodSelection(private val paymentSelection: String) : TopupEvent(
        name = "app_topup_payment_method_selection",
        properties = mapOf(
            "paymentSelection" to paymentSelection,
        ),
    )

    data class TopupPaymentMethodView(private val entryPoint: String) : TopupEvent(
        name = "app_topup_payment_method_view",
        properties = mapOf(
            "entryPoint" to entryPoint,
        ),
    )

    /**
     * This event and TopupValueSelectionDetailed send the same event name but different key sets.
     * As plain classes they compare by identity, and a null amount is sent as null.
     */
    class TopupValueSelection(amount: BigDecimal?, isOtherInput: Boolean) : TopupEvent(
        name = "app_topup_value_selection",
        properties = mapOf(
            "amount" to amount,
            "isOtherInput" to isOtherInput,
        ),
    )

    class TopupValueSelectionDetailed(
        amount: BigDecimal?,
        isPersonalised: Boolean,
        isOtherInput: Boolean,
        isIncentivised: Boolean,
        isMaxValue: Boolean,
        campaignCompleted: Boolean,
    ) : TopupEvent(
        name = "app_topup_value_selection",
        properties = mapOf(
            "amount" to amount,
            "isPersonalised" to isPersonalised,
            "isOtherInput" to isOtherInput,
            "isIncentivised" to isIncentivised,
            "isMaxValue" to isMaxValue,
            "campaignCompleted" to campaignCompleted,
        ),
    )

    /**
     * payment_method is "bank" only when the input is TopupInput.Bank, and every other TopupInput
     * subtype is reported as "card".
     */
    data class SubmitTopup(private val topupInput: TopupInput) : TopupEvent(
        name = "topup_submit",
        properties = mapOf(
            "amount" to topupInput.topupAmount.amount.toString(),
            "payment_method" to if (topupInput is TopupInput.Bank) "bank" else "card",
        ),
    )

    /**
     * The online-banking prompt events share this shape: the amount as a string, a reference_id
     * that may be null, and trackBraze = true so that isEnabled returns true.
     */
    data class PromptCancelTopup(private val topupInput: TopupInput, private val referenceId: String?) : TopupEvent(
        name = "app_payment_topup_online_banking_timeout_prompt_click_cancel",
        properties = mapOf(
            "amount" to topupInput.topupAmount.amount.toString(),
            "reference_id" to referenceId,
        ),
        trackBraze = true,
    )

    data class PromptContinueTopup(private val topupInput: TopupInput, private val referenceId: String?) : TopupEvent(
        name = "app_payment_topup_online_banking_timeout_prompt_click_continue",
        properties = mapOf(
            "amount" to topupInput.topupAmount.amount.toString(),
            "reference_id" to referenceId,
        ),
        trackBraze = true,
    )

    data class PromptDismissTopup(private val topupInput: TopupInput, private val referenceId: String?) : TopupEvent(
        name = "app_payment_topup_online_banking_click_dismiss",
        properties = mapOf(
            "amount" to topupInput.topupAmount.amount.toString(),
            "reference_id" to referenceId,
        ),
        trackBraze = true,
    )

    /**
     * Unlike the prompt events around it, this one has no properties and leaves trackBraze false.
     */
    data object TryAgainTopup : TopupEvent(
        name = "app_payment_topup_online_banking_failed_prompt_due_to_timeout_try_again",
    )

    data class PromptExitContinueTopup(private val topupInput: TopupInput, private val referenceId: String?) : TopupEvent(
        name = "app_payment_topup_online_banking_dismiss_prompt_click_continue",
        properties = mapOf(
            "amount" to topupInput.topupAmount.amount.toString(),
            "reference_id" to referenceId,
        ),
        trackBraze = true,
    )

    data class PromptExitTopup(private val topupInput: TopupInput, private val referenceId: String?) : TopupEvent(
        name = "app_payment_topup_online_banking_dismiss_prompt_click_exit",
        properties = mapOf(
            "amount" to topupInput.topupAmount.amount.toString(),
            "reference_id" to referenceId,
        ),
        trackBraze = true,
    )

    data class PromptPendingTransaction(private val topupInput: TopupInput, private val referenceId: String?) : TopupEvent(
        name = "app_payment_topup_online_banking_timeout_prompt_view",
        properties = mapOf(
            "amount" to topupInput.topupAmount.amount.toString(),
            "reference_id" to referenceId,
        ),
        trackBraze = true,
    )

    /**
     * The event name depends on source. ONBOARDING sends "onboarding_cc_top_up", and every other
     * source sends "topup_process_state". The error fields default to null, so a success still
     * sends the http_code and http_error_message keys with null values. amount_type is "custom"
     * only for TopupPresetAmount.CustomAmount.
     */
    data class TopupProcess(
        private val source: TopupSource,
        private val isSuccessful: Boolean,
        private val topupInput: TopupInput,
        private val errorCode: String? = null,
        private val errorMessage: String? = null,
    ) : TopupEvent(
        name = if (source == TopupSource.ONBOARDING) "onboarding_cc_top_up" else "topup_process_state",
        properties = mapOf(
            "status" to if (isSuccessful) "success" else "failure",
            "http_code" to errorCode,
            "http_error_message" to errorMessage,
            "amount" to topupInput.topupAmount.amount.toString(),
            "amount_type" to if (topupInput.topupAmount is TopupPresetAmount.CustomAmount) "custom" else "preset",
            "payment_method" to if (topupInput is TopupInput.Bank) "bank" else "card",
            "source" to when (source) {
                // FUEL_PURCHASE_WITH_INSUFFICIENT_BALANCE and FUEL both map to "fuel", and all
                // other sources map to "payment". For example, ONBOARDING gets the onboarding
                // event name but the source value "payment".
                TopupSource.FUEL_PURCHASE_WITH_INSUFFICIENT_BALANCE,
                TopupSource.FUEL,
                -> "fuel"

                else -> "payment"
            },
        ),
        trackBraze = true,
    )

    /**
     * "type" holds the TopupSource value itself rather than a string. transaction_date is read
     * from the clock when the object is constructed, and copy() reads it again. Because data class
     * equality uses only the constructor properties, two instances with different timestamps still
     * compare equal.
     */
    data class CancelTopup(
        private val source: TopupSource,
        private val topupInput: TopupInput,
        private val referenceId: String?,
    ) : TopupEvent(
        name = "payment_topup_cancelled",
        properties = mapOf(
            "amount" to topupInput.topupAmount.amount.toString(),
            "reference_id" to referenceId,
            "type" to source,
            "transaction_date" to Instant.now(),
            "cancel_by" to "app",
        ),
        trackBraze = true,
    )

    /**
     * A null paymentSubmethod is sent as "unknown", while null source, subType and action are sent
     * as null. The key is spelled "Subtype" exactly as written.
     */
    data class TopupFailed(
        private val source: String?,
        private val paymentSubmethod: String?,
        private val subType: String?,
        private val action: String?,
    ) : TopupEvent(
        name = "app_topup_failed_actions",
        properties = mapOf(
            "paymentSubmethod" to (paymentSubmethod ?: "unknown"),
            "Subtype" to subType,
            "source" to source,
            "info_interface_type" to "app",
            "action" to action,
        ),
        trackBraze = true,
    )

    /**
     * The url argument is sent under the "state" key, not under a key named url.
     */
    data class PendingOnlineBanking(
        private val source: String?,
        private val url: String,
        private val referenceId: String?,
    ) : TopupEvent(
        name = "app_payment_topup_pending_online_banking",
        properties = mapOf(
            "source" to source,
            "state" to url,
            "reference_id" to referenceId,
        ),
        trackBraze = true,
    )

    /**
     * This event and ViewHelpCenter and ViewTransaction share the reference_id, type, amount and
     * topup_timeout_variable keys. Here amount already arrives as a String, and none of the three
     * set trackBraze.
     */
    data class TopupStillProcessing(
        private val referenceId: String?,
        private val type: String?,
        private val amount: String,
        private val topupTimeout: Int?,
    ) : TopupEvent(
        name = "app_topup_still_processing_topup_view",
        properties = mapOf(
            "reference_id" to referenceId,
            "type" to type,
            "amount" to amount,
            "topup_timeout_variable" to topupTimeout,
        ),
    )

    /**
     * This event adds isFromReceipt to the shared still-processing keys.
     */
    data class ViewHelpCenter(
        private val referenceId: String?,
        private val type: String?,
        private val amount: String,
        private val isFromReceipt: Boolean,
        private val topupTimeout: Int?,
    ) : TopupEvent(
        name = "app_topup_still_processing_topup_click_visit_help_center",
        properties = mapOf(
            "reference_id" to referenceId,
            "type" to type,
            "amount" to amount,
            "isFromReceipt" to isFromReceipt,
            "topup_timeout_variable" to topupTimeout,
        ),
    )

    data class ViewTransaction(
        private val referenceId: String?,
        private val type: String?,
        private val amount: String,
        private val topupTimeout: Int?,
    ) : TopupEvent(
        name = "app_topup_still_processing_topup_click_view_transaction",
        properties = mapOf(
            "reference_id" to referenceId,
            "type" to type,
            "amount" to amount,
            "topup_timeout_variable" to topupTimeout,
        ),
    )

    data object AutoTopupStatusView : TopupEvent(name = "app_topup_auto_topup_status_view")

    data object AutoTopupIntroView : TopupEvent(name = "app_topup_auto_get_started_view")

    /**
     * dateTime is passed through unchanged. The status boolean becomes text: true gives "eligible"
     * and false gives "ineligible".
     */
    data class AutoTopupEligible(private val dateTime: String, private val status: Boolean) : TopupEvent(
        name = "app_payment_auto_topup_eligible",
        properties = mapOf(
            "datetime" to dateTime,
            "status" to if (status) {
                "eligible"
            } else {
                "ineligible"
            },
        ),
    )

    data class AutoTopupHowItWorksView(private val url: String) : TopupEvent(
        name = "app_topup_auto_topup_how_it_works_view",
        properties = mapOf(
            "url" to url,
        ),
    )

    /**
     * Amount and threshold are converted with string templates, so a null field would be sent as
     * the text "null". With no error, http_code and http_error_message are null.
     */
    data class AutoTopupSetSubmit(private val input: AutoTopUpInput, private val error: DomainError? = null) : TopupEvent(
        name = "app_topup_auto_topup_set_submit",
        properties = mapOf(
            "amount" to "${input.topupAmount}",
            "threshold" to "${input.minimumBalanceThreshold}",
            "http_code" to error?.errorCode,
            "http_error_message" to error?.errorMessage,
        ),
    )

    /**
     * One class covers both directions. isActivated = true sends the activate event name, false
     * sends the deactivate name, and neither carries properties.
     */
    data class ToggleAutoTopup(private val isActivated: Boolean) : TopupEvent(name = if (isActivated) "app_topup_auto_topup_activate" else "app_topup_auto_topup_deactivate")

    data object AutoTopupSetView : TopupEvent(name = "app_topup_auto_topup_set_view")

    data object AutoTopupSettingsView : TopupEvent(name = "app_topup_auto_topup_settings_view")

    /**
     * This getter returns true only for the subtypes declared with trackBraze = true: the six
     * online-banking prompt events, TopupProcess, CancelTopup, TopupFailed and
     * PendingOnlineBanking. Every other event returns false.
     */
    override val isEnabled: Boolean
        get() = trackBraze

    companion object
}
