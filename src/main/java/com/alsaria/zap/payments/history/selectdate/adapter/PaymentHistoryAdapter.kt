/*
 * Shows a paged list of payment transactions, one row per item, and passes a tapped row's
 * transaction to a listener supplied by the caller. The paging adapter hands each loaded item to a
 * view holder, which fills one status layout: a title, a signed and colored amount, a formatted
 * date, an owner icon and a status badge. The title is picked from the descriptor, the subtype,
 * the transaction type and the reference type, in that order. Title lookup fans out from bindTitle
 * through typeTitle into per-type helpers that format string resources with station, merchant or
 * location names. List diffing treats rows with the same transaction id as the same item and
 * rebinds a row when equality finds any change.
 */
package com.alsaria.zap.payments.history.selectdate.adapter

import com.alsaria.zap.utils.formatCurrencyDecimal
import theme.resolveColor
import android.content.res.Resources
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StatusBinding
import app.ui.DebouncedClickListener
import com.alsaria.zap.R
import com.alsaria.zap.ui.adapter.TransactionSubType
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.DateUtils2
import com.alsaria.zap.utils.locale.AppLanguage
import com.alsaria.zap.utils.locale.appLanguage
import com.alsaria.zap.utils.locale.getLocalizedText
import ui.decoration.ItemProvider
import app.model.PaymentTransaction
import my.setel.client.model.payments.IndexTransactionsDto.ParkingType
import my.setel.client.model.payments.IndexTransactionsDto.ReferenceType
import my.setel.client.model.payments.TransactionDto
import java.math.BigDecimal

/**
 * Adapter backed by paging data. userId is compared with each row's circle owner to decide whether
 * the icon shows, and listener receives tapped items. It also implements ItemProvider, so other
 * code can read an item by position without going out of range.
 */
