/*
 * Maps top-up data to display values: dates to relative text, feature-flag keys to per-bank outage
 * messages, payment methods to the key of the flag covering them, and a TopupOutageState to an
 * outage message. Cases with no match fall back to R.string.empty_text or an empty key, and an
 * empty error message falls back to generic error text.
 */
package com.alsaria.zap.utils

import android.content.Context
import com.alsaria.zap.R
import com.alsaria.zap.payments.topup.TopupPaymentMethod
import app.featureflags.FeatureFlag
import java.util.Date
import repository.TopupOutageState

/**
 * Returns null if either date is null; otherwise the closer the dates, the finer the text: only a
 * time when on the same day, day and month when in the same year, and formatDate's default pattern
 * otherwise.
 */
fun Date?.formatRelativeDate(compareDate: Date?): String? {
    if (this == null || compareDate == null) return null

    return when {
        DateUtils2.isSameDay(this, compareDate) -> DateUtils2.formatTime(this)
        DateUtils2.isSameYear(this, compareDate) -> this.formatDate("dd MMM")
        else -> this.formatDate()
    }
}

/**
 * Compares this string with each bank's outage flag key in order; a string that matches none gives
 * R.string.empty_text.
 */
fun String.getTitleResourceId(): Int {
    return when (this) {
        FeatureFlag.APP_TOPUP_MAYBANK_OUTAGE.key -> R.string.dialog_msg_maybank_outage
        FeatureFlag.APP_TOPUP_CIMBBANK_OUTAGE.key -> R.string.dialog_msg_cimbbank_outage
        FeatureFlag.APP_TOPUP_AMBANK_OUTAGE.key -> R.string.dialog_msg_ambank_outage
        FeatureFlag.TopupRhbBankOutage.key -> R.string.dialog_msg_rhbbank_outage
        FeatureFlag.APP_TOPUP_HONGLEONGBANK_OUTAGE.key -> R.string.dialog_msg_hongleongbank_outage
        FeatureFlag.APP_TOPUP_AFFINBANKBERHAD_OUTAGE.key -> R.string.dialog_msg_affinbankberhad_outage
        FeatureFlag.APP_TOPUP_ALLIANCEBANK_OUTAGE.key -> R.string.dialog_msg_alliancebank_outage
        FeatureFlag.APP_TOPUP_BANKISLAM_OUTAGE.key -> R.string.dialog_msg_bankislam_outage
        FeatureFlag.APP_TOPUP_BANKMUAMALAT_OUTAGE.key -> R.string.dialog_msg_bankmuamalat_outage
        FeatureFlag.APP_TOPUP_BANKRAKYAT_OUTAGE.key -> R.string.dialog_msg_bankrakyat_outage
        FeatureFlag.APP_TOPUP_BANKSIMPANANNASIONAL_OUTAGE.key -> R.string.dialog_msg_banksimpanannasional_outage
        FeatureFlag.APP_TOPUP_HSBCBANK_OUTAGE.key -> R.string.dialog_msg_hsbcbank_outage
        FeatureFlag.APP_TOPUP_KUWAITFINANCEHOUSE_OUTAGE.key -> R.string.dialog_msg_kuwaitfinancehouse_outage
        FeatureFlag.TopupOcbcBankOutage.key -> R.string.dialog_msg_ocbc_outage
        FeatureFlag.TopupPublicBankOutage.key -> R.string.dialog_msg_publicbank_outage
        FeatureFlag.TopupStandardCharteredBankOutage.key -> R.string.dialog_msg_standardcharteredbank_outage
        FeatureFlag.TopupUobOutage.key -> R.string.dialog_msg_uob_outage
        FeatureFlag.APP_TOPUP_ARGOBANK_OUTAGE.key -> R.string.dialog_msg_argobank_outage
        FeatureFlag.APP_TOPUP_BANK_OF_CHINA_OUTAGE.key -> R.string.dialog_msg_bankofchina_outage
        else -> R.string.empty_text
    }
}

/**
 * The first true flag wins, in the order card, Boost, GrabPay, ShopeePay, bank, so a method with
 * several flags set maps to the earliest, and a method with none maps to an empty key.
 */
fun TopupPaymentMethod.getMethodLabelKey(): String {
    return when {
        isCard -> FeatureFlag.APP_TOPUP_CARDTERUS_OUTAGE.key
        isBoost -> FeatureFlag.APP_MAINTENANCE_WALLET_TOPUP_BOOST.key
        isGrabPay -> FeatureFlag.APP_MAINTENANCE_WALLET_TOPUP_GRABPAY.key
        isShopeePay -> FeatureFlag.APP_MAINTENANCE_WALLET_TOPUP_TOPUP_SHOPEE.key
        isBank -> FeatureFlag.TopupOnlineBankingOutage.key
        else -> ""
    }
}

/**
 * Gives the message of the first active outage in the listed order, whichever method the user
 * picked; getStatusTextResFor below also checks the method.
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
 * Both the method flag and its matching outage must hold; a card method during a Boost-only outage
 * falls through to R.string.empty_text.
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

fun Context.getErrorOrDefault(errorMessage: String? = null): String {
    // Null and empty both count as missing, so a raw message can be passed straight in.
    if (!errorMessage.isNullOrEmpty()) return errorMessage

    return getString(R.string.text_error_generic)
}
