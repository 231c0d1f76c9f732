/*
 * A merchant record with an id, a name and contact details, filled from JSON by Gson and passed
 * between Android components through a hand-written Parcel format.
 */
package my.setel.client.model.payments

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class POSMerchant(

    @SerializedName("id")
    val id: String = "",

    @SerializedName("name")
    val name: String = "",

    @SerializedName("contactInfo")
    val info: ContactInfo = ContactInfo()
) : Parcelable {

    /**
     * Fields go out in a fixed order (id, name, then the contact info written inline), and
     * createFromParcel reads them back in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        info.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<POSMerchant> {
        override fun createFromParcel(parcel: Parcel): POSMerchant {
            // The arguments are positional, and `!!` throws if either string was written as null.
            return POSMerchant(
                parcel.readString()!!,
                parcel.readString()!!,
                parcelableCreator<ContactInfo>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<POSMerchant?> {
            return arrayOfNulls(size)
        }
    }

}