class PaymentHistoryAdapter(
    private val userId: String,
    private val listener: (PaymentTransaction) -> Unit,
) : PagingDataAdapter<PaymentTransaction, PaymentHistoryAdapter.PaymentViewHolder>(diffCallback),
    ItemProvider<PaymentTransaction> {

    /**
     * Returns null instead of failing when the position is outside 0 to itemCount - 1. For
     * example, with 5 items, position 5 or -1 gives null. Inside the range, getItem can still
     * return null for a placeholder that has not loaded yet.
     */
    override fun getItemOrNull(position: Int): PaymentTransaction? {
        return if (position in 0 until itemCount) {
            super.getItem(position)
        } else {
            null
        }
    }

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        // Placeholder rows have a null item and are not bound, so a recycled holder keeps the
        // content it showed before.
        val item = getItem(position) ?: return
        holder.bind(item, userId, listener)
    }

    /**
     * Every row inflates a new StatusBinding without attaching it to the parent. viewType is
     * ignored, so all rows share one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PaymentViewHolder(
        binding = StatusBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    )

    /**
     * Open holder whose bind can be overridden. Every helper writes into the same binding: first
     * holds the amount, second the status badge, third the date, fourth the title, and icon the
     * owner marker.
     */
    open class PaymentViewHolder(
        private val binding: StatusBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        // Read from the row's context on first use and then kept for the life of the holder. Only
        // the auto-assistance title path reads it.
        private val appLanguage: AppLanguage by lazy {
            binding.root.context.appLanguage
        }

        open fun bind(
            item: PaymentTransaction,
            userId: String,
            listener: (PaymentTransaction) -> Unit,
        ) {
            // run makes context and setOnClickListener refer to the row view. The steps run in
            // this order: title, icon, amount, date, status badge, click handler.
            itemView.run {
                bindTitle(item)
                // The icon shows only when the transaction belongs to a circle and the current
                // user owns that circle. A null circleId hides the icon whatever the owner id is.
                binding.icon.visibility =
                    if (item.circleId != null && userId == item.circleOwnerId) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                // Types in this list, plus incoming transfers, get no sign, and every other type
                // gets a "- " prefix. For example, a TOPUP of 10 shows the bare amount, while a
                // PURCHASE of 10 shows "- " before it.
                val isNegativeAmount = listOf(
                    TransactionDto.TypeEnum.TOPUP,
                    TransactionDto.TypeEnum.REFUND,
                    TransactionDto.TypeEnum.SUB_WALLET_ADJUSTMENT,
                    TransactionDto.TypeEnum.DELAY_REWARDS,
                ).contains(item.type) || item.isDuitNowTransferIn()

                val amountPrefix = if (isNegativeAmount) "" else "- "

                binding.third.text = DateUtils2.formatDateTime(item.createdAt)
                // The subtype is parsed from the raw subtype value and is used here only for the
                // expired-rewards override below.
                val rewrdsSubType = TransactionSubType.fromValue(item.subtype)
                // An expired rewards entry always gets "- ", even when its type would otherwise
                // leave the amount unsigned.
                val displayPrefix =
                    if (item.status == TransactionDto.StatusEnum.EXPIRED && rewrdsSubType == TransactionSubType.REWARDS) "- " else amountPrefix
                // TextUtils.concat joins the prefix and the formatted amount into one
                // CharSequence. The amount is converted to BigDecimal before it is formatted.
                binding.first.text = TextUtils.concat(
                    displayPrefix,
                    item.amount
                        .toBigDecimal()
                        .formatCurrencyDecimal(PrefixFormat.WithoutSpace),
                )
                // The order of these checks matters. DELAY_REWARDS is tested first, so it gets the
                // sales color even though it is unsigned. Any other unsigned amount gets the late
                // color, and every signed amount gets the sales color. For example, REFUND shows
                // in the late color and PURCHASE in the sales color.
                binding.first.setTextColor(
                    when {
                        item.type == TransactionDto.TypeEnum.DELAY_REWARDS -> binding.first.resolveColor(R.attr.colorTextNewSales)
                        displayPrefix.isBlank() -> ContextCompat.getColor(context, R.color.late)
                        else -> binding.first.resolveColor(R.attr.colorTextNewSales)
                    },
                )
                // The badge is set after the amount. bindStatus hides it before deciding anything,
                // so a recycled row never keeps a badge from its previous item.
                bindStatus(item)
                // Ignores repeated taps within 800 ms
                setOnClickListener(
                    object : DebouncedClickListener(800L) {
                        // Reports the item captured in this bind call. Each rebind installs a new
                        // listener, so a tap always reports the item currently shown.
                        override fun onDebouncedClick(view: View) {
                            listener(item)
                        }
                    },
                )
            }
        }

        // Writes the same badge in two passes. In the first pass, if statusMessageRes() gives a
        // value, the badge shows status text and uses that value as its tint color resource. A
        // null value leaves the badge hidden. The second pass can overwrite the text and tint for
        // refund cases, so those results win over the first pass.
        private fun bindStatus(item: PaymentTransaction) {
            binding.second.visibility = View.GONE
            item.status
                .statusMessageRes()?.toInt()
                ?.let { colorRes ->
                    binding.second.run {
                        visibility = View.VISIBLE
                        // Most statuses show their raw enum value. VOIDED shows the cancelled
                        // string. PENDING and SERVED_PENDING show awaiting-payment only when
                        // isDunningInProgress is true; a null or false value shows plain pending.
                        text = when (item.status) {
                            TransactionDto.StatusEnum.EXPIRED -> item.status.value
                            TransactionDto.StatusEnum.ERROR -> item.status.value
                            TransactionDto.StatusEnum.SUCCESS -> item.status.value
                            TransactionDto.StatusEnum.CANCELLED -> item.status.value
                            TransactionDto.StatusEnum.FAILED -> item.status.value
                            TransactionDto.StatusEnum.REFUNDED -> item.status.value
                            TransactionDto.StatusEnum.REFUNDING -> item.status.value
                            TransactionDto.StatusEnum.INCOMING -> item.status.value
                            TransactionDto.StatusEnum.UNKNOWN -> item.status.value
                            TransactionDto.StatusEnum.VOIDED -> this@PaymentViewHolder.itemView.context.getString(R.string.status_cancelled)
                            TransactionDto.StatusEnum.PENDING, TransactionDto.StatusEnum.SERVED_PENDING -> {
                                this@PaymentViewHolder.itemView.context.getString(
                                    if (item.isDunningInProgress == true) {
                                        R.string.status_awaiting_payment
                                    } else {
                                        R.string.status_pending
                                    },
                                )
                            }
                            TransactionDto.StatusEnum.REVERSED -> item.status.value
                        }
                        backgroundTintList = ContextCompat.getColorStateList(
                            this@PaymentViewHolder.itemView.context,
                            colorRes,
                        )
                    }
                }

            // A top-up counts as refunded in either of two forms: a TOPUP_REFUND with SUCCESS, or
            // a TOPUP with REFUNDED. The pending flag below mirrors this with PENDING and
            // REFUNDING.
            val isTopupRefunded = ((item.type == TransactionDto.TypeEnum.TOPUP_REFUND && item.status == TransactionDto.StatusEnum.SUCCESS) || (item.type == TransactionDto.TypeEnum.TOPUP && item.status == TransactionDto.StatusEnum.REFUNDED))
            val isTopupRefundPending = ((item.type == TransactionDto.TypeEnum.TOPUP_REFUND && item.status == TransactionDto.StatusEnum.PENDING) || (item.type == TransactionDto.TypeEnum.TOPUP && item.status == TransactionDto.StatusEnum.REFUNDING))
            val isEvChargingPartiallyRefunded = item.isEvChargingPartiallyRefunded()
            // This clause also requires type TOPUP, so only the TOPUP-with-REFUNDED form of
            // isTopupRefunded matches it. A successful TOPUP_REFUND is not caught by that clause.
            // Any match here shows the cancelled text with the late tint, replacing whatever the
            // first pass set.
            if ((isTopupRefunded && item.type == TransactionDto.TypeEnum.TOPUP) || item.isDuitNowCompleted() || item.isEvChargingFullyRefunded() || item.isRefundedBillsReload()) {
                binding.second.run {
                    visibility = View.VISIBLE
                    text = this@PaymentViewHolder.itemView.context.getString(R.string.status_cancelled)
                    backgroundTintList = ContextCompat.getColorStateList(
                        this@PaymentViewHolder.itemView.context,
                        R.color.late,
                    )
                }
            } else if (isTopupRefundPending) {
                // Either form of pending top-up refund shows the refunding text with the sky tint.
                binding.second.run {
                    visibility = View.VISIBLE
                    text = this@PaymentViewHolder.itemView.context.getString(R.string.status_refunding)
                    backgroundTintList = ContextCompat.getColorStateList(
                        this@PaymentViewHolder.itemView.context,
                        R.color.sky,
                    )
                }
            } else if (isEvChargingPartiallyRefunded) {
                // Checked last, so a row that also matches an earlier branch, such as a full EV
                // refund, keeps that branch's badge.
                binding.second.run {
                    visibility = View.VISIBLE
                    text = this@PaymentViewHolder.itemView.context.getString(R.string.status_partially_refunded)
                    backgroundTintList = ContextCompat.getColorStateList(
                        this@PaymentViewHolder.itemView.context,
                        R.color.late,
                    )
                }
            }
        }

        // The descriptor is the title unless it is null or empty, or either order check returns
        // true; in those cases the title is computed. The subtype is checked first. Any subtype
        // not listed falls through to the reference type: OPT_ORDER and POS_CDS format the station
        // name, and everything else uses typeTitle. typeTitle is evaluated before the subtype
        // check, so its resource lookups run even when its result is not used.
        private fun bindTitle(item: PaymentTransaction) {
            itemView.run {
                val title = if (item.descriptor.isNullOrEmpty() || item.isConciergeOrder() || item.isCafeMesraOrder()) {
                    val typeTitle = typeTitle(item)
                    when (TransactionSubType.fromValue(item.subtype)) {
                        TransactionSubType.TOPUP_CASH -> topupCashTitle(item)

                        TransactionSubType.REFUND_EXTERNAL -> resources.getString(R.string.refund_external_transaction_title)

                        TransactionSubType.TOPUP_EXTERNAL -> resources.getString(R.string.topup_transaction_title)

                        TransactionSubType.REWARDS -> resources.getString(R.string.earned_points_transaction_title)

                        TransactionSubType.AUTO_TOPUP -> resources.getString(R.string.mandate_auto)

                        TransactionSubType.REDEEM_LOYALTY_POINTS -> resources.getString(R.string.redeem_points_transaction_title)

                        else -> {
                            when (item.referenceType) {
                                ReferenceType.OPT_ORDER -> {
                                    resources.getString(R.string.pump_number_no, item.stationName)
                                }
                                ReferenceType.POS_CDS -> {
                                    resources.getString(R.string.occupied_parking_title, item.stationName)
                                }
                                else -> typeTitle
                            }
                        }
                    }
                } else {
                    descriptorTitle(item)
                }
                // title can be null, because typeTitle can return null for some types.
                binding.fourth.text = title
            }
        }

        // Called only when the descriptor is non-empty. An expired rewards entry puts the
        // expired-points title and " - " in front of the descriptor. Every other entry returns the
        // descriptor unchanged.
        private fun descriptorTitle(item: PaymentTransaction): String? {
            val subType = TransactionSubType.fromValue(item.subtype)
            return if (item.status == TransactionDto.StatusEnum.EXPIRED &&
                subType == TransactionSubType.REWARDS
            ) {
                "${itemView.context.getString(R.string.age_points_transaction_title)} - ${item.descriptor}"
            } else {
                item.descriptor
            }
        }

        // Maps the transaction type to a title. A null purchase title becomes "", and types not
        // listed give "". TOPUP with VOUCHERS returns the descriptor, which can be null here.
        private fun typeTitle(item: PaymentTransaction): String? =
            when (item.type) {
                TransactionDto.TypeEnum.PURCHASE -> {
                    purchaseTitle(item) ?: ""
                }
                TransactionDto.TypeEnum.CAPTURE -> captureTitle(item)
                TransactionDto.TypeEnum.REFUND -> refundTitle(item)
                TransactionDto.TypeEnum.SUB_WALLET_ADJUSTMENT -> {
                    // The adjustment amount is formatted in full form (compact = false) and
                    // placed inside the title text.
                    val amount = BigDecimal(item.amount).formatCurrencyDecimal(compact = false)

                    // The adjustment predicate picks one of two strings. Both strings take the
                    // formatted amount as their argument.
                    if (item.isMadaniAdjustment()) {
                        resources.getString(R.string.adjustment_madani_type_title, amount)
                    } else {
                        resources.getString(R.string.adjustment_zap_credit, amount)
                    }
                }
                TransactionDto.TypeEnum.TRANSFER -> transferTitle(item)
                TransactionDto.TypeEnum.TOPUP -> {
                    when (item.referenceType) {
                        ReferenceType.VOUCHERS -> item.descriptor
                        ReferenceType.CASH_TOPUP -> topupCashTitle(item)
                        else -> resources.getString(R.string.topup_transaction_title)
                    }
                }
                TransactionDto.TypeEnum.TOPUP_REFUND -> resources.getString(R.string.refund_external_transaction_title)
                TransactionDto.TypeEnum.PURCHASE_EXTERNAL -> {
                    purchaseExternalTitle(item)
                }
                else -> ""
            }

        // A null or empty station name falls back to the generic top-up title. Otherwise the cash
        // top-up title is used with the station name filled in.
        private fun topupCashTitle(item: PaymentTransaction) =
            if (item.stationName.isNullOrEmpty()) {
                resources.getString(R.string.topup_transaction_title)
            } else {
                resources.getString(R.string.topup_cash_transaction_title, item.stationName)
            }

        // The QR check comes first and has a variant for when no recipient name is known. An
        // incoming transfer uses the sender name and an outgoing one uses the recipient name. A
        // missing name sends the row to the friend-transfer title; for example, an incoming
        // transfer with a null subSenderName gets that title.
        private fun transferTitle(item: PaymentTransaction) =
            when {
                item.isDuitNowQr() -> {
                    if (item.recipientName != null) {
                        resources.getString(R.string.dn_payment_from_instant_transfer_dynamic_qr, item.recipientName)
                    } else {
                        resources.getString(R.string.dn_payment_from_instant_transfer_dynamic_qr_no_name)
                    }
                }

                item.isDuitNowTransferIn() && item.subSenderName != null -> {
                    resources.getString(R.string.duit_now_payment_title, item.subSenderName)
                }

                item.isDuitNowTransferOut() && item.recipientName != null -> {
                    resources.getString(R.string.duit_now_payment_title, item.recipientName)
                }

                else -> resources.getString(R.string.transfer_to_friend_title)
            }

        // Picks a refund title by reference type, and types not listed give "". Store, concierge
        // and fuel refunds pass their station name through cleanStationName. QSR concierge refunds
        // use the unknown-merchant title when the display name is empty.
        private fun refundTitle(item: PaymentTransaction): String {
            return when (item.referenceType) {
                ReferenceType.CONCIERGE_ORDER, ReferenceType.STORE_ORDER -> {
                    resources.getString(R.string.refund_from, item.stationName.orEmpty()).cleanStationName(item.stationName)
                }
                ReferenceType.CONCIERGE_ORDER_QSR -> {
                    resources.getString(
                        R.string.payment_completed_from,
                        item.merchantDisplayName.ifEmpty { resources.getString(R.string.unknown_merchant_title) },
                    )
                }
                ReferenceType.FUEL_ORDER ->
                    resources.getString(R.string.topup_refund_from, item.stationName.orEmpty())
                        .cleanStationName(item.stationName)
                ReferenceType.EV_CHARGING -> {
                    resources.getString(R.string.ev_charging_refund_from, item.locationName.orEmpty())
                }
                ReferenceType.CAFE_MESRA_ORDER -> {
                    resources.getString(R.string.refund_from_merchant)
                }
                ReferenceType.BILLS_RELOADS -> resources.getString(R.string.refund_bill_from, item.subMerchantName.orEmpty())
                ReferenceType.DUIT_NOW -> {
                    resources.getString(R.string.duit_now_refund_from, item.merchantDisplayName)
                }
                ReferenceType.EWALLET_PAYMENT,
                ReferenceType.CHECKOUT_ORDER,
                ReferenceType.EWALLET_PAYMENT_DYNAMIC_QR,
                -> {
                    resources.getString(
                        R.string.payment_completed_from,
                        item.merchantDisplayName,
                    )
                }
                ReferenceType.DEAL_ORDER -> {
                    resources.getString(R.string.deal_refund_transaction_title, item.dealName)
                }
                ReferenceType.DUIT_NOW_TRANSFER -> duitNowTransferTitle(item)
                else -> ""
            }
        }

        // The order of these checks matters. An outgoing transfer with a recipient uses the
        // refund-from string. An outgoing transfer without one uses the generic outgoing title.
        // The third clause therefore sees only non-outgoing items, and it shows the completed-to
        // string when a recipient exists. Everything else gets the no-recipient string.
        private fun duitNowTransferTitle(item: PaymentTransaction) =
            when {
                item.isDuitNowTransferOut() && item.recipientName != null -> {
                    resources.getString(R.string.duit_now_refund_from, item.recipientName)
                }

                item.isDuitNowTransferOut() -> resources.getString(R.string.duit_now_transfer_out_title)

                item.recipientName != null -> {
                    resources.getString(
                        R.string.transfer_completed_to,
                        item.recipientName,
                    )
                }

                else -> resources.getString(R.string.duit_now_refund_transfer_no_recipient)
            }

        // When the station name is null or blank, the formatted text has an empty placeholder, so
        // every "-" is removed and the ends are trimmed. For example, "A - " becomes "A". This
        // also removes any hyphen elsewhere in the text. A non-blank station name leaves the text
        // unchanged.
        private fun String.cleanStationName(stationName: String?) =
            if (stationName.isNullOrBlank()) replace("-", "").trim() else this

        // Concierge captures and any type not listed use defaultTitle. On-street parking prefers
        // the receipt suffix, then the location name, and uses the plain title only when both are
        // null.
        private fun captureTitle(item: PaymentTransaction): String {
            return when (item.referenceType) {
                ReferenceType.CONCIERGE_ORDER, ReferenceType.CONCIERGE_ORDER_QSR -> {
                    defaultTitle(item)
                }
                ReferenceType.FUEL_ORDER -> {
                    resources.getString(R.string.pump_number_no, item.stationName)
                }
                ReferenceType.ON_STREET_PARKING_ORDER -> {
                    if (item.streetParkingReceiptSuffix == null && item.locationName == null) {
                        resources.getString(R.string.on_street_parking_title)
                    } else {
                        resources.getString(
                            R.string.on_street_parking_supported_suffix,
                            item.streetParkingReceiptSuffix ?: item.locationName.orEmpty(),
                        )
                    }
                }

                ReferenceType.EV_CHARGING -> {
                    resources.getString(R.string.ev_charging_transaction_location_title, item.locationName.orEmpty())
                }

                ReferenceType.CAFE_MESRA_ORDER -> {
                    storeNameOrDefault(item)
                }

                ReferenceType.BILLS_RELOADS -> {
                    resources.getString(R.string.paid_bills_reload_title, item.subMerchantName.orEmpty())
                }

                else -> defaultTitle(item)
            }
        }

        // For POS_ORDER, a null posType returns merchantDisplayName directly. Otherwise isFuelItem
        // picks the pump title or the item-purchase title, and both are formatted with
        // merchantName, or "" when it is null.
        private fun purchaseExternalTitle(item: PaymentTransaction) =
            when (item.referenceType) {
                ReferenceType.FUEL_ORDER -> resources.getString(R.string.pump_number_no, item.stationName)
                ReferenceType.CAFE_MESRA_ORDER -> storeNameOrDefault(item)
                ReferenceType.STATIC_QR_FUELLING -> resources.getString(R.string.pump_number_no, item.merchantDisplayName)
                ReferenceType.POS_ORDER -> {
                    if (item.posType == null) {
                        item.merchantDisplayName
                    } else {
                        val titleResId = if (item.isFuelItem()) R.string.pump_number_no else R.string.item_purchase_from
                        resources.getString(titleResId, item.merchantName.orEmpty())
                    }
                }
                else -> defaultTitle(item)
            }

        // Returns String? because some branches return raw fields that can be null, such as the
        // smartpay merchant title. typeTitle turns a null result into "". The final fallback uses
        // merchantDisplayName for external integrator payments and defaultTitle for everything
        // else.
        private fun purchaseTitle(item: PaymentTransaction): String? {
            return when (item.referenceType) {
                ReferenceType.FUEL_ORDER -> {
                    resources.getString(R.string.pump_number_no, item.stationName)
                }
                ReferenceType.CONCIERGE_ORDER, ReferenceType.PIT_STOP_ORDER, ReferenceType.CONCIERGE_ORDER_QSR,
                -> {
                    defaultTitle(item)
                }
                ReferenceType.ON_STREET_PARKING_ORDER -> {
                    resources.run {
                        if (item.streetParkingReceiptSuffix == null && item.locationName == null) {
                            getString(R.string.on_street_parking_title)
                        } else {
                            getString(R.string.on_street_parking_supported_suffix, item.streetParkingReceiptSuffix ?: item.locationName ?: "")
                        }
                    }
                }
                ReferenceType.EV_CHARGING -> {
                    resources.getString(R.string.ev_charging_transaction_location_title, item.locationName ?: "")
                }
                ReferenceType.CAFE_MESRA_ORDER -> {
                    storeNameOrDefault(item)
                }
                ReferenceType.BILLS_RELOADS -> {
                    resources.getString(R.string.paid_bills_reload_title, item.subMerchantName ?: "")
                }
                ReferenceType.DUIT_NOW -> resources.getString(R.string.duit_now_payment_title, item.merchantDisplayName)
                ReferenceType.EWALLET_PAYMENT,
                ReferenceType.CHECKOUT_ORDER,
                ReferenceType.MOTOR_INSURANCE,
                -> item.merchantDisplayName
                // TOLL uses the toll title. Any other parking type, including null, uses the
                // parking title. A null location name becomes "".
                ReferenceType.PARKING_ORDER -> {
                    when (item.parkingType) {
                        ParkingType.TOLL -> resources.getString(R.string.sign_up_title_toll, item.locationName ?: "")
                        else -> resources.getString(R.string.parking_title, item.locationName ?: "")
                    }
                }

                // The translated service name is localized to the holder's app language. If there
                // is no translation, or localization gives null, return exits purchaseTitle at
                // once with the raw serviceTypeName, or "". So untranslated names appear bare,
                // while translated ones are placed inside the car-service template.
                ReferenceType.AUTO_ASSISTANCE -> {
                    val serviceTypeName = item.serviceTypeNameTranslation
                        ?.let { it.getLocalizedText(appLanguage) }
                        ?: return item.serviceTypeName ?: ""
                    itemView.context.getString(R.string.txn_list_item_car_service_title, serviceTypeName)
                }

                ReferenceType.DEAL_ORDER -> {
                    resources.getString(R.string.deal_purchase_transaction_title, item.dealName)
                }

                ReferenceType.DYNAMIC_QR_PARKING -> resources.getString(R.string.dynamic_qr_parking_title, item.locationName)

                // When the sub-merchant name is blank or null and the sub-merchant's own name is
                // too, merchantName is used. A blank merchantName is replaced by the
                // unknown-partner title, and a null one stays null. Otherwise a non-blank
                // subMerchantName wins, with mid?.name as the fallback. For example,
                // subMerchantName "" with mid.name "X" gives "X". subMerchantName "Y" with a null
                // mid gives "Y".
                ReferenceType.SMARTPAY_TOPUP -> {
                    val mid = item.subMerchant
                    val merchantTitle = if (item.subMerchantName.isNullOrBlank() && (mid?.name.isNullOrBlank() || mid == null)) {
                        item.merchantName?.ifBlank { resources.getString(R.string.unknown_payment_partner_title) }
                    } else {
                        // A blank sub-merchant name falls back to the sub-merchant's own name
                        item.subMerchantName?.let { subMerchantName ->
                            if (subMerchantName.isBlank()) {
                                mid?.name
                            } else {
                                subMerchantName
                            }
                        } ?: mid?.name
                    }

                    merchantTitle
                }

                ReferenceType.STATIC_QR_FUELLING -> {
                    resources.getString(R.string.pump_number_no, item.merchantDisplayName)
                }

                else -> {
                    // null flags count as false, so those rows go to defaultTitle.
                    if (item.flags?.isExternalIntegratorPayment == true) {
                        item.merchantDisplayName
                    } else {
                        defaultTitle(item)
                    }
                }
            }
        }

        // When isMesra is set, or storeName is null, the item-purchase string is formatted with
        // the station name. Otherwise storeName is returned as it is, and it can be empty.
        private fun defaultTitle(item: PaymentTransaction): String {
            return when {
                item.isMesra -> resources.getString(R.string.item_purchase_from, item.stationName)
                item.storeName == null -> resources.getString(R.string.item_purchase_from, item.stationName)
                else -> item.storeName
            }
        }

        // A blank storeName is treated the same as null. For example, "  " falls back to the
        // default store string.
        private fun storeNameOrDefault(item: PaymentTransaction) = item.storeName?.ifBlank { null }
            ?: resources.getString(R.string.pandamart)

        // Read from itemView on each access. The helpers use it for all of their string lookups.
        val resources: Resources get() = itemView.resources
    }

    companion object {
        /**
         * A matching id means the same row. If the ids match but equals finds a difference, that
         * row is rebound in place instead of being removed and inserted.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<PaymentTransaction>() {
            override fun areItemsTheSame(oldItem: PaymentTransaction, newItem: PaymentTransaction): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: PaymentTransaction, newItem: PaymentTransaction): Boolean {
                return oldItem == newItem
            }
        }
    }
}
