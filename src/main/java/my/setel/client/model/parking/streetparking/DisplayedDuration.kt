/*
 * Pairs a duration amount with its unit, converts it to minutes, and carries both through a
 * Parcel. The value is written as a Serializable and the unit then writes itself, so Creator reads
 * them back in the same order.
 */
package my.setel.client.model.parking.streetparking

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class DisplayedDuration(

        @SerializedName("value") val value: BigDecimal,
        @SerializedName("unit") val unit: UnitDuration
): Parcelable {

    // converts the duration to minutes
    fun toMinutes(): BigDecimal{
        // The multiplication runs in Double and is wrapped back into BigDecimal, e.g. value 2 with
        // DAY gives 2*60*24 = 2880.
        return BigDecimal(when(unit){
            UnitDuration.MINUTE-> value.toDouble()
            UnitDuration.HOUR-> value.toDouble()*60
            UnitDuration.DAY-> value.toDouble()*60*24
        })
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(value)
        unit.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<DisplayedDuration> {
        /**
         * Reads the value first, then lets UnitDuration.CREATOR consume the unit's own data.
         */
        override fun createFromParcel(parcel: Parcel) = DisplayedDuration(
                value = parcel.readSerializable() as BigDecimal,
                unit = UnitDuration.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<DisplayedDuration?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DisplayedDuration> = Creator()
    }
}
