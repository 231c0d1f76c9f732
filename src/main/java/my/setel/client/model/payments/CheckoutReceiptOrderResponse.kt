/*
 * Holds a checkout receipt order that Gson fills from JSON by the annotated field names, and
 * passes it between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle fields in the same order. The item list and the nullable values are framed by a
 * leading int, so the reader knows whether a value follows or how many follow. Nested items and
 * merchant details use their own parcel code.
 */
package my.setel.client.model.payments

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Date
import com.google.gson.annotations.SerializedName

data class CheckoutReceiptOrderResponse(
        @SerializedName("orderNumber")
        val orderNumber: String = "",
        @SerializedName("createdAt")
        val createdAt: Date? = null,
        @SerializedName("totalAmount")
        val totalAmount: BigDecimal = BigDecimal.ZERO,
        @SerializedName("mesraPointEarned")
        val mesraPointEarned: BigDecimal? = null,
        @SerializedName("userId")
        val userId: String = "",
        @SerializedName("referenceType")
        val referenceType: String = "",
        @SerializedName("subtotal")
        val subtotal: BigDecimal = BigDecimal.ZERO,
        @SerializedName("discount")
        val discount: BigDecimal = BigDecimal.ZERO,
        @SerializedName("shippingFee")
        val shippingFee: BigDecimal = BigDecimal.ZERO,
        @SerializedName("items")
        val items: List<CheckoutOrderItemDto> = emptyList(),
        @SerializedName("merchantDetail")
        val merchantDetail: CheckoutMerchantDetailDto? = CheckoutMerchantDetailDto(),
        @SerializedName("subMerchantName")
        val subMerchantName: String? = null,
        val isSmartpayAutoTopup: Boolean? = null
) : Parcelable {

    /**
     * Only this exact reference type string gives true; any other value, including the default
     * empty string, gives false.
     */
    fun isEcom(): Boolean {
        return referenceType == "api-ecom-orders"
    }

    /**
     * Prefers subMerchantName, then the merchant's own name, and falls back to an empty string
     * when both are null.
     */
    fun getMerchantDisplayName(): String {
        return subMerchantName ?: merchantDetail?.merchantName ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.orderNumber)
        // Date and BigDecimal values go through Serializable, which also carries null, so
        // createdAt and mesraPointEarned need no presence flag.
        dest.writeSerializable(this.createdAt)
        dest.writeSerializable(this.totalAmount)
        dest.writeSerializable(this.mesraPointEarned)
        dest.writeString(this.userId)
        dest.writeString(this.referenceType)
        dest.writeSerializable(this.subtotal)
        dest.writeSerializable(this.discount)
        dest.writeSerializable(this.shippingFee)
        // The count is written first so the reader knows how many items follow; each item then
        // writes its own fields inline.
        dest.writeInt(items.size)
        items.forEach { it.writeToParcel(dest, flags) }
        // A 0/1 flag tells the reader whether nested merchant details follow before it calls their
        // creator.
        if (merchantDetail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.merchantDetail.writeToParcel(dest, flags)
        }
        dest.writeString(subMerchantName)
        // The nullable Boolean is written as a presence flag and then a value: null writes 0, true
        // writes 1 then 1, and false writes 1 then 0.
        isSmartpayAutoTopup?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckoutReceiptOrderResponse> {
            override fun createFromParcel(parcel: Parcel): CheckoutReceiptOrderResponse {
                // Reads must follow the write order exactly, because any mismatch shifts every
                // later field. The non-null assertions rely on writeToParcel having written the
                // non-null strings of these fields.
                val orderNumber = parcel.readString()!!
                val createdAt = parcel.readSerializable() as Date?
                val totalAmount = parcel.readSerializable() as BigDecimal
                val mesraPointEarned = parcel.readSerializable() as BigDecimal?
                val userId = parcel.readString()!!
                val referenceType = parcel.readString()!!
                val subTotal = parcel.readSerializable() as BigDecimal
                val discount = parcel.readSerializable() as BigDecimal
                val shippingFee = parcel.readSerializable() as BigDecimal
                val count = parcel.readInt()
                // Capacity is preset from the written count, and exactly that many items are read
                // before the merchant flag.
                val items = ArrayList<CheckoutOrderItemDto>(count)
                val checkoutItem = CheckoutOrderItemDto.CREATOR
                repeat(count) {
                    items.add(checkoutItem.createFromParcel(parcel))
                }
                val merchantDetail = if (parcel.readInt() == 0) {
                    null
                } else {
                    CheckoutMerchantDetailDto.CREATOR.createFromParcel(parcel)
                }
                val subMerchantName = parcel.readString()
                // A second int is read only when the presence flag is nonzero, which mirrors the
                // write side.
                val isSmartpayAutoTopUp = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }

                // Arguments are positional in constructor order, so subTotal fills subtotal and
                // the last value fills isSmartpayAutoTopup.
                return CheckoutReceiptOrderResponse(
                        orderNumber, createdAt, totalAmount, mesraPointEarned, userId,
                        referenceType, subTotal, discount, shippingFee, items, merchantDetail,
                        subMerchantName, isSmartpayAutoTopUp
                )
            }

            override fun newArray(size: Int): Array<CheckoutReceiptOrderResponse?> = arrayOfNulls(size)
        }
    }
}
