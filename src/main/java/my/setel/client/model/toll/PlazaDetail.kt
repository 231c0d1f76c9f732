/*
 * Holds one toll plaza record (plaza and lane ids, time, name and a GPS pair) that Gson fills from
 * JSON and Android passes between components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, since a Parcel stores values
 * by position rather than by name.
 */
package my.setel.client.model.toll

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class PlazaDetail(
  @SerializedName("plazaId")
  val plazaId: String? = null,

  @SerializedName("laneId")
  val laneId: String? = null,

  @SerializedName("time")
  val time: Date? = null,

  @SerializedName("plazaName")
  val plazaName: String? = null,

  @SerializedName("plazaGpsCoordinates")
  val plazaGpsCoordinates: List<Double>? = null
) : Parcelable {

  /**
   * Index 0 is read as latitude, and getOrNull returns null for a null or empty list instead of
   * throwing.
   */
  val latitude: Double?
    get() = plazaGpsCoordinates?.getOrNull(0)

  /**
   * Index 1 is read as longitude, so a one-element list gives a latitude but a null longitude.
   */
  val longitude: Double?
    get() = plazaGpsCoordinates?.getOrNull(1)

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(plazaId)
    dest.writeString(laneId)
    dest.writeSerializable(time)
    dest.writeString(plazaName)

    // A leading 0 marks a missing coordinate list, 1 is followed by its size and values
    if (plazaGpsCoordinates == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(plazaGpsCoordinates.size)
      for (i in plazaGpsCoordinates) {
        dest.writeDouble(i)
      }
    }
  }

  class Creator : Parcelable.Creator<PlazaDetail> {

    override fun createFromParcel(parcel: Parcel): PlazaDetail {
      val plazaId = parcel.readString()
      val laneId = parcel.readString()
      val time = parcel.readSerializable() as Date?
      val plazaName = parcel.readString()

      var plazaGpsCoordinates: ArrayList<Double>? = null
      // Any nonzero flag means a size and its doubles follow; skipping or reordering these reads
      // would shift every value after them.
      if (parcel.readInt() != 0) {
        val size = parcel.readInt()
        plazaGpsCoordinates = ArrayList<Double>(size)
        for (i in 0 until size) {
          plazaGpsCoordinates.add(parcel.readDouble())
        }
      }

      return PlazaDetail(
        plazaId, laneId, time, plazaName, plazaGpsCoordinates
      )
    }

    override fun newArray(size: Int): Array<PlazaDetail?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    /**
     * JvmField exposes CREATOR as a plain static field, which Android's Parcelable lookup
     * requires.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<PlazaDetail> = Creator()
  }
}
