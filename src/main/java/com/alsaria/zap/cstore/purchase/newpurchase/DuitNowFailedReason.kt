/*
 * Maps DuitNow payment error codes to the title and message string resources for each failure, and
 * lets a chosen reason travel in a Parcel. fromErrorCode upper-cases the code and returns the
 * first entry whose codes list holds it, or DEFAULT. Parcelling writes only the constant's name,
 * and CREATOR rebuilds the constant from it with valueOf.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.alsaria.zap.R

/**
 * The supported DuitNow failed codes.
 * @param codes - if there's multiple codes occurring within the same reason, input them all here.
 * Else if it's a single code, pass it as the only items for the list.
 **/
enum class DuitNowFailedReason(
    val codes: List<String>?,
    @StringRes val titleResourceId: Int,
    @StringRes val messageResourceId: Int,
) : Parcelable {
    /**
     * Its codes list is empty, so the lookup never selects it by code; it is returned only as the
     * fallback.
     */
    DEFAULT(
        emptyList(),
        R.string.duit_now_payment_failed_title,
        R.string.duit_now_payment_failed_message_v2,
    ),
    INVALID_SOURCE_OF_FUND(
        listOf("U301"),
        R.string.duit_now_payment_failed_title,
        R.string.duit_now_invalid_source_fund_message_v2,
    ),
    INVALID_SOURCE(
        listOf("13000020"),
        R.string.duit_now_transaction_not_allowed_title,
        R.string.duit_now_invalid_source_message,
    ),
    QR_CATEGORY_NOT_MATCH(
        listOf("13000021", "U307"),
        R.string.duit_now_transaction_not_allowed_title,
        R.string.duit_now_qr_category_not_match_message_v2,
    ),
    INVALID_TRANSACTION(
        listOf("12"),
        R.string.duit_now_payment_failed_title,
        R.string.duit_now_invalid_transaction_message,
    ),
    BANK_INTERNAL_ERROR(
        listOf("29"),
        R.string.duit_now_service_not_available_title,
        R.string.duit_now_bank_interal_error_message_v2,
    ),
    BENEFICIARY_ACCOUNT_DORMANT(
        listOf("45"),
        R.string.duit_now_payment_failed_title,
        R.string.duit_now_beneficiary_account_dormant_message_v2,
    ),
    VALIDATION_FAILED(
        listOf("46"),
        R.string.duit_now_payment_failed_title,
        R.string.duit_now_validation_failed_message_v2,
    ),
    EXPIRED(
        listOf("48"),
        R.string.duit_now_transaction_expired_title,
        R.string.duit_now_payment_expired,
    ),
    INVALID_PAYLOAD(
        listOf("FF009"),
        R.string.duit_now_payment_failed_title,
        R.string.duit_now_invalid_qr_message_v2,
    ),
    /**
     * Several codes can share one reason, e.g. "U170" and "U171" both resolve here.
     */
    INTERNAL_SERVER_ERROR(
        listOf("502", "U170", "U171"),
        R.string.duit_now_network_issue_title,
        R.string.duit_now_internal_server_error,
    ),
    BLACKLISTED_MERCHANT(
        listOf("13000022"),
        R.string.duit_now_payment_failed_title,
        R.string.duit_now_blacklisted_merchant,
    ),
    ;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Only the constant name is written, so createFromParcel must read back exactly one
        // string.
        dest.writeString(name)
    }

    class DuitNowFailedReasonCreator : Parcelable.Creator<DuitNowFailedReason> {
        /**
         * valueOf throws if the string names no constant, and !! throws if the parcel held null.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<DuitNowFailedReason?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DuitNowFailedReason> = DuitNowFailedReasonCreator()

        fun fromErrorCode(errorCode: String?): DuitNowFailedReason {
            // Upper-casing lets letter codes match regardless of case, e.g. "u307" finds
            // QR_CATEGORY_NOT_MATCH; a null code stays null and matches no list.
            val key = errorCode?.uppercase()
            // Entries are searched in declaration order, so a code listed under two reasons would
            // resolve to the earlier one; unknown codes give DEFAULT.
            return DuitNowFailedReason.entries.firstOrNull { it.codes?.contains(key) ?: false } ?: DEFAULT
        }
    }
}
