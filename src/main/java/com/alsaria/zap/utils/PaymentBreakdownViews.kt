/*
 * Binds fuel-subsidy payment and quota data into view bindings, and maps a timeline transaction to
 * a receipt icon and a payment-method label. The view binders only set text and visibility. They
 * keep no state, and any view they skip keeps whatever it showed before. The label lookup returns
 * 0 when it has no label. getPaymentMethodLabel then falls back to the card's last four digits.
 * applyTransactionPaymentInfo combines the icon, the label resource and those digits into a copied
 * PaymentDetails. A circle-member flag overrides both the icon and the label, and the cardless
 * Smartpay flag overrides the icon.
 */
package com.alsaria.zap.utils

import android.content.Context
import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.model.cardlessSmartpayReceiptIcon
import app.ui.binding.CardListItemBinding
import app.ui.binding.GridCardsBinding
import app.ui.binding.SummaryCardBinding
import com.alsaria.zap.R
import com.alsaria.zap.fuelsubsidy.FuelSubsidyPaymentBreakdownData
import com.alsaria.zap.model.WalletType
import java.math.BigDecimal
import java.util.Date
import my.setel.client.model.fuelsubsidy.FuelSubsidyInfo
import my.setel.client.model.orders.FuelSubsidyPaymentData
import my.setel.client.model.payments.TimelineTransactionDto
import my.setel.client.model.payments.TimelineTransactionDto.PaymentSubMethod
import app.model2.PaymentDetails

/**
 * Chooses between two card layouts. On a small device or with a font scale above 1.0 (for example
 * 1.15), card2 is shown and card1 is hidden; otherwise it is the reverse. The root is visible only
 * when shouldShow is true and data is non-null. A null amount sets its label text to null.
 */
fun GridCardsBinding.bindPaymentBreakdownLayout(
    shouldShow: Boolean = true,
    data: FuelSubsidyPaymentBreakdownData?,
    isSmallDevice: Boolean,
    fontScale: Float
) {
    root.isVisible = shouldShow && data != null
    // Only the two labels of the branch taken are written; the labels used by the other branch are
    // left unchanged.
    if (isSmallDevice || fontScale > 1.0) {
        card2.isVisible = data != null
        card1.isGone = true
        label8.text = data?.totalFuelAmount?.let { it.formatCurrencyDecimal(PrefixFormat.WithoutSpace) }
        label4.text = data?.userPaidAmount?.let { it.formatCurrencyDecimal(PrefixFormat.WithoutSpace) }
    } else {
        card1.isVisible = data != null
        card2.isGone = true
        label5.text = data?.totalFuelAmount?.let { it.formatCurrencyDecimal(PrefixFormat.WithoutSpace) }
        label1.text = data?.userPaidAmount?.let { it.formatCurrencyDecimal(PrefixFormat.WithoutSpace) }
    }
}

/**
 * The root visibility depends only on shouldShow. With null data the function returns before any
 * label is touched, so a shown root keeps its previous texts.
 */
fun CardListItemBinding.bindFuelSubsidyBreakdown(
    resources: Resources,
    shouldShow: Boolean = true,
    data: FuelSubsidyPaymentBreakdownData?,
    cardLastFourDigits: String? = null,
) {
    root.isVisible = shouldShow
    if (data == null) return

    label6.text = data.totalFuelAmount.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
    // The volume is scaled to three decimal places and paired with the non-subsidised price
    // through the format_volume_throttle string.
    label7.text = resources.getString(
        R.string.format_volume_throttle,
        data.totalFuelVolume.scaleToPlainString(3),
        data.nonSubsidisedPrice.formatCurrencyDecimal(PrefixFormat.WithoutSpace),
    )
    // Unlike the other amounts, the subsidy uses the NoSpace prefix and SHOW_NEGATIVE sign, so it
    // reads as a deduction.
    label1.text = data.governmentSubsidisedAmount.formatCurrencyDecimal(
        format = PrefixFormat.NoSpace,
        sign = CurrencySign.SHOW_NEGATIVE,
    )
    label12.text = resources.getString(
        R.string.format_volume_throttle,
        data.subsidisedVolume.scaleToPlainString(3),
        data.governmentSubsidisedPrice.formatCurrencyDecimal(PrefixFormat.WithoutSpace),
    )
    label4.text = data.userPaidAmount.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
    imageTwo.setImageResource(data.walletType.receiptIcon)
    // The mask and the digits appear together only for a card wallet with non-empty last four
    // digits. A card without digits falls back to the generic credit/debit card label. Any other
    // wallet shows its displayName.
    imageCardMask.isVisible = WalletType.isCard(data.walletType) && !cardLastFourDigits.isNullOrEmpty()
    label5.text = when {
        WalletType.isCard(data.walletType) && !cardLastFourDigits.isNullOrEmpty() -> cardLastFourDigits
        WalletType.isCard(data.walletType) -> resources.getString(R.string.payments_screen_credit_debit_card)
        else -> {
            resources.getString(data.walletType.displayName)
        }
    }
    label8.text = resources.getString(
        R.string.format_volume,
        data.subsidisedVolume.scaleToPlainString(3),
    )
    // label2 and label10 use the same per-litre format: label2 takes the non-subsidised price and
    // label10 the subsidised one.
    label2.text = resources.getString(
        R.string.format_nonsubsidised_fuel_price_per_litre,
        data.nonSubsidisedPrice.formatCurrencyDecimal(PrefixFormat.WithoutSpace),
    )
    label10.text = resources.getString(
        R.string.format_nonsubsidised_fuel_price_per_litre,
        data.subsidisedPrice.formatCurrencyDecimal(PrefixFormat.WithoutSpace),
    )
}

