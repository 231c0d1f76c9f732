package my.setel.client.model.ev_charging

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Charging point status counts by status
 *
 * @param available Count of available charging points
 * @param occupied Count of charging points being occupied/charging.
 * @param maintenance Count of charging points which are unable to be used
 *
 */
data class ChargerStatusCounts(
        @SerializedName("available") val available: Int = 0,
        @SerializedName("occupied") val occupied: Int = 0,
        @SerializedName("maintenance") val maintenance: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Three ints with no null markers, since every count is a non-null Int that defaults to zero.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(available)
            writeInt(occupied)
            writeInt(maintenance)
        }
    }

    /**
     * The read order must match the write order: available, occupied, maintenance.
     */
    companion object CREATOR : Parcelable.Creator<ChargerStatusCounts> {
        override fun createFromParcel(parcel: Parcel): ChargerStatusCounts {
            return ChargerStatusCounts(
                    available = parcel.readInt(),
                    occupied = parcel.readInt(),
                    maintenance = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ChargerStatusCounts?> {
            return arrayOfNulls(size)
        }
    }
}
