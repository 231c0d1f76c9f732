/*
 * Holds the server's reply after a fuel activity is created: mileage difference, efficiency
 * figures, the tank state and a message. Every field is nullable and defaults to null, so keys
 * absent from the JSON stay null. In the parcel, strings are written directly, BigDecimal and Date
 * go through Java serialization, and Int and Boolean use a 0/1 presence flag.
 */
package my.setel.client.model.vehicle_activities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.Date

data class CreateFuelActivityResponse(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("vehicleId")
    val vehicleId: String? = null,

    @SerializedName("mileageDifference")
    val mileageDifference: Int? = null,

    @SerializedName("efficiency")
    val efficiency: BigDecimal? = null,

    @SerializedName("efficiencyUnit")
    val efficiencyUnit: String? = null,

    @SerializedName("efficiencyPercentage")
    val efficiencyPercentage: BigDecimal? = null,

    @SerializedName("lastEfficiencyDate")
    val lastEfficiencyDate: Date? = null,

    @SerializedName("isFullTank")
    val isFullTank: Boolean? = null,

    @SerializedName("motivationMessage")
    val motivationMessage: String? = null

) : Parcelable {

    /**
     * The read order must match writeToParcel exactly. The casts are to nullable types because
     * readSerializable gives null back when null was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readSerializable() as BigDecimal?,
        parcel.readString(),
        parcel.readSerializable() as BigDecimal?,
        parcel.readSerializable() as Date?,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(vehicleId)
            // A null mileageDifference writes a single 0, while 320 writes 1 then 320.
            if (mileageDifference == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(mileageDifference)
            }
            // Java serialization keeps the BigDecimal's exact digits and scale, which a float
            // would not.
            writeSerializable(efficiency)
            writeString(efficiencyUnit)
            writeSerializable(efficiencyPercentage)
            writeSerializable(lastEfficiencyDate)
            if (isFullTank == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The result is two ints, 1,1 for true or 1,0 for false, while null writes only 0.
                writeInt(if (isFullTank) 1 else 0)
            }
            writeString(motivationMessage)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateFuelActivityResponse> {
        override fun createFromParcel(parcel: Parcel): CreateFuelActivityResponse {
            return CreateFuelActivityResponse(parcel)
        }

        override fun newArray(size: Int): Array<CreateFuelActivityResponse?> {
            return arrayOfNulls(size)
        }
    }
}
