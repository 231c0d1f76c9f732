/*
 * Holds one parking zone's session limit and fee amounts, filled from JSON through the Gson field
 * names and passed between Android components as a Parcel. writeToParcel and createFromParcel must
 * handle the five fields in the same order: name, optional max hours, standard fee, additional
 * fee, then the flag. Changing the order or the encoding on one side and not the other would
 * misread every later field.
 */
package my.setel.client.model.parking.streetparking

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class EzklParkingZone(
    @SerializedName("zone")
    val zoneName: String? = null,
    @SerializedName("maxHoursPerSession")
    val maxHoursPerSession: Int? = null,
    @SerializedName("standardFee")
    val standardFeeRate: BigDecimal = BigDecimal.ZERO,
    @SerializedName("additionalFee")
    val additionalFee: BigDecimal = BigDecimal.ZERO,
    @SerializedName("isSubSequent")
    val isSubSequent: Boolean = false
) : Parcelable {
    /**
     * Uses BigDecimal equality, which also compares scale, so a standard fee of 1.0 and an
     * additional fee of 1.00 count as different rates.
     */
    val hasDifferentRates: Boolean
        get() = standardFeeRate != additionalFee

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(zoneName)
        // A presence flag precedes the optional value
        if (maxHoursPerSession == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxHoursPerSession)
        }
        dest.writeSerializable(standardFeeRate)
        dest.writeSerializable(additionalFee)
        // The boolean travels as an int, and any nonzero value reads back as true.
        dest.writeInt(if (isSubSequent) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EzklParkingZone> {
        override fun createFromParcel(parcel: Parcel): EzklParkingZone {
            // Arguments are read in the order they were written; the second argument reads the
            // presence flag first, then the value only when the flag is nonzero.
            return EzklParkingZone(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<EzklParkingZone?> {
            return arrayOfNulls(size)
        }
    }
}
