/*
 * Defines payment analytics events as a sealed hierarchy. Each subclass computes its event name
 * and property map from its constructor arguments and passes both straight to the parent
 * constructor, so nothing changes after construction. Callers build an event and read it through
 * NamedProperties as name, properties and isEnabled. isEnabled stays false unless a subclass
 * passes trackBraze = true, which only PaymentDateRange, PaymentMethodList and PaymentMethodSwitch
 * do. Nullable arguments go into the maps as null values rather than being dropped.
 */
package com.alsaria.zap.analytics.events

import android.os.Parcelable
import analytics.api.NamedProperties
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.payments.AddCreditCardSource
import com.alsaria.zap.payments.history.PaymentHistoryFragment
import com.alsaria.zap.payments.history.selectdate.ItemDate
import com.alsaria.zap.utils.toBooleanEventValue
import com.alsaria.zap.utils.BooleanEventType
import kotlinx.parcelize.Parcelize
import my.setel.client.model.payments.QrCategory

/**
 * The parent holds no logic of its own beyond exposing trackBraze as isEnabled; properties
 * defaults to an empty map for events that carry only a name.
 */
sealed class PaymentEvent(
    override val name: String,
    override val properties: Map<String, Any?> = emptyMap(),
    private val trackBraze: Boolean = false
) : NamedProperties {

    // Whether the event is also tracked in Braze
    override val isEnabled: Boolean
        get() = trackBraze

    /**
     * Only PAY and MORE produce properties; any other Source value sends the event with an empty
     * property map.
     */
    data class PaymentHistory(private val source: PaymentHistoryFragment.Source) :
        PaymentEvent(
            name = "app_payment_history",
            properties = when (source) {
                PaymentHistoryFragment.Source.PAY -> mapOf("source" to "Pay tab", "action" to "Payment history icon (top left)")
                PaymentHistoryFragment.Source.MORE -> mapOf("source" to "More tab", "action" to "Payment history button")
                else -> emptyMap()
            }
        )

    /**
     * The when has no else branch, so adding a DateType value stops this from compiling until it
     * gets a label.
     */
    data class PaymentDateRange(private val dateType: ItemDate.DateType) :
        PaymentEvent(
            name = "app_payment_history_calendar",
            properties = mapOf(
                "type" to when (dateType) {
                    ItemDate.DateType.TODAY -> "Today"
                    ItemDate.DateType.LAST_7_DAYS -> "Last 7 days"
                    ItemDate.DateType.LAST_30_DAYS -> "Last 30 days"
                    ItemDate.DateType.LAST_180_DAYS -> "Last 180 days"
                    ItemDate.DateType.CUSTOM_DATE -> "Custom date range"
                }
            ),
            trackBraze = true
        )

    /**
     * The source string is recorded exactly as given, with no mapping.
     */
    data class PaymentMethodList(private val source: String) :
        PaymentEvent(
            name = "app_payment_payment_method_list",
            properties = mapOf("source" to source),
            trackBraze = true
        )

    data object PromptDunningView : PaymentEvent(name = "app_dunning_prompt_view")

    /**
     * A true flag records click_view_details and false records click_maybe_later.
     */
    data class PromptDunningAction(private var isClickViewDetail: Boolean) :
        PaymentEvent(
            name = "app_dunning_prompt_actions",
            properties = mapOf("action" to if (isClickViewDetail) "click_view_details" else "click_maybe_later")
        )

    /**
     * Only HOME and PAY map to a source label; PAYMENT_HISTORY or MINI_APP produce an empty
     * property map.
     */
    data class ActivityCardDunning(private val source: DunningSource) :
        PaymentEvent(
            name = "app_dunning_card_click_view_details",
            properties = when (source) {
                DunningSource.HOME -> mapOf("source" to "home_page")
                DunningSource.PAY -> mapOf("source" to "pay_tab")
                else -> emptyMap()
            }
        )

    data class ReceiptAction(private val action: String) :
        PaymentEvent(
            name = "app_receipt_action",
            properties = mapOf("action" to action)
        )

    data class ReceiptDebtPaidAction(private val action: String) :
        PaymentEvent(
            name = "app_dunning_receipt_debt_paid",
            properties = mapOf("action" to action)
        )

    /**
     * This is the reverse of ActivityCardDunning: only PAYMENT_HISTORY and MINI_APP produce
     * properties, and action is stored even when null, for example PAYMENT_HISTORY with no action
     * gives source payment_history and action null.
     */
    data class ReceiptDunningAction(
        private val source: DunningSource,
        private val action: String? = null
    ) :
        PaymentEvent(
            name = "app_dunning_receipt_outstanding_payment",
            properties = when (source) {
                DunningSource.PAYMENT_HISTORY -> mapOf("source" to "payment_history", "action" to action)
                DunningSource.MINI_APP -> mapOf("source" to "dunning_mini_app", "action" to action)
                else -> emptyMap()
            }
        )

    /**
     * Shared by ActivityCardDunning and ReceiptDunningAction, and each of them maps only two of
     * these four values.
     */
    enum class DunningSource {
        HOME, PAY, PAYMENT_HISTORY, MINI_APP
    }

    /**
     * Parcelable through Parcelize, so every constructor property is part of its parcel.
     * isStillProcessing picks between the two event names. qrCategory "11" or "12" becomes a
     * readable label, while "13" or null passes through unchanged. A transactionType of POS
     * records duitnow_qr, and any other value, including null, records duitnow_p2p_qr.
     * interface_type is always the constant Setel.
     */
    @Parcelize
    data class PaymentProcessing(
        val qrCategory: String?,
        val referenceType: String?,
        val transactionType: QrCategory?,
        val sessionId: String?,
        val userId: String?,
        val paymentIntentId: String?,
        val bizMsgId: String?,
        val acquirerId: String?,
        val merchantName: String?,
        val merchantCategoryCode: String?,
        val dateTime: String,
        val amount: String?,
        val isStillProcessing: Boolean = false
    ) :
        PaymentEvent(
            name = if (isStillProcessing) {
                "app_payment_processing_beyond_time_allotment"
            } else {
                "app_payment_processing_10s"
            },
            properties = mapOf(
                "qr_category" to when (qrCategory) {
                    "11" -> "Duitnow Static"
                    "12" -> "Duitnow Dynamic"
                    else -> qrCategory
                },
                "reference_type" to referenceType,
                "transaction_type" to if (transactionType == QrCategory.POS) "duitnow_qr" else "duitnow_p2p_qr",
                "interface_type" to "Setel",
                "session_id" to sessionId,
                "user_id" to userId,
                "payment_intent_id" to paymentIntentId,
                "biz_msg_id" to bizMsgId,
                "acquirer_id" to acquirerId,
                "merchant_name" to merchantName,
                "merchant_category_code" to merchantCategoryCode,
                "datetime" to dateTime,
                "amount" to amount
            )
        ),
        Parcelable

    /**
     * AUTOTOPUP uses the top-up event name and every other source uses the payment-card name.
     * Success and failure share these names and differ only in the status property.
     */
    data class AddCreditCardSuccess(
        private val source: AddCreditCardSource,
        private val errorCode: String? = null,
        private val errorMessage: String? = null
    ) :
        PaymentEvent(
            name = when (source) {
                AddCreditCardSource.AUTOTOPUP -> "topup_card_add_finished"
                else -> "payment_card_add_submit"
            },
            properties = mapOf("status" to "success")
        )

    /**
     * The parameter order here is errorMessage then errorCode, the reverse of
     * AddCreditCardSuccess, so positional callers must match it; errorCode is recorded under
     * http_code.
     */
    data class AddCreditCardFailure(
        private val source: AddCreditCardSource,
        private val errorMessage: String? = null,
        private val errorCode: String? = null,
        private val url: String? = null
    ) :
        PaymentEvent(
            name = when (source) {
                AddCreditCardSource.AUTOTOPUP -> "topup_card_add_finished"
                else -> "payment_card_add_submit"
            },
            properties = mapOf(
                "status" to "failure",
                "http_code" to errorCode,
                "error_message" to errorMessage,
                "url" to url
            )
        )

    /**
     * source goes into the map as the enum value itself, not as a string, unlike
     * PaymentMethodSwitch, which calls toString().
     */
    data class AddCreditCardProcessing(
        private val source: AddCreditCardSource,
        private val url: String
    ) :
        PaymentEvent(
            name = "app_payment_cc_add_card_processing",
            properties = mapOf(
                "source" to source,
                "url" to url
            )
        )

    /**
     * The status text comes from toBooleanEventValue with the SUCCESS_FAILURE type rather than
     * from a literal, so its wording follows that helper.
     */
    data class PaymentCardEditSubmit(
        private val isSuccess: Boolean
    ) : PaymentEvent(
        name = "payment_card_edit_submit",
        properties = mapOf(
            "status" to isSuccess.toBooleanEventValue(BooleanEventType.SUCCESS_FAILURE)
        )
    )

    /**
     * This event and the next three record user_id as given, so a null user id is sent as a null
     * value.
     */
    data class StartQrScan(
        private val userId: String?
    ) : PaymentEvent(
        name = "duitnow_qr_scan_code",
        properties = mapOf("user_id" to userId)
    )

    data class ParseQrSuccess(
        private val userId: String?
    ) : PaymentEvent(
        name = "duitnow_qr_parse_timestamp",
        properties = mapOf("user_id" to userId)
    )

    /**
     * Records the raw qr_string alongside the merchant name before a session is created.
     */
    data class CreateSessionFromParsedQr(
        private val userId: String?,
        private val qrString: String?,
        private val merchantName: String?
    ) : PaymentEvent(
        name = "duitnow_qr_data_parsing",
        properties = mapOf(
            "user_id" to userId,
            "qr_string" to qrString,
            "merchant_name" to merchantName
        )
    )

    /**
     * Records qr_id in place of the raw QR string.
     */
    data class SessionCreatedFromParsedQr(
        private val userId: String?,
        private val qrId: String?,
        private val merchantName: String?
    ) : PaymentEvent(
        name = "duitnow_qr_acc_enquiry",
        properties = mapOf(
            "user_id" to userId,
            "qr_id" to qrId,
            "merchant_name" to merchantName
        )
    )

    /**
     * The wallet goes into the map only as WalletType.getServerName of its type. This is one of
     * the three events created with trackBraze = true.
     */
    data class PaymentMethodSwitch(
        private val source: PassThroughSource,
        private val wallet: Wallet
    ) : PaymentEvent(
        name = "app_payment_payment_method_switch",
        properties = mapOf(
            "source" to source.toString(),
            "payment_method" to WalletType.getServerName(wallet.type)
        ),
        trackBraze = true
    )

    /**
     * Declares no members; it gives PaymentEvent.Companion as a receiver for extension functions.
     */
    companion object
}
