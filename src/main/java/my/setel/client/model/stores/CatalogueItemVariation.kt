/*
 * Holds one variation of a catalogue item, as parsed from JSON by Gson, and lets it pass between
 * Android components as a Parcelable. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so any field that is added, removed or reordered must change in both
 * places together. The nullable status and the two nested lists are written behind an int flag: 0
 * for null, 1 for present. A present list also carries its size before its elements.
 */
package my.setel.client.model.stores

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class CatalogueItemVariation(
    @field:SerializedName("variationId")
    val variationId: String? = null,
    @field:SerializedName("name")
    val name: String? = null,
    @field:SerializedName("barcodes")
    val barcodes: List<String>? = null,
    @field:SerializedName("status")
    val status: StoreItemAvailabilityStatusEnum? = null,
    @field:SerializedName("sellingPrice")
    val sellingPrice: BigDecimal? = null,
    @field:SerializedName("sellingPriceWithTax")
    val sellingPriceWithTax: BigDecimal? = null,
    @field:SerializedName("optionMetadata")
    val optionMetadata: List<CatalogueItemOptionValue>? = null,
    @field:SerializedName("tags")
    val tags: List<String>? = null,
    @field:SerializedName("discounts")
    val discounts: List<CatalogueItemDiscount>? = null,
    val basePriceDifference: BigDecimal = BigDecimal.ZERO,
    val selected : Boolean = false
) : Parcelable {

    /**
     * True when any tag maps to COOKING_GAS through ItemTag.fromString; a null or empty tag list
     * gives false.
     */
    val isCookingGas: Boolean get() = tags?.any{ ItemTag.fromString(it) == ItemTag.COOKING_GAS } ?: false
    /**
     * Same tag test as isCookingGas, but for PACKAGING, and written as a function rather than a
     * property.
     */
    fun isPackaging():Boolean =  tags?.any{ ItemTag.fromString(it) == ItemTag.PACKAGING } ?: false

    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.createStringArrayList(),
        if (0 == source.readInt()) null else StoreItemAvailabilityStatusEnum.valueOf(source.readString() as String),
        source.readSerializable() as BigDecimal?,
        source.readSerializable() as BigDecimal?,
        if (0 == source.readInt()) null else mutableListOf<CatalogueItemOptionValue>().apply {
            // Reads the count that follows the presence flag; for example, flag 1 then 2 yields
            // two CatalogueItemOptionValue entries read back to back.
            repeat(source.readInt()) {
                add(parcelableCreator<CatalogueItemOptionValue>().createFromParcel(source))
            }
        },
        source.createStringArrayList(),
        if (0 == source.readInt()) null else mutableListOf<CatalogueItemDiscount>().apply {
            repeat(source.readInt()) {
                add(CatalogueItemDiscount.CREATOR.createFromParcel(source))
            }
        },
        source.readSerializable() as BigDecimal,
        source.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(variationId)
        writeString(name)
        writeStringList(barcodes)
        // Status is written as its enum name so the reader can rebuild it with valueOf; the
        // leading int lets a null status survive the round trip.
        if (status == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(status.name)
        }
        writeSerializable(sellingPrice)
        writeSerializable(sellingPriceWithTax)
        if (optionMetadata == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(optionMetadata.size)
            optionMetadata.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        writeStringList(tags)
        if (discounts == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(discounts.size)
            discounts.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // basePriceDifference is never null, so it gets no flag, and the reader casts it straight
        // to BigDecimal.
        writeSerializable(basePriceDifference)
        // Written as 1 or 0; the reader treats any nonzero value as true.
        writeInt((if (selected) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CatalogueItemVariation> = object : Parcelable.Creator<CatalogueItemVariation> {
            override fun createFromParcel(source: Parcel): CatalogueItemVariation = CatalogueItemVariation(source)
            override fun newArray(size: Int): Array<CatalogueItemVariation?> = arrayOfNulls(size)
        }
    }
}
