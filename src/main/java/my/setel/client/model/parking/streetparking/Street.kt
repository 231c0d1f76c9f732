/*
 * Holds a street's id, name and express-parking flag as decoded by Gson, and moves them through an
 * Android Parcel. Each nullable field is written as a presence int, 0 for null or 1 for present,
 * then its value; createFromParcel must read the same fields in the same order.
 */
package my.setel.client.model.parking.streetparking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Street(
  @SerializedName("streetId")
  val streetId: Int? = null,
  @SerializedName("streetName")
  val streetName: String? = null,
  @SerializedName("streetIsExpressParking")
  val streetIsExpressParking: Boolean? = null
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (streetId == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(streetId)
    }
    parcel.writeString(streetName)
    if (streetIsExpressParking == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // The Boolean travels as an int: true is written as 1, and any non-zero value reads back as
      // true.
      parcel.writeInt(if (streetIsExpressParking) 1 else 0)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Naming the companion CREATOR gives the class the static CREATOR field Android looks up to
   * rebuild instances.
   */
  companion object CREATOR : Parcelable.Creator<Street> {
    override fun createFromParcel(parcel: Parcel): Street {
      return Street(
        if (parcel.readInt() == 0) {
          null
        } else parcel.readInt(), parcel.readString(),
        if (parcel.readInt() == 0) {
          null
        } else parcel.readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<Street?> {
      return arrayOfNulls(size)
    }
  }
}
