package my.setel.client.model.autoassistance

import android.os.Parcel
import android.os.Parcelable

import u5.c_2

data class Vehicle(
    @c_2("brandName")
    val brandName: String? = null,
    @c_2("brandId")
    val brandId: Int? = null,
    @c_2("_id")
    val id: String? = null,
    @c_2("plateNumber")
    val plateNumber: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(brandName)
        // A presence flag precedes the optional brand id
        if (brandId == null) {
            // Without this flag a null brand id could not be told apart from a real id of 0.
            dest.writeInt(0)
        } else {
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
            // Strings and the flagged int must be read in write order.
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