/**
 * Fills three quota volumes, each defaulting to zero and shown with three decimals. The limit
 * comes from quotaBeforeCharge, the amount used from the negated quantityFromSubsidyPrice, and the
 * remainder from balance. It then picks a status. SYSTEM_UNAVAILABLE hides every row,
 * SUBSIDY_DISABLED and an exhausted quota show a note in place of the order id, and otherwise the
 * order id is shown.
 */
fun SummaryCardBinding.bindFuelSubsidyQuota(
    resources: Resources,
    shouldShow: Boolean = true,
    orderId: String,
    orderDate: Date? = null,
    fuelSubsidy: FuelSubsidyPaymentData?,
    fuelSubsidyInfo: FuelSubsidyInfo?,
) {
    root.isVisible = shouldShow

    // the quota used by this order is only shown when there is no subsidy status info
    val quotaUsedThisOrder =
        fuelSubsidy?.quantityFromSubsidyPrice?.negate()?.takeIf { fuelSubsidyInfo == null } ?: BigDecimal.ZERO
    val quotaLeft = fuelSubsidy?.balance ?: BigDecimal.ZERO
    val quotaLimit = fuelSubsidy?.quotaBeforeCharge ?: BigDecimal.ZERO

    val formattedOrderDate = orderDate?.let { date ->
        DateUtils2.formatDate(date)
    }
    layoutMonth.isVisible = formattedOrderDate != null
    title.text = formattedOrderDate
    // The views named amount, date and status hold the limit, the amount used and the amount left;
    // the view named date does not show the order date.
    amount.text = resources.getString(R.string.format_volume, quotaLimit.scaleToPlainString(3))
    date.text = resources.getString(R.string.format_volume, quotaUsedThisOrder.scaleToPlainString(3))
    status.text = resources.getString(R.string.format_volume, quotaLeft.scaleToPlainString(3))

    // The early return keeps the order-id branch at the end from showing a row again. This check
    // must stay ahead of the used-up check.
    if (fuelSubsidyInfo == FuelSubsidyInfo.SYSTEM_UNAVAILABLE) {
        note.text = resources.getString(R.string.payments_checkout_empty_quota_system_error_message)
        layoutMonth.isGone = true
        layoutQuotaUsed.isGone = true
        layoutRemainingQuota.isGone = true
        layoutPreviousQuota.isGone = true
        layoutOrderId.isGone = true
        layoutStatusInfo.isVisible = true
        return
    }

    // Unlike the unavailable case, the quota rows stay as they were; only the order id gives way
    // to the note.
    if (fuelSubsidyInfo == FuelSubsidyInfo.SUBSIDY_DISABLED) {
        note.text = resources.getString(R.string.single_order_timeline_state_msg_quota_disabled)
        layoutOrderId.isGone = true
        layoutStatusInfo.isVisible = true
        return
    }

    // Either the status reports no quota or the payment data itself flags the quota as used up.
    val shouldShowFuelInfoView =
        fuelSubsidyInfo == FuelSubsidyInfo.NO_QUOTA_LEFT ||
            (fuelSubsidy != null && fuelSubsidy.isQuotaUsedUp)

    if (shouldShowFuelInfoView) {
        note.text = resources.getString(R.string.payments_quote_hit_error_checkout_screen_screen_sticky_info)
        layoutOrderId.isGone = true
        layoutStatusInfo.isVisible = true
    } else {
        // layoutStatusInfo is not touched here, so it keeps its previous visibility.
        layoutOrderId.isVisible = orderId.isNotBlank()
        subtitle.text = orderId
    }
}

