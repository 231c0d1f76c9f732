/*
 * Holds parking operation hours: from and to values kept as strings, plus from and to times as
 * Dates for the current day, all filled by Gson from the matching keys. Parcelling writes the two
 * strings and then the two Dates as Serializable values. createFromParcel must read them in that
 * exact order.
 */
package my.setel.client.model.parking.streetparking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Settings(
    @SerializedName("operationFrom")
    val operationFrom: String? = null,
    @SerializedName("operationTo")
    val operationTo: String? = null,
    @SerializedName("operationFromInCurrentDay")
    val operationFromInCurrentDay: Date? = null,
    @SerializedName("operationToInCurrentDay")
    val operationToInCurrentDay: Date? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(operationFrom)
        dest.writeString(operationTo)
        // writeSerializable accepts a null Date, and readSerializable returns null for it, so the
        // cast to Date? keeps null intact.
        dest.writeSerializable(operationFromInCurrentDay)
        dest.writeSerializable(operationToInCurrentDay)
    }

    companion object CREATOR : Parcelable.Creator<Settings> {
        override fun createFromParcel(parcel: Parcel) = Settings(
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as Date?,
            parcel.readSerializable() as Date?
        )

        override fun newArray(size: Int) = Array<Settings?>(size) { null }
    }
}
