/*
 * Holds an optional hourly rate, parsed by Gson and stored in a Parcel as a single serialized
 * BigDecimal. A null rate is written as null and comes back as null.
 */
package my.setel.client.model.parking.streetparking

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class FeeRate(
    @SerializedName("hourlyRate")
    val hourlyRate: BigDecimal? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(hourlyRate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeeRate> {
        override fun createFromParcel(parcel: Parcel): FeeRate {
            // The nullable cast keeps a missing rate as null instead of throwing.
            return FeeRate(parcel.readSerializable() as BigDecimal?)
        }

        override fun newArray(size: Int): Array<FeeRate?> {
            return arrayOfNulls(size)
        }
    }
}