/**
 * Only Smartpay and Mesra card get their own label. Every other submethod, including card types,
 * falls back to the short Setel wallet name.
 */
@StringRes
fun TimelineTransactionDto.getPaymentSubmethodLabelResId(): Int {
    return when (this.paymentSubmethod) {
        PaymentSubMethod.SMARTPAY -> R.string.order_receipt_middle_smartpay_card
        PaymentSubMethod.MESRA_CARD -> R.string.order_receipt_middle_mesra_card
        else -> R.string.wallet_setel_wallet_name_short
    }
}

fun TimelineTransactionDto.getPaymentSubmethodLabel(context: Context): String {
    return context.getString(this.getPaymentSubmethodLabelResId())
}

/** Get the drawable res id for the receipt icon based on the subpayment data.
 * If not found, return the receipt icon of WalletType.OTHERS
 */
@DrawableRes
fun TimelineTransactionDto.getReceiptIconRes(
    isCircleMember: Boolean = false,
    isCardlessSmartpay: Boolean = false
): Int {
    // Circle membership wins over cardless Smartpay and over the submethod. The cardless icon is
    // read from a smartpay plan that may be null.
    if (isCircleMember) {
        return WalletType.SETEL_SHARE.receiptIcon
    } else if (isCardlessSmartpay) {
        return paymentMethodData?.smartpayAccountPlan.cardlessSmartpayReceiptIcon
    }

    // Most submethods reuse a WalletType icon. Online banking, Grab, Shopee and virtual gift cards
    // use direct drawables. WALLET_TNG and TOUCH_N_GO share the TNG icon, and any other submethod
    // gets the OTHERS icon.
    val receiptIcon =
        when (this.paymentSubmethod) {
            PaymentSubMethod.WALLET_SETEL -> WalletType.SETEL.receiptIcon
            PaymentSubMethod.SMARTPAY -> WalletType.SMARTPAY.receiptIcon
            PaymentSubMethod.CASH -> WalletType.CASH.receiptIcon
            PaymentSubMethod.VOUCHERS -> WalletType.VOUCHERS.receiptIcon
            PaymentSubMethod.HOUSE_ACCOUNT -> WalletType.HOUSE_ACCOUNT.receiptIcon
            PaymentSubMethod.MESRA_CARD -> WalletType.MESRA_CARD.receiptIcon
            PaymentSubMethod.GIFT_CARD -> WalletType.GIFT_CARD.receiptIcon
            PaymentSubMethod.WALLET_BOOST -> WalletType.BOOST.receiptIcon
            PaymentSubMethod.CARD_VISA -> WalletType.VISA_CARD.receiptIcon
            PaymentSubMethod.CARD_MASTERCARD -> WalletType.MASTER_CARD.receiptIcon
            PaymentSubMethod.CARD_AMEX -> WalletType.AMEX.receiptIcon
            PaymentSubMethod.ONLINE_BANKING -> R.drawable.ic_payment_receipt_setel_online_banking
            PaymentSubMethod.WALLET_TNG,
            PaymentSubMethod.TOUCH_N_GO,
            -> WalletType.TNG.receiptIcon
            PaymentSubMethod.WALLET_GRAB -> R.drawable.ic_payment_receipt_setel_wallet_grab
            PaymentSubMethod.WALLET_SHOPEE -> R.drawable.ic_payment_receipt_setel_wallet_shopee
            PaymentSubMethod.GIFT_CARD_VIRTUAL -> R.drawable.ic_payment_receipt_gift_card
            PaymentSubMethod.SUB_WALLET_BELIA -> WalletType.SUB_WALLET.receiptIcon
            else -> WalletType.OTHERS.receiptIcon
        }

    return receiptIcon
}

/**
 * Get the payment method label resource ID based on the paymentSubmethod.
 * @return Resource Id for the label, if not found return 0
 */
