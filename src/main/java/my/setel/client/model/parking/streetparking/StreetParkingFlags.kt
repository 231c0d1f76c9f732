/*
 * Holds seven optional Boolean flags decoded by Gson and moves them through an Android Parcel.
 * Each flag is written as a presence int, 0 for null, or 1 followed by 1 for true and 0 for false.
 * A fully set object therefore takes fourteen ints and an all-null one takes seven.
 * createFromParcel reads the pairs by position in declaration order, so adding, removing or
 * reordering a property means changing both methods together.
 */
package my.setel.client.model.parking.streetparking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StreetParkingFlags(
  @SerializedName("isPushedExpiredSessionEvent")
  val isPushedExpiredSessionEvent: Boolean? = null,
  @SerializedName("isPushedExtendSessionEvent")
  val isPushedExtendSessionEvent: Boolean? = null,
  @SerializedName("isCircleTransaction")
  val isCircleTransaction: Boolean? = null,
  @SerializedName("isAuthorizedPayment")
  val isAuthorizedPayment: Boolean? = null,
  @SerializedName("isSentToParkingVendor")
  val isSentToParkingVendor: Boolean? = null,
  @SerializedName("isCapturedTransaction")
  val isCapturedTransaction: Boolean? = null,
  @SerializedName("isExtendedSession")
  val isExtendedSession: Boolean? = null
) : Parcelable {

  /**
   * The write order follows declaration order, which the positional constructor call in
   * createFromParcel depends on.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (isPushedExpiredSessionEvent == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (isPushedExpiredSessionEvent) 1 else 0)
    }
    if (isPushedExtendSessionEvent == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (isPushedExtendSessionEvent) 1 else 0)
    }
    if (isCircleTransaction == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (isCircleTransaction) 1 else 0)
    }
    if (isAuthorizedPayment == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (isAuthorizedPayment) 1 else 0)
    }
    if (isSentToParkingVendor == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (isSentToParkingVendor) 1 else 0)
    }
    if (isCapturedTransaction == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (isCapturedTransaction) 1 else 0)
    }
    if (isExtendedSession == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (isExtendedSession) 1 else 0)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Naming the companion CREATOR gives the class the static CREATOR field Android needs to rebuild
   * instances.
   */
  companion object CREATOR : Parcelable.Creator<StreetParkingFlags> {
    override fun createFromParcel(parcel: Parcel): StreetParkingFlags {
      return StreetParkingFlags(
        if (parcel.readInt() == 0) {
          null
        } else parcel.readInt() != 0,
        if (parcel.readInt() == 0) {
          null
        } else parcel.readInt() != 0,
        if (parcel.readInt() == 0) {
          null
        } else parcel.readInt() != 0,
        if (parcel.readInt() == 0) {
          null
        } else parcel.readInt() != 0,
        if (parcel.readInt() == 0) {
          null
        } else parcel.readInt() != 0,
        if (parcel.readInt() == 0) {
          null
        } else parcel.readInt() != 0,
        if (parcel.readInt() == 0) {
          null
        } else parcel.readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<StreetParkingFlags?> {
      return arrayOfNulls(size)
    }
  }
}
