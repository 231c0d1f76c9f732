/*
 * Holds the minimum and maximum quantity allowed for an item, defaulting to 0 and 1, and parcels
 * them as two ints.
 */
package my.setel.client.model.stores

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

public data class ItemQuantityRule(
    @SerializedName("min")
    val min: Int = 0,
    @SerializedName("max")
    val max: Int = 1
) : Parcelable {

  /**
   * Reads min then max, the order writeToParcel writes them, so the two must change together.
   */
  constructor(parcel: Parcel) : this(
      parcel.readInt(),
      parcel.readInt())

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(min)
    parcel.writeInt(max)
  }

  override fun describeContents(): Int {
    return 0
  }

  public companion object CREATOR : Parcelable.Creator<ItemQuantityRule> {
    override fun createFromParcel(parcel: Parcel): ItemQuantityRule {
      return ItemQuantityRule(parcel)
    }

    override fun newArray(size: Int): Array<ItemQuantityRule?> {
      return arrayOfNulls(size)
    }
  }
}
