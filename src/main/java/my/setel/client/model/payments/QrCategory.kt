/*
 * Maps the QR category, POS or P2P, from JSON and from parcels, and keeps each category's
 * two-digit code in value.
 */
package my.setel.client.model.payments

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class QrCategory(val value: String) : Parcelable {
    @SerializedName(value = "POS", alternate = ["01"])
    POS("01"),

    @SerializedName(value = "P2P", alternate = ["02"])
    P2P("02");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        /**
         * Looks up the two-digit code and falls back to POS for any unknown code. For example,
         * fromValue("02") gives P2P and fromValue("99") gives POS.
         */
        fun fromValue(text: String): QrCategory {
            return values().firstOrNull { value -> value.value == text } ?: POS
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<QrCategory> {
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<QrCategory?>(size)
        }
    }
}
