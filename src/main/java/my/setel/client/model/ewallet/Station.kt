/*
 * Carries a station's name, active flag and status from Gson and through an Android Parcel, and
 * writeToParcel and Creator share one field order.
 */
package my.setel.client.model.ewallet

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Station(
  @SerializedName("name") val name: String?,
  @SerializedName("isActive") val isActive: Boolean?,
  @SerializedName("status") val status: String?
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(name)
    // A null flag writes a single 0, false writes 1 then 0, and true writes 1 then 1. Creator
    // reads the second int only when the first is nonzero.
    if (isActive == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(if (isActive) 1 else 0)
    }
    writeString(status)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Station> = Creator()
  }

  class Creator : Parcelable.Creator<Station> {
    override fun createFromParcel(parcel: Parcel): Station = Station(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    )

    override fun newArray(size: Int): Array<Station?> {
      return arrayOfNulls(size)
    }
  }
}
