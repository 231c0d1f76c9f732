/*
 * Holds a company's ID and its payment-enabled flag, both nullable, as read from JSON. It parcels
 * them as a string followed by a presence flag and value for the Boolean, and CREATOR reads them
 * back in that order.
 */
package my.setel.client.model.payments

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Company(
        @SerializedName("companyId")
        val companyId: String? = null,
        @SerializedName("isPaymentEnabled")
        val isPaymentEnabled: Boolean? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(companyId)
        // null writes 0, true writes 1 then 1, and false writes 1 then 0.
        isPaymentEnabled?.let {
            dest.writeInt(1)
            dest.writeInt(if (isPaymentEnabled) 1 else 0)
        } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Company> {
        override fun createFromParcel(parcel: Parcel): Company {
            // Kotlin evaluates arguments left to right, so the string is read before the flag,
            // which matches the write order. The value int is read only when the flag is nonzero.
            return Company(
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
            )
        }

        override fun newArray(size: Int): Array<Company?> {
            return arrayOfNulls(size)
        }
    }
}
