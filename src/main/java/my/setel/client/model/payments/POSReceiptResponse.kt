/*
 * Holds a point-of-sale receipt that Gson fills from JSON and that travels between Android
 * components as a hand-written Parcelable. writeToParcel and createFromParcel must handle the
 * fields in the same order, because a Parcel is read back strictly in sequence. The item list is
 * written as a count followed by each item. Items, loyalty and merchant write their own fields
 * inline in the same stream.
 */
package my.setel.client.model.payments

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

import java.math.BigDecimal
import java.util.Date

import com.google.gson.annotations.SerializedName

data class POSReceiptResponse(
    @SerializedName("createdOn") val createdOn: Date? = null,
    @SerializedName("amount") val amount: BigDecimal = BigDecimal.ZERO,
    @SerializedName("referenceType") val referenceType: String = "",
    @SerializedName("receiptNumber") val receiptNumber: String = "",
    @SerializedName("subTotal") val subTotal: BigDecimal = BigDecimal.ZERO,
    @SerializedName("rounding") val rounding: BigDecimal = BigDecimal.ZERO,
    @SerializedName("totalDiscount") val totalDiscount: BigDecimal = BigDecimal.ZERO,
    @SerializedName("itemCollection") val itemCollection: List<POSOrderItemDto> = emptyList(),
    @SerializedName("loyalty") val loyalty: LoyaltyPOSDto = LoyaltyPOSDto(),
    @SerializedName("transactionType") val transactionType: String = "",
    @SerializedName("tax") val tax: String = "",
    @SerializedName("merchant") val merchant: POSMerchant = POSMerchant()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /** Is a fuel only receipt */
    fun isFuelReceipt(): Boolean {
        // An empty item list counts as fuel-only, so a receipt with no items returns true.
        if (itemCollection.isEmpty()) return true

        // Any single item whose isFuel is false makes the result false.
        return itemCollection.all { it.isFuel }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(createdOn)
        dest.writeSerializable(amount)
        dest.writeString(referenceType)
        dest.writeString(receiptNumber)
        dest.writeSerializable(subTotal)
        dest.writeSerializable(rounding)
        dest.writeSerializable(totalDiscount)
        // The size goes first so that createFromParcel knows how many items to read, for example 3
        // followed by three items.
        dest.writeInt(itemCollection.size)
        itemCollection.forEach { it.writeToParcel(dest, flags) }
        // Loyalty is written directly rather than through writeParcelable, so reading must call
        // its creator at exactly this position.
        loyalty.writeToParcel(dest, flags)
        dest.writeString(transactionType)
        dest.writeString(tax)
        merchant.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<POSReceiptResponse> {
        override fun createFromParcel(parcel: Parcel): POSReceiptResponse {
            // createdOn may have been written as null, and the cast to Date? accepts that.
            val createdOn = parcel.readSerializable() as Date?
            val amount = parcel.readSerializable() as BigDecimal
            // The !! throws if a null string is read back; these fields default to empty strings.
            val referenceType = parcel.readString()!!
            val receiptNumber = parcel.readString()!!
            val subTotal = parcel.readSerializable() as BigDecimal
            val rounding = parcel.readSerializable() as BigDecimal
            val totalDiscount = parcel.readSerializable() as BigDecimal
            val itemCollectionSize = parcel.readInt()
            val itemCollection = MutableList(itemCollectionSize) { POSOrderItemDto.createFromParcel(parcel) }
            val loyalty = parcelableCreator<LoyaltyPOSDto>().createFromParcel(parcel)
            val transactionType = parcel.readString()!!
            val tax = parcel.readString()!!
            val merchant = POSMerchant.createFromParcel(parcel)
            return POSReceiptResponse(
                createdOn, amount, referenceType, receiptNumber, subTotal, rounding, totalDiscount,
                itemCollection, loyalty, transactionType, tax, merchant
            )
        }

        override fun newArray(size: Int): Array<POSReceiptResponse?> = arrayOfNulls(size)
    }
}
