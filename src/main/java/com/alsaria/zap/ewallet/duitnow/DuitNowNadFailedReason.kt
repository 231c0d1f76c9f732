/*
 * Maps DuitNow NAD failure error codes to the string resources a failure screen shows: a title, a
 * message and an action label. Each entry lists the codes it covers, and fromErrorCode picks the
 * entry for a code, falling back to DEFAULT. Parcelling writes only the constant name, and
 * ParcelCreator turns that name back into the same entry.
 */
package com.alsaria.zap.ewallet.duitnow

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.alsaria.zap.R

/**
 * The parameter defaults give an entry declared without arguments, such as DEFAULT, an empty code
 * list, the default title and message, and the close action.
 */
enum class DuitNowNadFailedReason(
    val codes: List<String>? = emptyList(),
    @StringRes val titleResourceId: Int = R.string.ewallet_duitnow_promo_setup_nad_failed_title_default,
    @StringRes val messageResourceId: Int = R.string.ewallet_duitnow_promo_setup_nad_failed_message_default,
    @StringRes val actionResourceId: Int = R.string.ewallet_action_close,
) : Parcelable {
    DEFAULT,
    DUPLICATE_PROXY(
        listOf("U806", "U807"),
        R.string.ewallet_duitnow_promo_setup_nad_failed_title_duplicate,
        R.string.ewallet_duitnow_promo_setup_nad_failed_message_duplicate,
        R.string.ewallet_duitnow_promo_setup_nad_failed_action_duplicate,
    ),
    /**
     * The ALREADY_ entries reuse the duplicate action label, so only their title and message
     * differ.
     */
    ALREADY_REGISTERED(
        listOf("U808"),
        R.string.ewallet_duitnow_promo_setup_nad_failed_title_registered,
        R.string.ewallet_duitnow_promo_setup_nad_failed_message_registered,
        R.string.ewallet_duitnow_promo_setup_nad_failed_action_duplicate,
    ),
    ALREADY_DEREGISTERED(
        listOf("U804"),
        R.string.ewallet_duitnow_promo_setup_nad_failed_title_deregistered,
        R.string.ewallet_duitnow_promo_setup_nad_failed_message_deregistered,
        R.string.ewallet_duitnow_promo_setup_nad_failed_action_duplicate,
    ),
    ALREADY_SUSPENDED(
        listOf("U805"),
        R.string.ewallet_duitnow_promo_setup_nad_failed_title_suspended,
        R.string.ewallet_duitnow_promo_setup_nad_failed_message_suspended,
        R.string.ewallet_duitnow_promo_setup_nad_failed_action_duplicate,
    );

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DuitNowNadFailedReason> = ParcelCreator()

        // Matches the upper-cased code against each reason's codes; unknown codes map to DEFAULT.
        fun fromErrorCode(errorCode: String?): DuitNowNadFailedReason {
            // Entries are checked in declaration order, and DEFAULT's empty list never matches.
            // For example, "u807" becomes "U807" and yields DUPLICATE_PROXY, while null yields
            // DEFAULT.
            return entries.find { nadFailedReason ->
                nadFailedReason.codes?.contains(errorCode?.uppercase())
                    ?: false
            } ?: DEFAULT
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Because only the name is written, the side that reads the parcel must know the same
        // constant names.
        dest.writeString(name)
    }

    class ParcelCreator : Parcelable.Creator<DuitNowNadFailedReason> {
        override fun createFromParcel(source: Parcel): DuitNowNadFailedReason {
            // A null string fails at the !!, and an unknown name makes valueOf throw.
            return DuitNowNadFailedReason.valueOf(source.readString()!!)
        }

        override fun newArray(size: Int): Array<DuitNowNadFailedReason?> {
            return arrayOfNulls(size)
        }
    }
}
