/*
 * Models a discount or combo for catalogue items, read from JSON through Gson field names and
 * passed between Android components as a Parcelable. Two derived properties choose a display name
 * and an image URL from the server fields. writeToParcel and CREATOR.createFromParcel must stay in
 * lockstep. Each nullable non-string field goes out as a 0/1 presence int followed by its value,
 * and each list as flag, size, then elements. The reader must consume them in exactly that order
 * and shape.
 */
package my.setel.client.model.stores

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class CatalogueItemDiscount(
    @SerializedName("id") val id: String? = null,
    @SerializedName("type") val type: DiscountTypeEnum? = null,
    @SerializedName("bundlePrice") val bundlePrice: BigDecimal? = null,
    @SerializedName("maxOriginalPrice") val maxOriginalPrice: BigDecimal? = null,
    @SerializedName("value") val value: BigDecimal? = null,
    @SerializedName("priority") val priority: Int? = Int.MAX_VALUE + 0,
    @SerializedName("stopAtThis") val stopAtThis: Boolean? = false,
    @SerializedName("minBundleQuantity") val minBundleQuantity: Int? = 1,
    @SerializedName("displayTitle") val displayTitle: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("displayName") val displayName: String? = null,
    @SerializedName("bundleConfigs") val bundleConfigs: kotlin.collections.List<DiscountBundleConfig>? = null,
    @SerializedName("images") val images: kotlin.collections.List<CatalogueItemImage>? = null,
    var selectedQuantity: Int = 0,
    // How many of this combo the cart holds; set from the cart, not sent by the server.
    val comboItemCount: Int = 0
) :
    Parcelable {

    /**
     * A null or empty displayName falls back to name, so displayName "" with name "Combo A" yields
     * "Combo A".
     */
    val discountName: String?
        get() = displayName?.takeIf { it.isNotEmpty() } ?: name

    // Image with the lowest priority value, falling back to the first combo item's image
    val imageUrl: String?
        get() {
            // minByOrNull gives null for an empty list and keeps the first image on ties. A
            // winning image whose imageUrl is null also triggers the combo fallback.
            return images?.minByOrNull { it.priority }?.imageUrl ?: firstItemInComboImageUrl()
        }

    private fun firstItemInComboImageUrl(): String? {
        // Every hop is null-safe, so any null or empty list along the chain returns null.
        return bundleConfigs?.firstOrNull()?.availableItems?.firstOrNull()?.image?.firstOrNull()?.imageUrl
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            if (type == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The enum is written by constant name and read back with valueOf, which throws if
                // the reading side lacks that name.
                writeString(type.name)
            }
            // writeSerializable accepts null itself, so the BigDecimal fields need no presence
            // flag.
            writeSerializable(bundlePrice)
            writeSerializable(maxOriginalPrice)
            writeSerializable(value)
            if (priority == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(priority)
            }
            if (stopAtThis == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // A present Boolean takes two ints, so stopAtThis = false writes 1 then 0.
                writeInt((if (stopAtThis) 1 else 0))
            }
            if (minBundleQuantity == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(minBundleQuantity)
            }
            writeString(displayTitle)
            writeString(name)
            writeString(displayName)
            if (bundleConfigs == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(bundleConfigs.size)
                bundleConfigs.forEach {
                    // Elements are written inline with no per-item marker, so the reader depends
                    // on the size written just before.
                    it.writeToParcel(this, flags)
                }
            }
            if (images == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(images.size)
                images.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            // These two non-null counts are written last with no flag, matching the final two
            // reads.
            writeInt(selectedQuantity)
            writeInt(comboItemCount)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CatalogueItemDiscount> = object : Parcelable.Creator<CatalogueItemDiscount> {
            // Kotlin evaluates constructor arguments left to right, so the reads below run in the
            // same order as the writes. Each readInt() == 0 check consumes the presence flag
            // before the value.
            override fun createFromParcel(source: Parcel): CatalogueItemDiscount = CatalogueItemDiscount(
                source.readString(),
                if (source.readInt() == 0) null else DiscountTypeEnum.valueOf(source.readString()!!),
                source.readSerializable() as BigDecimal?,
                source.readSerializable() as BigDecimal?,
                source.readSerializable() as BigDecimal?,
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    // The list is presized from the parcel and filled by the element type's own
                    // creator, one entry per counted item.
                    ArrayList<DiscountBundleConfig>(size).apply {
                        for (i in 0 until size) {
                            add(parcelableCreator<DiscountBundleConfig>().createFromParcel(source))
                        }
                    }
                },
                if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    ArrayList<CatalogueItemImage>(size).apply {
                        for (i in 0 until size) {
                            add(parcelableCreator<CatalogueItemImage>().createFromParcel(source))
                        }
                    }
                },
                source.readInt(),
                source.readInt()
            )

            // Returns an all-null array of the requested length, as Parcelable.Creator requires.
            override fun newArray(size: Int): Array<CatalogueItemDiscount?> = arrayOfNulls(size)
        }
    }
}
