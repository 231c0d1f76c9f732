/*
 * Carries the loyalty points earned, which Gson reads from JSON, and lets the value pass between
 * Android components as a Parcelable.
 */
package my.setel.client.model.parking.streetparking

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

data class Loyalty(
    @SerializedName("earnedPoint")
    val earnedPoint: BigDecimal? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the BigDecimal with Java serialization, so a null value is written too and comes
        // back as null.
        parcel.writeSerializable(earnedPoint)
    }

    class Creator : Parcelable.Creator<Loyalty> {
        override fun createFromParcel(parcel: Parcel): Loyalty {
            // Reads the single value back in the order it was written; the nullable cast lets null
            // through.
            return Loyalty(parcel.readSerializable() as BigDecimal?)
        }

        override fun newArray(size: Int): Array<Loyalty?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Loyalty> = Creator()
    }
}
