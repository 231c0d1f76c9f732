/*
 * Holds the subsidy and pricing figures for a fuel order, filled from JSON by Gson under the
 * serialized names and passed between Android components as a Parcelable. writeToParcel writes
 * every field in constructor order, and Creator.createFromParcel reads them back in that same
 * order, so the two must be edited together. BigDecimal fields go through Java serialization,
 * which carries null. The two nullable Booleans use a presence int followed by a value int.
 */
package my.setel.client.model.orders

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class FuelSubsidyPaymentData(

    @SerializedName("subsidyTotalAmount")
    val subsidyTotalAmount: BigDecimal?,

    @SerializedName("subsidyPrice")
    val subsidyPrice: BigDecimal?,

    @SerializedName("marketPrice")
    val marketPrice: BigDecimal?,

    @SerializedName("isPartialSubsidyApplied")
    val isPartialSubsidyApplied: Boolean?,

    @SerializedName("userPurchaseAmount")
    val userPurchaseAmount: BigDecimal?,

    @SerializedName("userPurchaseAmountInTotal")
    val userPurchaseAmountInTotal: BigDecimal?,

    @SerializedName("userPurchaseQuantityInTotal")
    val userPurchaseQuantityInTotal: BigDecimal?,

    @SerializedName("amountFromSubsidyPrice")
    val amountFromSubsidyPrice: BigDecimal?,

    @SerializedName("quantityFromSubsidyPrice")
    val quantityFromSubsidyPrice: BigDecimal?,

    @SerializedName("quantityFromMarketPrice")
    val quantityFromMarketPrice: BigDecimal?,

    @SerializedName("amountFromMarketPrice")
    val amountFromMarketPrice: BigDecimal?,

    @SerializedName("rebateAmount")
    val rebateAmount: BigDecimal?,

    @SerializedName("balance")
    val balance: BigDecimal?,

    @SerializedName("isEligibleSubsidy")
    val isEligibleSubsidy: Boolean? = false,

    @SerializedName("quotaBeforeCharge")
    val quotaBeforeCharge: BigDecimal?
) : Parcelable {
    /**
     * The comparison uses compareTo, so scale is ignored. 0.00 and -5 both give true, 3 gives
     * false, and a null quota gives false rather than true.
     */
    val isQuotaUsedUp: Boolean
        get() = quotaBeforeCharge?.let {
            it <= BigDecimal.ZERO
        } ?: false

    /**
     * The order of writes here is the wire format; inserting, removing or reordering a field
     * shifts every later read in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeSerializable(subsidyTotalAmount)
            writeSerializable(subsidyPrice)
            writeSerializable(marketPrice)
            // Nullable booleans are written as a presence flag followed by the value
            if (isPartialSubsidyApplied == null) {
                // Null writes a single 0, true writes 1 then 1, and false writes 1 then 0, so the
                // reader consumes a second int only after seeing a nonzero flag.
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isPartialSubsidyApplied) 1 else 0)
            }
            writeSerializable(userPurchaseAmount)
            writeSerializable(userPurchaseAmountInTotal)
            writeSerializable(userPurchaseQuantityInTotal)
            writeSerializable(amountFromSubsidyPrice)
            writeSerializable(quantityFromSubsidyPrice)
            writeSerializable(quantityFromMarketPrice)
            writeSerializable(amountFromMarketPrice)
            writeSerializable(rebateAmount)
            writeSerializable(balance)
            // A null isEligibleSubsidy comes back as null, not as the constructor default of
            // false, because createFromParcel passes the argument explicitly.
            if (isEligibleSubsidy == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isEligibleSubsidy) 1 else 0)
            }
            writeSerializable(quotaBeforeCharge)
        }
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    class Creator : Parcelable.Creator<FuelSubsidyPaymentData> {
        override fun createFromParcel(parcel: Parcel): FuelSubsidyPaymentData {
            // Arguments are positional and must match the write order exactly. Each cast lets null
            // through, but a non-BigDecimal value would throw ClassCastException.
            return FuelSubsidyPaymentData(
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readSerializable() as BigDecimal?
            )
        }

        override fun newArray(size: Int): Array<FuelSubsidyPaymentData?> {
            // The framework fills the null slots itself.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FuelSubsidyPaymentData> = Creator()
    }
}
