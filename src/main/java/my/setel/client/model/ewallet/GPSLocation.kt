/*
 * Holds a latitude and longitude as nullable strings that Gson fills from the "lat" and "lng" keys
 * and that can be sent through an Android Parcel. writeToParcel writes lat then lng, and Creator
 * reads them back in the same order, so the two must change together.
 */
package my.setel.client.model.ewallet

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GPSLocation(
    @SerializedName("lat") val lat: String? = null,
    @SerializedName("lng") val lng: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(lat)
        writeString(lng)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GPSLocation> = Creator()
    }

    class Creator : Parcelable.Creator<GPSLocation> {
        override fun createFromParcel(parcel: Parcel): GPSLocation = GPSLocation(
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<GPSLocation?> {
            return arrayOfNulls(size)
        }
    }
}
