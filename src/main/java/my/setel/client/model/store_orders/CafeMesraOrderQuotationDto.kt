/*
 * Holds an order's price quote, with total, discount and grand total amounts plus offer codes and
 * titles. Gson parses it from JSON, and it crosses Android components as a Parcelable.
 * writeToParcel and createFromParcel must keep the same field order, because values are read back
 * by position.
 */
package my.setel.client.model.store_orders

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

data class CafeMesraOrderQuotationDto (
    @SerializedName("totalAmount")
    val totalAmount: BigDecimal? = null,
    @SerializedName("discountAmount")
    val discountAmount: BigDecimal? = null,
    @SerializedName("grandTotalAmount")
    val grandTotalAmount: BigDecimal? = null,
    @SerializedName("offerCodes")
    val offerCodes: List<String>? = null,
    @SerializedName("offerTitles")
    val offerTitles: List<String>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * True only when both totalAmount and grandTotalAmount are present; discountAmount may still
     * be null.
     */
    fun isValidAmount() = totalAmount != null && grandTotalAmount != null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each BigDecimal is written as a Serializable, which also accepts null, so missing
        // amounts come back as null.
        dest.writeSerializable(totalAmount)
        dest.writeSerializable(discountAmount)
        dest.writeSerializable(grandTotalAmount)
        // writeStringList accepts a null list and createStringArrayList then returns null, so null
        // offer lists survive the round trip.
        dest.writeStringList(offerCodes)
        dest.writeStringList(offerTitles)
    }

    companion object CREATOR : Parcelable.Creator<CafeMesraOrderQuotationDto> {
        override fun createFromParcel(parcel: Parcel): CafeMesraOrderQuotationDto {
            // Arguments follow constructor order, so the three decimals map to total, discount and
            // grand total as written.
            return CafeMesraOrderQuotationDto(
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.createStringArrayList(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<CafeMesraOrderQuotationDto?> {
            return arrayOfNulls(size)
        }
    }
}