@StringRes
fun TimelineTransactionDto.getPaymentMethodLabelResId(isCircleMember: Boolean, isCardlessSmartpay: Boolean): Int {
    // Checks run in this order: circle member, then card with last four digits (0, so callers show
    // the digits), then other cards (Amex or generic), then the submethod table.
    if (isCircleMember) {
        return R.string.circle_payment_method_label
    }
    if (this.isCardPaymentMethodWithLastFourDigits()) {
        return 0
    }
    if (this.isCardPaymentMethod()) {
        if (this.paymentSubmethod == PaymentSubMethod.CARD_AMEX) {
            return R.string.amex_name
        }
        return R.string.payments_screen_credit_debit_card
    }

    val labelRes =
        when (this.paymentSubmethod) {
            PaymentSubMethod.WALLET_SETEL -> R.string.setel_wallet_settings_title
            // A Smartpay payment gets a different label depending on the cardless flag.
            PaymentSubMethod.SMARTPAY ->
                if (isCardlessSmartpay) {
                    R.string.payment_method_cardless_smartpay
                } else {
                    R.string.payment_method_smartpay
                }
            PaymentSubMethod.CASH -> R.string.payment_method_cash
            PaymentSubMethod.VOUCHERS -> R.string.payment_method_vouchers
            PaymentSubMethod.HOUSE_ACCOUNT -> R.string.house_account_payment_list_name
            PaymentSubMethod.MESRA_CARD -> R.string.mesra_plus_card_name
            PaymentSubMethod.GIFT_CARD -> R.string.payment_methods_gift_card
            PaymentSubMethod.WALLET_BOOST -> R.string.payment_method_boost
            PaymentSubMethod.ONLINE_BANKING -> R.string.payments_screen_online_banking_name
            PaymentSubMethod.WALLET_TNG,
            PaymentSubMethod.TOUCH_N_GO,
            -> R.string.payment_method_touch_n_go
            PaymentSubMethod.WALLET_GRAB -> R.string.payment_method_grabpay
            PaymentSubMethod.WALLET_SHOPEE -> R.string.payment_method_shopeepay
            PaymentSubMethod.GIFT_CARD_VIRTUAL -> R.string.payments_screen_eveem_wallet
            // The Belia sub-wallet label depends on whether campaignName is EMadani.
            PaymentSubMethod.SUB_WALLET_BELIA ->
                if (campaignName == TimelineTransactionDto.CampaignNameEnum.EMadani)
                    R.string.emadani_wallet
                else R.string.emadani_wallet_promo
            else -> 0
        }

    return labelRes
}

/** Get the payment method label based on the paymentSubmethod.
 * If not found, return the card's last four digits or an empty string
 */
fun TimelineTransactionDto.getPaymentMethodLabel(
    context: Context,
    isCircleMember: Boolean = false,
    isCardlessSmartpay: Boolean = false,
): String {
    val labelRes = getPaymentMethodLabelResId(isCircleMember, isCardlessSmartpay)
    // A 0 result means a card with digits or an unlisted submethod. Either way, the last four
    // digits are used when present, otherwise "".
    if (labelRes == 0) {
        return paymentMethodData?.lastFourDigits ?: ""
    }

    return context.getString(labelRes)
}

/**
 * Returns a copy. walletNameRes is 0 for a card with last four digits, and walletNameString then
 * carries the digits. For a circle member the label is the circle label and the mask is off, while
 * the digits may still be set.
 */
fun PaymentDetails.applyTransactionPaymentInfo(
    transaction: TimelineTransactionDto,
    isCircleMember: Boolean,
    isCardlessSmartpay: Boolean,
): PaymentDetails {
    val iconRes = transaction.getReceiptIconRes(
        isCircleMember = isCircleMember,
        isCardlessSmartpay = isCardlessSmartpay,
    )
    val labelRes = transaction.getPaymentMethodLabelResId(isCircleMember, isCardlessSmartpay)
    // Digits are taken only when the card-with-digits check passes; every other transaction gets
    // "".
    val lastFourDigit = if (transaction.isCardPaymentMethodWithLastFourDigits()) {
        transaction.paymentMethodData?.lastFourDigits ?: ""
    } else {
        ""
    }
    val isCard = transaction.isCardPaymentMethodWithLastFourDigits()
    return copy(
        icon = iconRes,
        walletNameRes = labelRes,
        walletNameString = lastFourDigit,
        isShowMask = isCard && !isCircleMember,
    )
}
