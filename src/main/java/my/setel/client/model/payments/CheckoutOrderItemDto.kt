/*
 * Holds one checkout line item, named for JSON through Gson and passed between Android components
 * as a Parcelable. The names travel as strings and the quantity and prices as serialized
 * BigDecimal values. writeToParcel and createFromParcel use the same six-slot order.
 * totalDiscountedPrice is the only amount that may be null.
 */
package my.setel.client.model.payments

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

/**
 * {
 *     "itemName": "",
 *     "variationName": "", // optional
 *     "quantity": 0.0,
 *     "unitPrice": 0,
 *     "totalPrice": 0,
 *     "totalDiscountedPrice": 0
 * }
 */
data class CheckoutOrderItemDto(
    @SerializedName("itemName")
    val itemName: String? = null,
    @SerializedName("variationName")
    val variationName: String? = null,
    @SerializedName("quantity")
    val quantity: BigDecimal = BigDecimal.ZERO,
    @SerializedName("unitPrice")
    val unitPrice: BigDecimal = BigDecimal.ZERO,
    @SerializedName("totalPrice")
    val totalPrice: BigDecimal = BigDecimal.ZERO,
    @SerializedName("totalDiscountedPrice")
    val totalDiscountedPrice: BigDecimal? = null
) : Parcelable {

    /**
     * The order here must match the positional reads in createFromParcel, and totalDiscountedPrice
     * may be written as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemName)
        parcel.writeString(variationName)
        parcel.writeSerializable(quantity)
        parcel.writeSerializable(unitPrice)
        parcel.writeSerializable(totalPrice)
        parcel.writeSerializable(totalDiscountedPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Item name, or an empty string when it is missing
     */
    val displayName: String get() = itemName ?: ""

    companion object CREATOR : Parcelable.Creator<CheckoutOrderItemDto> {
        override fun createFromParcel(parcel: Parcel): CheckoutOrderItemDto {
            // Each readSerializable result is cast to BigDecimal. The first three casts are
            // non-null, so a null quantity, unit price or total throws, while the last cast lets
            // totalDiscountedPrice come back null.
            return CheckoutOrderItemDto(
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal?
            )
        }

        override fun newArray(size: Int): Array<CheckoutOrderItemDto?> {
            return arrayOfNulls(size)
        }
    }


}
