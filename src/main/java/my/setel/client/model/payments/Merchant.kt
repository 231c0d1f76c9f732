/*
 * Carries a merchant record between Android components by flattening it into a Parcel and
 * rebuilding it. writeToParcel emits the fields in declaration order, and the nested Creator reads
 * them back in exactly that order, so the two methods form one layout that must change together.
 * Nested company and station objects are handed to their own writeToParcel and CREATOR. The
 * CREATOR in the companion is what Android uses to rebuild instances.
 */
package my.setel.client.model.payments

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Parcelable model of a merchant; every field is nullable and defaults to null, so a partly filled
 * or empty instance is valid. merchantCategoryCode carries no SerializedName name and is still written to and
 * read from the parcel.
 */
data class Merchant(
    @field:SerializedName("isSupportedPaymentMethod")
    val isSupportedPaymentMethod: Boolean? = null,

    @field:SerializedName("merchantId")
    val merchantId: String? = null,

    @field:SerializedName("isEnabled")
    val isEnabled: Boolean? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("isChangeable")
    val isChangeable: Boolean? = null,

    @field:SerializedName("isPaymentEnabled")
    val isPaymentEnabled: Boolean? = null,

    @field:SerializedName("company")
    val company: Company? = null,

    @field:SerializedName("station")
    val station: Station? = null,

    @field:SerializedName("isSupportedForSubsidyFuelling")
    val isSupportedForSubsidyFuelling: Boolean? = null,

    val merchantCategoryCode: String? = null
) : Parcelable {

    // Nullable values are written as a presence flag (0 or 1) followed by the value itself.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null Boolean writes only the flag 0, so the reader must skip its value read. For
        // example, isSupportedPaymentMethod = false writes 1 then 0, while null writes just 0.
        if (isSupportedPaymentMethod == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isSupportedPaymentMethod) 1 else 0)
        }
        // writeString records null itself, so strings need no presence flag.
        dest.writeString(merchantId)
        if (isEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isEnabled) 1 else 0)
        }
        dest.writeString(name)
        if (isChangeable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isChangeable) 1 else 0)
        }
        if (isPaymentEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isPaymentEnabled) 1 else 0)
        }
        // After the flag, company is written inline by its own writeToParcel, and Creator rebuilds
        // it with Company.CREATOR at the same position, so both sides depend on Company's layout.
        if (company == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            company.writeToParcel(dest, flags)
        }
        if (station == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            station.writeToParcel(dest, flags)
        }
        if (isSupportedForSubsidyFuelling == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isSupportedForSubsidyFuelling) 1 else 0)
        }
        dest.writeString(merchantCategoryCode)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors needing special handling.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Merchant> {
        override fun createFromParcel(parcel: Parcel): Merchant {
            // Kotlin evaluates these arguments left to right, so each read takes the next value in
            // write order, and each flag read decides whether the value read after it happens at
            // all. The subsidy-fuelling check tests != 0 instead of == 0 but maps the flag to the
            // same result.
            return Merchant(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else Company.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Station.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString()
            )
        }

        /**
         * Android calls this to allocate typed arrays, and every entry starts as null.
         */
        override fun newArray(size: Int): Array<Merchant?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Merchant> = Creator()
    }
}
