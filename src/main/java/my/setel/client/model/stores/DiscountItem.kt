/*
 * Holds a discounted catalogue item that Gson fills by the serialized names and that moves between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor mirror each other,
 * and CREATOR rebuilds instances from a parcel.
 */
package my.setel.client.model.stores

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

public data class DiscountItem(
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("itemId")
    val itemId: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("itemName")
    val itemName: String? = null,
    @SerializedName("variationId")
    val variationId: String? = null,
    @SerializedName("originalPrice")
    val originalPrice: BigDecimal? = null,
    @SerializedName("barcodes")
    val barcodes: List<String>? = null,
    @SerializedName("image")
    val image: List<CatalogueItemImage>? = null
) : Parcelable {

  /**
   * Returns the first barcode, or an empty string when barcodes is null or empty.
   */
  public fun getBarcode(): String = barcodes?.getOrNull(0).orEmpty()

  /**
   * Reads fields in exactly the order writeToParcel writes them; changing either side alone shifts
   * every later field.
   */
  constructor(parcel: Parcel) : this(
      id = parcel.readString(),
      itemId = parcel.readString(),
      name = parcel.readString(),
      itemName = parcel.readString(),
      variationId = parcel.readString(),
      originalPrice = parcel.readSerializable()?.let { it as BigDecimal },
      barcodes = parcel.createStringArrayList(),
      image = if (parcel.readInt() != 0) {
        ArrayList<CatalogueItemImage>().apply {
          val size = parcel.readInt()
          repeat(size) {
            add(parcelableCreator<CatalogueItemImage>().createFromParcel(parcel))
          }
        }
      } else null
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      writeString(id)
      writeString(itemId)
      writeString(name)
      writeString(itemName)
      writeString(variationId)
      writeSerializable(originalPrice)
      writeStringList(barcodes)
      // Example: two images are written as 1, then 2, then each image's own fields.
      if (image == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(image.size)
        image.forEach {
          it.writeToParcel(parcel, flags)
        }

      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  public companion object CREATOR : Parcelable.Creator<DiscountItem> {
    override fun createFromParcel(parcel: Parcel): DiscountItem {
      return DiscountItem(parcel)
    }

    override fun newArray(size: Int): Array<DiscountItem?> {
      return arrayOfNulls(size)
    }
  }

}
