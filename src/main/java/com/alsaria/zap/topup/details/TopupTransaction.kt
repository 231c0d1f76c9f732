/*
 * Models entries of a wallet top-up history as a sealed family of Parcelable data classes, so an
 * entry can travel between Android components inside a Bundle or Intent. Each subclass takes the
 * transaction's values as constructor properties: amount, optional wallet balance, creation time
 * and, for four subclasses, an optional custom title. It fixes its own title, subtitle, badge and
 * icon resource ids in its body. Only the constructor values go into the Parcel. Each CREATOR
 * reads them back in the order they were written, and the resource ids come back from the rebuilt
 * subclass itself.
 */
package com.alsaria.zap.topup.details

import android.os.Parcel
import android.os.Parcelable
import com.alsaria.zap.R

/**
 * Because the class is sealed, a when over TopupTransaction can be exhaustive across its
 * subclasses without an else branch.
 */
sealed class TopupTransaction : Parcelable {
    abstract val amount: String
    /**
     * Nullable, and written to and read from the Parcel as a possibly-null string.
     */
    abstract val walletBalance: String?
    abstract val createdAt: String
    /**
     * Set from the constructor by Cashback, RefundExternal, Rewards and TopupExternal. The other
     * subclasses fix it to null.
     */
    abstract val customTitle: String?
    abstract val titleResId: Int
    abstract val subtitleResId: Int
    /**
     * Null means the entry shows no badge. RefundExternal and TopupExternal override it with a
     * non-null Int.
     */
    abstract val badgeResId: Int?
    abstract val iconResId: Int

