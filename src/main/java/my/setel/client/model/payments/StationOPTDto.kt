/*
 * Holds a station's name, address and coordinates, which Gson reads from the keys name, address,
 * lat and long. It is a plain class, not a data class, so two instances with equal fields are not
 * equal. The Parcel order is name, address, latitude, longitude, and createFromParcel must read in
 * that order.
 */
package my.setel.client.model.payments

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class StationOPTDto(

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("address")
        val address: String? = null,

        @SerializedName("lat")
        val latitude: Double = 0.0,

        @SerializedName("long")
        val longitude: Double = 0.0
): Parcelable {

        companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<StationOPTDto> {
                        override fun createFromParcel(parcel: Parcel): StationOPTDto =
                                StationOPTDto(
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readDouble(),
                                        parcel.readDouble()
                                )

                        override fun newArray(size: Int): Array<StationOPTDto?> = arrayOfNulls(size)
                }
        }


        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(name)
                dest.writeString(address)
                // The coordinates are non-null doubles, so unlike the strings they are written
                // with no presence flag.
                dest.writeDouble(latitude)
                dest.writeDouble(longitude)
        }
}
