/*
 * Holds one parking duration option with its amount, optional hourly rate and end time. Gson fills
 * it from JSON by the serialized names, and it can pass between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must handle the fields in the same order,
 * and the nested DisplayedDuration is written and read in the middle by its own parcel code.
 */
package my.setel.client.model.parking.streetparking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.Date

data class DurationData(
        @SerializedName("value")
        val value: BigDecimal,

        @SerializedName("isAvailable")
        val isAvailable: Boolean? = null,

        @SerializedName("hourlyRate")
        val hourlyRate: BigDecimal? = null,

        @SerializedName("estimatedAmount")
        val estimatedAmount: BigDecimal,

        @SerializedName("displayedDuration")
        val displayedDuration: DisplayedDuration,

        @SerializedName("isParkingForRemainingDayTime")
        val isParkingForRemainingDayTime: Boolean? = false,

        @SerializedName("isOneDayParking")
        val isOneDayParking: Boolean? = false,

        @SerializedName("estimatedEndTime")
        val estimatedEndTime: Date? = null,

        val isSelected: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DurationData> = DurationData.Creator()
    }

    class Creator : Parcelable.Creator<DurationData> {
        override fun createFromParcel(parcel: Parcel): DurationData {
            // Arguments are read in the exact order writeToParcel writes them. Each nullable
            // Boolean reads a presence flag first and reads the value int only when that flag is
            // non-zero.
            return DurationData(
                    parcel.readSerializable() as BigDecimal,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readSerializable() as BigDecimal,
                    DisplayedDuration.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readSerializable() as Date?,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<DurationData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(value)

        // A nullable Boolean takes one or two ints: null writes 0, true writes 1 then 1, and false
        // writes 1 then 0, so the reader can tell null from false.
        if (isAvailable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isAvailable) 1 else 0)
        }

        dest.writeSerializable(hourlyRate)
        dest.writeSerializable(estimatedAmount)
        displayedDuration.writeToParcel(dest, flags)

        if (isParkingForRemainingDayTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isParkingForRemainingDayTime) 1 else 0)
        }

        if (isOneDayParking == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isOneDayParking) 1 else 0)
        }

        dest.writeSerializable(estimatedEndTime)
        // isSelected has no @SerializedName but still travels through the parcel, so the selection
        // state is kept when the object is passed on.
        dest.writeInt(if (isSelected) 1 else 0)
    }
}
