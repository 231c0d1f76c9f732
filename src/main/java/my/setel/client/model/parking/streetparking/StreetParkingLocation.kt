/*
 * Stores coordinates as a list of number lists decoded by Gson and parcels them as nested,
 * length-prefixed arrays of doubles. After a 0/1 presence int, the writer puts the outer count,
 * then for each inner list its own count and its values, so inner lists of different lengths
 * round-trip.
 */
package my.setel.client.model.parking.streetparking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StreetParkingLocation(
  @SerializedName("coordinates")
  val coordinates: List<List<Double>>? = null
) : Parcelable {

  /**
   * For example [[101.7, 3.1]] writes 1, 1, 2, 101.7, 3.1; null writes just 0 and returns.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (coordinates == null) {
      parcel.writeInt(0)
      return
    }
    parcel.writeInt(1)
    parcel.writeInt(coordinates.size)
    for (point in coordinates) {
      parcel.writeInt(point.size)
      for (value in point) {
        parcel.writeDouble(value)
      }
    }
  }


  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<StreetParkingLocation> {
    override fun createFromParcel(parcel: Parcel): StreetParkingLocation {
      return StreetParkingLocation(
        if (parcel.readInt() == 0) {
          null
        } else {
          // List capacities come from the written counts, and the loops read exactly that many
          // entries, so the parcel position ends where the writer stopped.
          var listSize: Int
          listSize = parcel.readInt()
          val arrayList: java.util.ArrayList<List<Double>> = java.util.ArrayList<List<Double>>(listSize)
          var index: Int = 0
          while (index < listSize) {
            var innerSize: Int
            innerSize = parcel.readInt()
            val innerList: java.util.ArrayList<Double> = java.util.ArrayList<Double>(innerSize)
            var innerIndex: Int = 0
            while (innerIndex < innerSize) {
              innerList.add(parcel.readDouble())
              innerIndex = innerIndex + 1
            }
            arrayList.add(innerList)
            index = index + 1
          }
          arrayList
        }
      )
    }

    override fun newArray(size: Int): Array<StreetParkingLocation?> {
      return arrayOfNulls(size)
    }
  }
}
