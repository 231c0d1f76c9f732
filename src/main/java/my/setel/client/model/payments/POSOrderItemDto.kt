/*
 * An order line item in a POS order, filled from JSON by Gson, with computed display and price
 * values layered on its fields. Parcelable is written by hand. writeToParcel and createFromParcel
 * walk the fields in the same fixed order and recurse through nested subItems, so both methods
 * must change together.
 */
package my.setel.client.model.payments

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class POSOrderItemDto(
    @SerializedName("itemId")
    val itemId: String? = null,
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("type")
    val type: POSItemType = POSItemType.UNKNOWN,
    @SerializedName("meta")
    val meta: MetaDataPOS = MetaDataPOS(),

    @SerializedName("quantity")
    val quantity: BigDecimal = BigDecimal.ZERO,
    @SerializedName("unitPrice")
    val unitPrice: BigDecimal = BigDecimal.ZERO,
    @SerializedName("amount")
    val amount: BigDecimal = BigDecimal.ZERO,
    @SerializedName("price")
    val price: BigDecimal = BigDecimal.ZERO,
    @SerializedName("discount")
    val discount: BigDecimal = BigDecimal.ZERO,
    @SerializedName("totalDiscountedPrice")
    val totalDiscountedPrice: BigDecimal? = null,
    @SerializedName("subItems")
    val subItems: List<POSOrderItemDto>? = null
) : Parcelable {

    val displayName: String
        get() = name ?: ""

    /**
     * Computed only from quantity and unitPrice, and independent of amount, price and discount.
     * For example, quantity 2 and unitPrice 3.50 give 7.00.
     */
    val originalPrice: BigDecimal
        get() = quantity * unitPrice

    val isFuel: Boolean
        get() = type == POSItemType.FUEL

    /**
     * The order here is strings, then the enum name, then meta inline, then six BigDecimals, then
     * the subItems block. Any reordering must be mirrored in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeString(itemId)
        writeString(name)
        // Only the constant's name is stored. On read, valueOf throws IllegalArgumentException for
        // a name that matches no POSItemType constant.
        writeString(type.name)
        meta.writeToParcel(dest, flags)
        writeSerializable(quantity)
        writeSerializable(unitPrice)
        writeSerializable(amount)
        writeSerializable(price)
        writeSerializable(discount)
        // This is the only nullable decimal. writeSerializable accepts null, and readSerializable
        // returns it as null, which is why the cast on read is nullable.
        writeSerializable(totalDiscountedPrice)
        // Writes a presence flag: 1, then the count, then each item; or just 0 for a null list. An
        // empty list writes 1 and 0, and it reads back as an empty list, not null.
        subItems?.let {
            writeInt(1)
            writeInt(subItems.size)
            subItems.forEach {
                it.writeToParcel(dest, flags)
            }
        } ?: run {
            writeInt(0)
        }
        // Makes the with block end in Unit so that it matches the declared return type.
        Unit
    }

    override fun describeContents() = 0


    companion object CREATOR : Parcelable.Creator<POSOrderItemDto> {
        override fun createFromParcel(parcel: Parcel): POSOrderItemDto {
            val itemId: String? = parcel.readString()
            val name: String? = parcel.readString()
            val type = parcel.readString().let { POSItemType.valueOf(it!!) }
            val meta = parcelableCreator<MetaDataPOS>().createFromParcel(parcel)
            // These casts are non-null, so a null written for any of these five values would make
            // the cast throw.
            val quantity = parcel.readSerializable() as BigDecimal
            val unitPrice = parcel.readSerializable() as BigDecimal
            val amount = parcel.readSerializable() as BigDecimal
            val price = parcel.readSerializable() as BigDecimal
            val discount = parcel.readSerializable() as BigDecimal
            val totalDiscountedPrice = parcel.readSerializable() as BigDecimal?

            val subItems: MutableList<POSOrderItemDto>? =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val items = ArrayList<POSOrderItemDto>(size)
                    for (i in 0 until size) {
                        // Recursive call: each nested item consumes its own fields and its own
                        // subItems flag, in the order that item's writeToParcel produced them.
                        items.add(createFromParcel(parcel))
                    }
                    items
                }

            return POSOrderItemDto(
                itemId = itemId,
                name = name,
                type = type,
                meta = meta,
                quantity = quantity,
                unitPrice = unitPrice,
                amount = amount,
                price = price,
                discount = discount,
                totalDiscountedPrice = totalDiscountedPrice,
                subItems = subItems
            )
        }

        override fun newArray(size: Int): Array<POSOrderItemDto?> {
            return arrayOfNulls(size)
        }
    }
}
