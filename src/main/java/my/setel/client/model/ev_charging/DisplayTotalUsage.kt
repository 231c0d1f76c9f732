/*
 * Holds a charging session's total usage, a day-to-second duration and an energy amount, for Gson
 * JSON mapping and Android parceling. writeToParcel and the Creator must keep the same field
 * order: the duration flag and its fields first, then energy.
 */
package my.setel.client.model.ev_charging

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class DisplayTotalUsage (

    @SerializedName("duration")
    val duration: DurationInSecondsPrecision? = null,

    @SerializedName("energy")
    val energy: BigDecimal? = null,

) : Parcelable {
    companion object {
        @JvmField @Suppress("unused")
        val CREATOR: Parcelable.Creator<DisplayTotalUsage> = Creator()
    }

    class Creator : Parcelable.Creator<DisplayTotalUsage> {
        /**
         * A zero flag means the duration was null, so no nested fields follow; otherwise the
         * nested Creator consumes them.
         */
        override fun createFromParcel(source: Parcel): DisplayTotalUsage = DisplayTotalUsage(
            if (source.readInt() == 0) null else DurationInSecondsPrecision.CREATOR.createFromParcel(source),
            source.readSerializable() as BigDecimal?)
        override fun newArray(size: Int): Array<DisplayTotalUsage?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (duration == null) {
            writeInt(0)
        } else {
            writeInt(1)
            duration.writeToParcel(this, flags)
        }
        writeSerializable(energy)
    }
}
