/*
 * Carries a sub-merchant's optional name from JSON and through Android Parcels. writeToParcel and
 * the CREATOR handle the same single string, so an equal instance is rebuilt.
 */
package my.setel.client.model.payments

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubMerchant(
    @SerializedName("name")
    val name: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SubMerchant> {
        /**
         * Reads back the one string that writeToParcel wrote, and a null name comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): SubMerchant =
            SubMerchant(
                parcel.readString()
            )

        override fun newArray(size: Int): Array<SubMerchant?> =
            arrayOfNulls(size)
    }
}
