/*
 * Holds one receipt line (name, unit price, quantity, amount, optional type and nested sub-items)
 * and moves it across Android Parcels by hand. writeToParcel and ProductCreator.createFromParcel
 * must handle fields in exactly the same order: an int flag before the nullable type and before
 * the nullable sub-item list, with sub-items written recursively after a size count. Any field
 * added to one side must be added to the other at the same position.
 */
package com.alsaria.zap.cstore.receipt

import android.os.Parcel
import android.os.Parcelable
import my.setel.client.model.store_orders.StoreOrderItemsDto.TypeEnum
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class StoreProductDto(
    @SerializedName("type") val type: TypeEnum? = null,
    @SerializedName("name") val name: String,
    @SerializedName("unitPrice") val unitPrice: BigDecimal,
    @SerializedName("quantity") val quantity: BigDecimal,
    @SerializedName("amount") val amount: BigDecimal,
    @SerializedName("sequence") val sequence: Int = -1,
    @SerializedName("subItems") val subItems: List<StoreProductDto>? = null,
) : Parcelable {

    private val isProduct = type == TypeEnum.PRODUCT
    private val isPromotion = type == TypeEnum.PROMOTION
    private val isTypeless = type == null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 flag marks a null type. Otherwise the enum is stored by its constant name, and
        // valueOf throws on read if no constant has that name.
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type.name)
        }
        dest.writeString(name)
        // Each BigDecimal is written as a Serializable object, so its scale survives the round
        // trip.
        dest.writeSerializable(unitPrice)
        dest.writeSerializable(quantity)
        dest.writeSerializable(amount)
        dest.writeInt(sequence)
        // An empty list writes 1 then 0 and reads back as an empty list, while null writes only 0.
        // For two sub-items the parcel holds 1, 2 and then each child's full field sequence.
        if (subItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(subItems.size)
            subItems.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreProductDto> = ProductCreator()
    }

    class ProductCreator : Parcelable.Creator<StoreProductDto> {
        override fun createFromParcel(parcel: Parcel): StoreProductDto {
            val typeId = parcel.readInt()
            val type = if (typeId == 0) null else TypeEnum.valueOf(parcel.readString()!!)
            val name = parcel.readString()!!
            val unitPrice = parcel.readSerializable() as BigDecimal
            val quantity = parcel.readSerializable() as BigDecimal
            val amount = parcel.readSerializable() as BigDecimal
            val sequence = parcel.readInt()

            // This reads the same flag, size and children layout that writeToParcel produced. Each
            // child goes through CREATOR, so deeper nesting is handled recursively.
            val subItems: ArrayList<StoreProductDto>? = run {
                val subItemsId = parcel.readInt()
                if (subItemsId == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<StoreProductDto>(size).apply {
                        for (i in 0 until size) {
                            add(StoreProductDto.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            }

            return StoreProductDto(type, name, unitPrice, quantity, amount, sequence, subItems)
        }

        override fun newArray(size: Int): Array<StoreProductDto?> = arrayOfNulls(size)
    }
}
