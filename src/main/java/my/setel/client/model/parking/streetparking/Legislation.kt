/*
 * Carries a legislation name and detail text, both optional, for JSON parsing and Parcel
 * transport. Each string is written and read in the same order, and a null string round-trips as
 * null.
 */
package my.setel.client.model.parking.streetparking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Legislation(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("detail")
    val detail: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Detail must stay second, because createFromParcel reads the strings in the order they
        // were written.
        dest.writeString(name)
        dest.writeString(detail)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Legislation> {
        override fun createFromParcel(parcel: Parcel): Legislation {
            return Legislation(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Legislation?> {
            return arrayOfNulls(size)
        }
    }
}
