/*
 * Defines the fuel-ordering analytics events as one sealed hierarchy, where each subtype fixes an
 * event name and builds its property map from its constructor values when it is created. Anything
 * that takes a NamedProperties reads the name, the properties and isEnabled from an instance.
 * Nullable constructor values stay in the map as keys with null values; they are not dropped.
 * Subtypes that are data objects, or that pass no map, carry an empty property map. A few subtypes
 * take a map from the caller and pass it through unchanged, so their keys are set wherever they
 * are built.
 */
package com.alsaria.zap.analytics.events

import app.dashboard.home.StationRow
import app.model2.StationLog
import analytics.api.NamedProperties
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.fuel.purchase.FuelPurchaseGpsValidationParameters
import my.setel.client.model.fuelsubsidy.FuelSubsidyInfo
import java.math.BigDecimal
import java.util.Date

/**
 * The base constructor keeps trackBraze private and exposes it only through isEnabled, so a
 * subtype chooses its flag once, at construction.
 */
sealed class FuelEvent(
    override val name: String,
    override val properties: Map<String, Any?> = emptyMap(),
    private val trackBraze: Boolean = false
) : NamedProperties {
    /**
     * In this file only SafetyGuidelines, FuelProcessState, IsAtStation and IsNotAtStation pass
     * trackBraze = true, so isEnabled is false for every other subtype.
     */
    override val isEnabled: Boolean
        get() = trackBraze

    data class ViewSafetyInfo(val source: String) : FuelEvent(
        name = "fuel_safety_view",
        properties = mapOf("source" to source)
    )

    /**
     * The accepted flag is always the string "true", not a Boolean, whatever the caller passes.
     */
    data class SafetyGuidelines(val source: String) : FuelEvent(
        name = "app_fuel_order_safety_guidelines",
        properties = mapOf(
            "has_accepted_guidelines_v2" to "true",
            "source" to source
        ),
        trackBraze = true
    )

    /**
     * When errorCode and errorMessage are left at their null defaults, both keys are still present
     * with null values; for example, PinLoadFingerprint("ok") gives three keys, two of them null.
     */
    data class PinLoadFingerprint(
        val state: String,
        val errorCode: Int? = null,
        val errorMessage: String? = null,
    ) : FuelEvent(
        name = "fuel_pin_load_fingerprint",
        properties = mapOf(
            "state" to state,
            "error_code" to errorCode,
            "error_message" to errorMessage,
        ),
    )

    data class PinConfirm(val source: String) : FuelEvent(
        name = "fuel_pin_confirm",
        properties = mapOf("source" to source)
    )

    /**
     * The two subsidy flags are nullable Booleans, so a map value can be true, false or null,
     * which lets "unknown" be told apart from false.
     */
    data class FuelPurchaseValidation(
        val result: String,
        val errorMessage: String?,
        val isEligibleSubsidy: Boolean?,
        val enableSubsidy: Boolean?,
    ) : FuelEvent(
        name = "app_fuel_order_pre_fuel_cta_validation",
        properties = mapOf(
            "result" to result,
            "error_message" to errorMessage,
            "is_eligible_subsidy" to isEligibleSubsidy,
            "enable_subsidy" to enableSubsidy
        )
    )

    /**
     * As a data object it has a single instance and no properties, so every dismiss click is
     * reported the same way.
     */
    data object DismissFuelClick : FuelEvent(name = "app_fuel_order_dismiss_fuel_click")

    data class OrderSelectionClickContinue(val timeSpent: Long) : FuelEvent(
        name = "app_fuel_order_selection_click_continue",
        properties = mapOf("time_spent" to timeSpent)
    )

    /**
     * Two property names differ from their keys: pumpNumber is sent as "pump" and
     * paymentMethodName as "payment_method".
     */
    data class FuelPurchaseFromDashboard(
        val isOneTap: Boolean,
        val amountPreference: String?,
        val amount: String?,
        val pumpNumber: String?,
        val paymentMethodName: String?,
    ) : FuelEvent(
        name = "app_fuel_start_from_dashboard",
        properties = mapOf(
            "is_one_tap" to isOneTap,
            "amount_preference" to amountPreference,
            "amount" to amount,
            "pump" to pumpNumber,
            "payment_method" to paymentMethodName,
        )
    )

    /**
     * The caller's map becomes the properties directly, and its type allows no null values, unlike
     * the pass-through events near the end.
     */
    data class FuelProcessState(
        val eventProperties: Map<String, Any>
    ) : FuelEvent(
        name = "app_fuel_order_process_state",
        trackBraze = true,
        properties = eventProperties
    )

    /**
     * The EventValue itself, not a string from it, is stored under "method", and the key
     * "isPersonalised" is camelCase while the other keys are snake_case.
     */
    data class FuelSelected(
        val method: EventValue?,
        val pump: String,
        val amount: BigDecimal,
        val stationId: String,
        val isPersonalised: Boolean,
    ) : FuelEvent(
        name = "fuel_selected",
        properties = mapOf(
            "method" to method,
            "pump" to pump,
            "amount" to amount,
            "station_id" to stationId,
            "isPersonalised" to isPersonalised,
        )
    )

    data object OrderSuccessScreenViewMembershipClick : FuelEvent(
        name = "app_fuel_order_success_screen_view_membership_click"
    )

    data object FuelSuccessPccUpsellCardClick : FuelEvent(
        name = "app_fuel_success_pcc_upsell_card_click",
    )

    data object OrderSuccessScreenInfoIconClick : FuelEvent(
        name = "app_fuel_order_success_screen_info_icon_click",
    )

    data object OrderReceiptDownloadPdf : FuelEvent(name = "app_fuel_order_receipt_download_pdf")

    data object ViewFuelPricePage : FuelEvent(name = "app_user_view_fuel_price_page")

    /**
     * The app argument is the only property.
     */
    data class ShareFuelPricePage(val app: String) : FuelEvent(
        name = "app_user_share_fuel_price_page",
        properties = mapOf("app" to app)
    )

    /**
     * The GPS-prompt event carries the station and whether the one-tap flow was in use.
     */
    data class LowGpsAccuracyPrompt(
        val stationId: String,
        val isOneTap: Boolean
    ) : FuelEvent(
        name = "app_low_gps_accuracy_prompt",
        properties = mapOf("station_id" to stationId, "is_one_tap" to isOneTap)
    )

    /**
     * Values are pulled from the StationRow at construction, and each status uses a safe call; a
     * station with a null fuelStatus sends "station_status" as null instead of failing.
     */
    data class IsAtStation(
        val station: StationRow,
        val stationCardCta: String,
    ) : FuelEvent(
        name = "app_station_is_at_station",
        properties = mapOf(
            "station_id" to station.id,
            "station_card_cta" to stationCardCta,
            "station_status" to station.fuelStatus?.eventName,
            "d2m_status" to station.conciergeStatus?.eventName,
        ),
        trackBraze = true,
    )

    data class IsNotAtStation(
        val stationCardCta: String,
    ) : FuelEvent(
        name = "app_station_not_at_station",
        properties = mapOf("station_card_cta" to stationCardCta),
        trackBraze = true,
    )

    /**
     * Each object is flattened with toString(); because station is nullable and Kotlin's
     * toString() on a null reference returns "null", a missing station is sent as the text "null",
     * not as a null value.
     */
    data class IsNotAtStationDebug(
        val userLocation: UserLocation,
        val gpsConfig: FuelPurchaseGpsValidationParameters,
        val station: StationLog?,
    ) : FuelEvent(
        name = "app_station_not_at_station_debug",
        properties = mapOf(
            "user_location" to userLocation.toString(),
            "gps_config" to gpsConfig.toString(),
            "current_station" to station.toString(),
        ),
    )

    /**
     * All five fields are plain strings, so request and response are sent as whatever text the
     * caller built.
     */
    data class OrderProcessFlowFallback(
        val stationId: String,
        val pump: String,
        val request: String,
        val response: String,
        val vendorType: String,
    ) : FuelEvent(
        name = "app_fuel_order_process_flow_fallback",
        properties = mapOf(
            "station_id" to stationId,
            "pump" to pump,
            "request" to request,
            "response" to response,
            "vendor_type" to vendorType,
        )
    )

    data object DisplayTurnOnWifiPrompt : FuelEvent(
        name = "app_station_display_turn_on_wifi_prompt",
    )

    /**
     * The checkbox state isChecked is sent under the key "do_not_show_again".
     */
    data class PreAuthExplainerProceed(val isChecked: Boolean) : FuelEvent(
        name = "app_retail_popup_credit_debit_preauth_explainer_proceed",
        properties = mapOf("do_not_show_again" to isChecked)
    )

    /**
     * Both values are required strings, so the prompt event always has two non-null properties.
     */
    data class AppOneTapAutoEnablePrompt(
        val userAction: String,
        val lastPaymentMethod: String,
    ) : FuelEvent(
        name = "app_one_tap_auto_enable_prompt",
        properties = mapOf(
            "user_action" to userAction,
            "last_payment_method" to lastPaymentMethod
        )
    )

    /**
     * The event name is given positionally here, while properties is named.
     */
    data class OneTapFuelOrderFirstTime(
        val isEligibleSubsidy: Boolean? = null,
        val enableSubsidy: Boolean? = null,
    ) : FuelEvent(
        "app_fuel_order_one_tap_refuelling_first_time",
        properties = mapOf(
            "is_eligible_subsidy" to isEligibleSubsidy,
            "enable_subsidy" to enableSubsidy,
        )
    )

    /**
     * duration is the time in milliseconds from opening the pump screen.
     */
    data class ScreenLoadTime(val duration: Long) : FuelEvent(
        "app_fuel_order_pump_select_load_time",
        properties = mapOf("duration" to duration)
    )

    /**
     * Both flags are non-null here, unlike the nullable subsidy flags in the other events.
     */
    data class OneTapSubsidyStatus(
        val isOneTapEnabled: Boolean,
        val isEligibleSubsidy: Boolean,
    ) : FuelEvent(
        "app_one_tap_subsidy_status",
        properties = mapOf(
            "is_one_tap_enabled" to isOneTapEnabled,
            "is_eligible_subsidy" to isEligibleSubsidy,
        )
    )

    /**
     * The amount is sent as a BigDecimal, so its scale is kept as given, for example 50.00 rather
     * than 50.
     */
    data class CustomAmountHistorySelected(
        val amount: BigDecimal,
        val amountPreference: String,
    ) : FuelEvent(
        "app_fuel_order_custom_amount_history_selected",
        properties = mapOf(
            "amount" to amount,
            "amount_preference" to amountPreference
        )
    )

    /**
     * Both error fields default to null, so constructing the event with no arguments still sends
     * both keys with null values.
     */
    data class AppFuelOrderSubsidyBreakdownError(
        val errorCode: String? = null,
        val errorMessage: String? = null,
    ) : FuelEvent(
        "app_fuel_order_subsidy_breakdown_error",
        properties = mapOf(
            "error_code" to errorCode,
            "error_message" to errorMessage,
        )
    )

    /**
     * Every field defaults to null, so callers fill in only what they know; with no arguments all
     * 16 keys are sent as null. subsidyInfo is reduced to its value before it goes in the map, and
     * source is sent under "subsidy_consent_source", not "source".
     */
    data class FuelOrderSubsidyConsent(
        val remainingQuota: BigDecimal? = null,
        val paymentMethod: String? = null,
        val amountEntered: BigDecimal? = null,
        val litreEntered: BigDecimal? = null,
        val subsidisedAmount: BigDecimal? = null,
        val subsidisedLitre: BigDecimal? = null,
        val action: String? = null,
        val subsidyInfo: FuelSubsidyInfo? = null,
        val isEligibleSubsidy: Boolean? = null,
        val partialSubsidy: Boolean? = null,
        val enableSubsidy: Boolean? = null,
        val fuelInStore: Boolean? = null,
        val isOneTap: Boolean? = null,
        val errorCode: String? = null,
        val errorMessage: String? = null,
        val source: String? = null,
    ) : FuelEvent(
        "app_fuel_order_subsidy_consent",
        properties = mapOf(
            "remaining_quota" to remainingQuota,
            "payment_method" to paymentMethod,
            "amount_entered" to amountEntered,
            "litre_entered" to litreEntered,
            "subsidised_amount" to subsidisedAmount,
            "subsidised_litre" to subsidisedLitre,
            "action" to action,
            "subsidy_info" to subsidyInfo?.value,
            "is_eligible_subsidy" to isEligibleSubsidy,
            "partial_subsidy" to partialSubsidy,
            "enable_subsidy" to enableSubsidy,
            "fuel_in_store" to fuelInStore,
            "is_one_tap" to isOneTap,
            "error_code" to errorCode,
            "error_message" to errorMessage,
            "subsidy_consent_source" to source,
        )
    )

    /**
     * The transaction date is stored as a Date object, not a formatted string, and it may be null
     * when the order has none.
     */
    data class FuelOrderCancelError(
        val orderId: String,
        val transactionDate: Date?,
        val stationId: String,
        val stationName: String,
        val isFullTank: Boolean,
        val amountEntered: BigDecimal,
        val errorCode: String?,
        val errorMessage: String?,
        val errorState: String?,
        val isCancelEarly: Boolean,
        val paymentMethodName: String?,
        val isEligibleSubsidy: Boolean?,
        val partialSubsidy: Boolean?,
        val enableSubsidy: Boolean?,
    ) : FuelEvent(
        "app_fuel_order_cancel_error",
        properties = mapOf(
            "order_id" to orderId,
            "transaction_date" to transactionDate,
            "station_id" to stationId,
            "station_name" to stationName,
            "is_full_tank" to isFullTank,
            "amount_entered" to amountEntered,
            "error_code" to errorCode,
            "error_message" to errorMessage,
            "error_state" to errorState,
            "is_cancel_early" to isCancelEarly,
            "payment_method" to paymentMethodName,
            "is_eligible_subsidy" to isEligibleSubsidy,
            "partial_subsidy" to partialSubsidy,
            "enable_subsidy" to enableSubsidy,
        )
    )

    /**
     * Like FuelSelected, the EventValue object itself is stored under "limit_type".
     */
    data class FullTankLimitUpdate(
        val limitType: EventValue,
        val limitValue: BigDecimal,
        val isEligibleSubsidy: Boolean?,
        val source: String,
    ) : FuelEvent(
        "app_full_tank_limit_update",
        properties = mapOf(
            "limit_type" to limitType,
            "limit_value" to limitValue,
            "is_eligible_subsidy" to isEligibleSubsidy,
            "source" to source
        )
    )

    /**
     * The caller's map is used as is and, unlike FuelProcessState, it may contain null values.
     */
    data class FuelOrderFullTankTopupOptionSelected(
        val eventProperties: Map<String, Any?>,
    ) : FuelEvent("app_fuel_order_fulltank_topup_option_selected", properties = eventProperties)

    /**
     * This event has no fixed keys, so the keys that are sent depend entirely on where the map is
     * built.
     */
    data class FuelOrderPaymentErrorHandling(
        val eventProperties: Map<String, Any?>,
    ) : FuelEvent("app_fuel_order_payment_error_handling", properties = eventProperties)

    /**
     * The source is always "receipt", so this event can only say that the referral started from a
     * receipt.
     */
    data object ReferFriendStart : FuelEvent(
        name = "refer_friend_start",
        properties = mapOf("source" to "receipt")
    )

    /**
     * This event has a single instance with no properties.
     */
    data object FuelSelectionView : FuelEvent("fuel_selection_view")
    /**
     * The companion object declares nothing itself; its only effect is that FuelEvent.Companion
     * exists as a named receiver.
     */
    companion object
}
