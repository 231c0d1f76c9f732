/*
 * Holds a vehicle that Gson fills from JSON, with "_id" mapped onto id, and lets it be passed
 * through an Android Parcel. The order on the wire is brandName, then brandId, then id and
 * plateNumber. Because writeInt cannot carry a null Int, brandId is encoded as a flag followed by
 * an optional value.
 */
package my.setel.client.model.autoassistance

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Vehicle(
    @SerializedName("brandName")
    val brandName: String? = null,
    @SerializedName("brandId")
    val brandId: Int? = null,
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("plateNumber")
    val plateNumber: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(brandName)
        // A presence flag precedes the optional brand id
        if (brandId == null) {
            dest.writeInt(0)
        } else {
            // For example, brandId 7 writes 1 then 7, while null writes only 0.
            dest.writeInt(1)
            dest.writeInt(brandId)
        }
        dest.writeString(id)
        dest.writeString(plateNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Vehicle> {
        override fun createFromParcel(parcel: Parcel): Vehicle {
            // The flag is read first, and a second int is read only when the flag is nonzero;
            // reading it every time would shift id and plateNumber.
            return Vehicle(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Vehicle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Vehicle> = Creator()
    }
}
