package com.alsaria.zap.utils

import android.content.Context
import com.alsaria.zap.R
import com.alsaria.zap.payments.topup.TopupPaymentMethod
import featureflags.FeatureFlag
import java.util.Date
import repository.TopupOutageState

/**
 * Returns null when either date is null; otherwise picks the shortest form that is still
 * unambiguous relative to compareDate.
 */
fun Date?.formatRelativeDate(compareDate: Date?): String? {
    if (this == null || compareDate == null) return null

    // Branch order matters: a same-day date is also a same-year date, so the day check must come
    // first to show only the time.
    return when {
        isSameDay(compareDate) -> this.formatTime()
        isSameYear(compareDate) -> this.formatDate(hideYear = true)
        else -> this.formatDate()
    }
}

/**
 * Maps an outage feature-flag key to its dialog message; any other key, including an empty one,
 * yields the empty text resource.
 */
fun String.getTitleResourceId(): Int {
    return when (this) {
        FeatureFlag.TopupMaybankOutage.key -> R.string.dialog_msg_maybank_outage
        FeatureFlag.TopupCimbbankOutage.key -> R.string.dialog_msg_cimbbank_outage
        FeatureFlag.TopupAmbankOutage.key -> R.string.dialog_msg_ambank_outage
        FeatureFlag.TopupRhbBankOutage.key -> R.string.dialog_msg_rhbbank_outage
        FeatureFlag.TopupHongleongbankOutage.key -> R.string.dialog_msg_hongleongbank_outage
        FeatureFlag.TopupAffinbankberhadOutage.key -> R.string.dialog_msg_affinbankberhad_outage
        FeatureFlag.TopupAlliancebankOutage.key -> R.string.dialog_msg_alliancebank_outage
        FeatureFlag.TopupBankislamOutage.key -> R.string.dialog_msg_bankislam_outage
        FeatureFlag.TopupBankmuamalatOutage.key -> R.string.dialog_msg_bankmuamalat_outage
        FeatureFlag.TopupBankrakyatOutage.key -> R.string.dialog_msg_bankrakyat_outage
        FeatureFlag.TopupBanksimpanannasionalOutage.key -> R.string.dialog_msg_banksimpanannasional_outage
        FeatureFlag.TopupHsbcbankOutage.key -> R.string.dialog_msg_hsbcbank_outage
        FeatureFlag.TopupKuwaitfinancehouseOutage.key -> R.string.dialog_msg_kuwaitfinancehouse_outage
        FeatureFlag.TopupOcbcBankOutage.key -> R.string.dialog_msg_ocbc_outage
        FeatureFlag.TopupPublicBankOutage.key -> R.string.dialog_msg_publicbank_outage
        FeatureFlag.TopupStandardCharteredBankOutage.key -> R.string.dialog_msg_standardcharteredbank_outage
        FeatureFlag.TopupUobOutage.key -> R.string.dialog_msg_uob_outage
        FeatureFlag.TopupArgobankOutage.key -> R.string.dialog_msg_argobank_outage
        FeatureFlag.TopupBankOfChinaOutage.key -> R.string.dialog_msg_bankofchina_outage
        else -> R.string.empty_text
    }
}

/**
 * Returns the outage or maintenance flag key for this method; the first matching type wins, and an
 * unknown type gives an empty key that matches no flag.
 */
fun TopupPaymentMethod.getMethodLabelKey(): String {
    return when {
        isCard -> FeatureFlag.TopupCardterusOutage.key
        isBoost -> FeatureFlag.MaintenanceWalletTopupBoost.key
        isGrabPay -> FeatureFlag.MaintenanceWalletTopupGrabpay.key
        isShopeePay -> FeatureFlag.MaintenanceWalletTopupShopeepay.key
        isBank -> FeatureFlag.TopupOnlineBankingOutage.key
        else -> ""
    }
}

/**
 * Reports the first active outage in fixed order (card, Boost, GrabPay, ShopeePay, banking),
 * regardless of which method is selected.
 */
fun TopupOutageState.getStatusTextRes(): Int {
    return when {
        isCardterusOutage -> R.string.dialog_msg_cardterus_outage
        isBoostOutage -> R.string.dialog_msg_boost_outage
        isGrabPayOutage -> R.string.dialog_msg_grabpay_outage
        isShopeePayOutage -> R.string.dialog_msg_shopeepay_outage
        isGlobalBankingOutage -> R.string.dialog_msg_banking_outage
        else -> R.string.empty_text
    }
}

/**
 * Only reports an outage that applies to the selected method, so an outage on another method gives
 * the empty text.
 */
fun TopupOutageState.getStatusTextResFor(selectedTopupMethod: TopupPaymentMethod): Int {
    return when {
        selectedTopupMethod.isCard && isCardterusOutage -> R.string.dialog_msg_cardterus_outage
        selectedTopupMethod.isBoost && isBoostOutage -> R.string.dialog_msg_boost_outage
        selectedTopupMethod.isGrabPay && isGrabPayOutage -> R.string.dialog_msg_grabpay_outage
        selectedTopupMethod.isShopeePay && isShopeePayOutage -> R.string.dialog_msg_shopeepay_outage
        selectedTopupMethod.isBank && isGlobalBankingOutage -> R.string.dialog_msg_banking_outage
        else -> R.string.empty_text
    }
}

/**
 * Both null and an empty message fall back to the generic error text.
 */
fun Context.getErrorOrDefault(errorMessage: String? = null): String {
    if (!errorMessage.isNullOrEmpty()) return errorMessage

    return getString(R.string.text_error_generic)
}
