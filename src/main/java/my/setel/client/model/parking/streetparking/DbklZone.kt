/*
 * Holds one street-parking zone as read by Gson from the keys in its SerializedName annotations,
 * and lets it be passed between Android components through a Parcel. writeToParcel writes the
 * fields in a fixed order and Creator.createFromParcel reads them back in exactly that order, so
 * any change to one must be mirrored in the other. The CREATOR field is what the Android framework
 * uses to rebuild instances.
 */
package my.setel.client.model.parking.streetparking

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

/**
 * Zone Information from Dbkl API
 */
data class DbklZone(
    @SerializedName("zoneId")
    val zoneId: Int? = null,
    @SerializedName("zoneName")
    val zoneName: String? = null,
    @SerializedName("monthlyPassAmount")
    val monthlyPassAmount: BigDecimal? = BigDecimal.ZERO,
    @SerializedName("priority")
    val priority: Int? = null,
    @SerializedName("numberOfDays")
    val numberOfDays: Int? = null,
    @SerializedName("allowedZoneIds")
    val allowedZoneIds: List<Int>? = null
) : Parcelable {

  // Nullable values are written as a 0/1 presence flag followed by the value
  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (zoneId == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(zoneId)
    }
    dest.writeString(zoneName)
    dest.writeSerializable(monthlyPassAmount)
    if (priority == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(priority)
    }
    if (numberOfDays == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(numberOfDays)
    }
    // A null list writes only the 0 flag and returns early, so the reader leaves allowedZoneIds
    // null.
    if (allowedZoneIds == null) {
      dest.writeInt(0)
      return
    }
    dest.writeInt(1)
    // The size goes before the elements so the reader knows how many ints to take, e.g. [3, 7] is
    // written as 1, 2, 3, 7.
    dest.writeInt(allowedZoneIds.size)
    for (allowedZoneId in allowedZoneIds) {
      dest.writeInt(allowedZoneId)
    }
  }

  override fun describeContents() = 0

  class Creator : Parcelable.Creator<DbklZone> {
    override fun createFromParcel(parcel: Parcel): DbklZone {
      // A flag of 0 means the field was null and no value follows, so the second readInt is
      // skipped.
      val zoneId = if (parcel.readInt() == 0) null else parcel.readInt()
      val zoneName = parcel.readString()
      // The cast is nullable because a null monthlyPassAmount was written as a null Serializable.
      val monthlyPassAmount = parcel.readSerializable() as BigDecimal?
      val priority = if (parcel.readInt() == 0) null else parcel.readInt()
      val numberOfDays = if (parcel.readInt() == 0) null else parcel.readInt()
      var allowedZoneIds: ArrayList<Int>? = null
      if (parcel.readInt() != 0) {
        val size = parcel.readInt()
        allowedZoneIds = ArrayList(size)
        var i = 0
        // Reads exactly size ints; a size of 0 gives an empty list rather than null.
        while (i != size) {
          allowedZoneIds.add(parcel.readInt())
          i++
        }
      }
      return DbklZone(
          zoneId = zoneId,
          zoneName = zoneName,
          monthlyPassAmount = monthlyPassAmount,
          priority = priority,
          numberOfDays = numberOfDays,
          allowedZoneIds = allowedZoneIds
      )
    }

    override fun newArray(size: Int): Array<DbklZone?> {
      return arrayOfNulls(size)
    }

  }

  companion object {

    /**
     * JvmField makes CREATOR a plain static field, which the framework looks up by name.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<DbklZone> = Creator()
  }
}
