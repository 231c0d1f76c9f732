/*
 * Holds an insurance order receipt parsed by Gson, and lets it travel between Android components
 * as a Parcelable. writeToParcel writes the fields in constructor order, and createFromParcel
 * reads them back by position in that same order. The items list is written with a count in front
 * of it, and merchantDetail with a 0/1 presence flag in front of it. Any field that is added,
 * removed or reordered must change both methods together, or every value read after it shifts.
 */
package my.setel.client.model.payments

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Date
import com.google.gson.annotations.SerializedName

data class InsuranceReceiptResponse(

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

    @SerializedName("items")
    val items: List<CheckoutOrderItemDto> = listOf(),

    @SerializedName("merchantDetail")
    val merchantDetail: CheckoutMerchantDetailDto? = CheckoutMerchantDetailDto(),

    @SerializedName("subMerchantName")
    val subMerchantName: String? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Dates and BigDecimals go through writeSerializable, so a null createdAt or mesraPointEarned
     * comes back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(orderNumber)
        writeSerializable(createdAt)
        writeSerializable(totalAmount)
        writeSerializable(mesraPointEarned)
        writeString(userId)
        writeString(referenceType)
        writeSerializable(subtotal)
        // The reader needs this count to know how many item records follow. For example, two items
        // are written as 2, then two item records.
        writeInt(items.size)
        items.forEach {
            it.writeToParcel(dest, flags)
        }
        // The flag is written first so that the reader can check it before calling the merchant
        // creator. Without it, a null merchantDetail would be impossible to tell apart from the
        // next fields.
        if (merchantDetail == null) {
            writeInt(0)
        } else {
            writeInt(1)
            merchantDetail.writeToParcel(dest, flags)
        }
        writeString(subMerchantName)
    }

    companion object CREATOR : Parcelable.Creator<InsuranceReceiptResponse> {
        /**
         * The arguments are read positionally, matching the write order. The !! on the three
         * strings holds for parcels written by writeToParcel above, because those fields are
         * non-null there.
         */
        override fun createFromParcel(parcel: Parcel): InsuranceReceiptResponse = with(parcel) {
            InsuranceReceiptResponse(
                readString()!!,
                readSerializable() as Date?,
                readSerializable() as BigDecimal,
                readSerializable() as BigDecimal?,
                readString()!!,
                readString()!!,
                readSerializable() as BigDecimal,
                arrayListOf<CheckoutOrderItemDto>().apply {
                    // The count is read once, when the range is built. A count of 0 gives the
                    // empty range 1..0, so no items are read.
                    for (i in 1..readInt()) {
                        add(CheckoutOrderItemDto.createFromParcel(parcel))
                    }
                },
                if (readInt() == 0) null else CheckoutMerchantDetailDto.createFromParcel(this),
                readString()
            )
        }

        override fun newArray(size: Int): Array<InsuranceReceiptResponse?> = arrayOfNulls(size)
    }

}
