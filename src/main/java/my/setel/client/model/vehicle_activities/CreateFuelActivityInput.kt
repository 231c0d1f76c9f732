/*
 * Holds one fuel fill-up entry for a vehicle, to be sent as a request body, and lets it be passed
 * between Android components. Gson maps each property to the JSON key in its annotation. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them. Nullable
 * numbers and booleans are stored as a 0/1 presence flag followed by the value.
 */
package my.setel.client.model.vehicle_activities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreateFuelActivityInput(
    @SerializedName("vehicleId")
    val vehicleId: String = "",

    @SerializedName("activityDate")
    val activityDate: String = "",

    @SerializedName("odometer")
    val odometer: Int = 0,

    @SerializedName("fuelType")
    val fuelType: String? = null,

    @SerializedName("totalCost")
    val totalCost: Float = 0f,

    @SerializedName("isFullTank")
    val isFullTank: Boolean = false,

    @SerializedName("orderId")
    val orderId: String? = null,

    @SerializedName("fuelBrand")
    val fuelBrand: String = "petronas",

    @SerializedName("fuelPrice")
    val fuelPrice: Int? = null,

    @SerializedName("noOfLiters")
    val noOfLiters: Int? = null,

    @SerializedName("isMissedFillup")
    val isMissedFillup: Boolean? = null
) : Parcelable {

    /**
     * Mirrors the write order one field at a time. The !! on vehicleId, activityDate and fuelBrand
     * throws if the parcel held null for those strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readFloat(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(vehicleId)
            writeString(activityDate)
            writeInt(odometer)
            writeString(fuelType)
            writeFloat(totalCost)
            // The Boolean is stored as an int. The constructor reads any nonzero value as true.
            writeInt(if (isFullTank) 1 else 0)
            writeString(orderId)
            writeString(fuelBrand)
            // The flag 0 means null and no value follows, while 1 means the next int is the value.
            // For example, fuelPrice 45 writes 1 then 45, and null writes only 0.
            if (fuelPrice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(fuelPrice)
            }
            if (noOfLiters == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(noOfLiters)
            }
            if (isMissedFillup == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // A set isMissedFillup takes two ints: the flag 1, then 1 for true or 0 for false.
                writeInt(if (isMissedFillup) 1 else 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this CREATOR field to rebuild instances. newArray returns an array of nulls of
     * the given size.
     */
    companion object CREATOR : Parcelable.Creator<CreateFuelActivityInput> {
        override fun createFromParcel(parcel: Parcel): CreateFuelActivityInput {
            return CreateFuelActivityInput(parcel)
        }

        override fun newArray(size: Int): Array<CreateFuelActivityInput?> {
            return arrayOfNulls(size)
        }
    }
}