    data class Cashback(
        override val amount: String,
        override val walletBalance: String?,
        override val createdAt: String,
        override val customTitle: String?,
    ) : TopupTransaction() {
        /**
         * These body properties sit outside the data class constructor, so equals, hashCode, copy
         * and toString ignore them, and writeToParcel never writes them.
         */
        override val titleResId: Int = R.string.topup_transaction_cashback
        override val subtitleResId: Int = R.string.topup_transaction_topup_subtitle
        override val badgeResId: Int? = null
        override val iconResId: Int = R.drawable.ic_stars_sparks_filled_24

        /**
         * Zero because the Parcel holds only strings and no file descriptors.
         */
        override fun describeContents(): Int = 0
        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // The write order amount, walletBalance, createdAt, customTitle must match the
            // readString order in createFromParcel. If one side is reordered, values land in the
            // wrong fields or a null hits a !! read.
            dest.writeString(amount)
            dest.writeString(walletBalance)
            dest.writeString(createdAt)
            dest.writeString(customTitle)
        }
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Cashback> {
                // Reads four strings in write order. For example, Cashback("10.00", null, "t",
                // null) is written as four strings and rebuilt equal to the original. The !! on
                // amount and createdAt throws NullPointerException if those slots hold null.
                override fun createFromParcel(parcel: Parcel): Cashback = Cashback(parcel.readString()!!, parcel.readString(), parcel.readString()!!, parcel.readString())
                // Returns an array of the requested size with every slot null, which the
                // Parcelable.Creator contract allows.
                override fun newArray(size: Int): Array<Cashback?> = arrayOfNulls(size)
            }
        }
    }

    data class EMadaniCredit(
        override val amount: String,
        override val walletBalance: String?,
        override val createdAt: String,
    ) : TopupTransaction() {
        /**
         * Fixed to null and never parceled, so this subclass writes only three strings.
         */
        override val customTitle: String? = null
        override val titleResId: Int = R.string.topup_transaction_cashback
        override val subtitleResId: Int = R.string.topup_transaction_topup_subtitle
        override val badgeResId: Int? = null
        override val iconResId: Int = R.drawable.ic_stars_sparks_filled_24

        override fun describeContents(): Int = 0
        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // Three strings in the order amount, walletBalance, createdAt, matching the reads in
            // createFromParcel below.
            dest.writeString(amount)
            dest.writeString(walletBalance)
            dest.writeString(createdAt)
        }
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EMadaniCredit> {
                // Reads exactly three strings. A Parcel written by a four-field subclass would
                // leave its customTitle unread.
                override fun createFromParcel(parcel: Parcel): EMadaniCredit = EMadaniCredit(parcel.readString()!!, parcel.readString(), parcel.readString()!!)
                override fun newArray(size: Int): Array<EMadaniCredit?> = arrayOfNulls(size)
            }
        }
    }

    data class EbeliaCredit(
        override val amount: String,
        override val walletBalance: String?,
        override val createdAt: String,
    ) : TopupTransaction() {
        override val customTitle: String? = null
        override val titleResId: Int = R.string.topup_transaction_cashback
        override val subtitleResId: Int = R.string.topup_transaction_topup_subtitle
        override val badgeResId: Int? = null
        override val iconResId: Int = R.drawable.ic_stars_sparks_filled_24

        /**
         * Same three-string Parcel layout as EMadaniCredit.
         */
        override fun describeContents(): Int = 0
        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeString(amount)
            dest.writeString(walletBalance)
            dest.writeString(createdAt)
        }
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EbeliaCredit> {
                // The !! reads require amount and createdAt to have been written non-null, which
                // the non-null constructor types guarantee.
                override fun createFromParcel(parcel: Parcel): EbeliaCredit = EbeliaCredit(parcel.readString()!!, parcel.readString(), parcel.readString()!!)
                override fun newArray(size: Int): Array<EbeliaCredit?> = arrayOfNulls(size)
            }
        }
    }

    data class LoyaltyRedemption(
        override val amount: String,
        override val walletBalance: String?,
        override val createdAt: String,
    ) : TopupTransaction() {
        override val customTitle: String? = null
        override val titleResId: Int = R.string.transaction_loyalty_title
        override val subtitleResId: Int = R.string.topup_transaction_topup_subtitle
        override val badgeResId: Int? = null
        /**
         * The only subclass here with an icon other than ic_stars_sparks_filled_24.
         */
        override val iconResId: Int = R.drawable.ic_pon
        override fun describeContents(): Int = 0
        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // Three strings, matching the three reads in createFromParcel.
            dest.writeString(amount)
            dest.writeString(walletBalance)
            dest.writeString(createdAt)
        }
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<LoyaltyRedemption> {
                // Rebuilds from the three strings in write order. titleResId and iconResId come
                // from the class body, not the Parcel.
                override fun createFromParcel(parcel: Parcel): LoyaltyRedemption = LoyaltyRedemption(parcel.readString()!!, parcel.readString(), parcel.readString()!!)
                override fun newArray(size: Int): Array<LoyaltyRedemption?> = arrayOfNulls(size)
            }
        }
    }

    data class RefundExternal(
        override val amount: String,
        override val walletBalance: String?,
        override val createdAt: String,
        override val customTitle: String?,
    ) : TopupTransaction() {
        override val titleResId: Int = R.string.topup_transaction_cashback
        override val subtitleResId: Int = R.string.settings_topups_table_description_cash
        /**
         * Kotlin lets a val override narrow Int? to Int. Through a RefundExternal reference the
         * badge is non-null, while through TopupTransaction it is still typed Int?.
         */
        override val badgeResId: Int = R.string.transaction_refund_description
        override val iconResId: Int = R.drawable.ic_stars_sparks_filled_24
        override fun describeContents(): Int = 0
        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // Four strings, with customTitle last, as createFromParcel expects.
            dest.writeString(amount)
            dest.writeString(walletBalance)
            dest.writeString(createdAt)
            dest.writeString(customTitle)
        }
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RefundExternal> {
                // Four reads in write order. customTitle may come back as null.
                override fun createFromParcel(parcel: Parcel): RefundExternal = RefundExternal(parcel.readString()!!, parcel.readString(), parcel.readString()!!, parcel.readString())
                override fun newArray(size: Int): Array<RefundExternal?> = arrayOfNulls(size)
            }
        }
    }

    data class Rewards(
        override val amount: String,
        override val walletBalance: String?,
        override val createdAt: String,
        override val customTitle: String?,
    ) : TopupTransaction() {
        /**
         * Shares its title resource with LoyaltyRedemption but parcels four fields, including
         * customTitle.
         */
        override val titleResId: Int = R.string.transaction_loyalty_title
        override val subtitleResId: Int = R.string.topup_transaction_topup_subtitle
        override val badgeResId: Int? = null
        override val iconResId: Int = R.drawable.ic_stars_sparks_filled_24
        override fun describeContents(): Int = 0
        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeString(amount)
            dest.writeString(walletBalance)
            dest.writeString(createdAt)
            // customTitle is written last, matching the fourth readString in createFromParcel
            // below.
            dest.writeString(customTitle)
        }
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Rewards> {
                // The !! on the first and third reads enforces the non-null amount and createdAt.
                override fun createFromParcel(parcel: Parcel): Rewards = Rewards(parcel.readString()!!, parcel.readString(), parcel.readString()!!, parcel.readString())
                override fun newArray(size: Int): Array<Rewards?> = arrayOfNulls(size)
            }
        }
    }

    data class TopupExternal(
        override val amount: String,
        override val walletBalance: String?,
        override val createdAt: String,
        override val customTitle: String?,
    ) : TopupTransaction() {
        override val titleResId: Int = R.string.topup_transaction_topup
        override val subtitleResId: Int = R.string.topup_transaction_topup_title
        /**
         * Like RefundExternal, this narrows the badge to a non-null Int.
         */
        override val badgeResId: Int = R.string.topup_description_online
        override val iconResId: Int = R.drawable.ic_stars_sparks_filled_24
        override fun describeContents(): Int = 0
        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeString(amount)
            dest.writeString(walletBalance)
            dest.writeString(createdAt)
            // The same four-string layout as the other custom-title subclasses.
            dest.writeString(customTitle)
        }
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TopupExternal> {
                // Four reads in write order, with the second and fourth allowed to be null.
                override fun createFromParcel(parcel: Parcel): TopupExternal = TopupExternal(parcel.readString()!!, parcel.readString(), parcel.readString()!!, parcel.readString())
                override fun newArray(size: Int): Array<TopupExternal?> = arrayOfNulls(size)
            }
        }
    }
}
