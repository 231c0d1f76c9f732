/*
 * Carries a loyalty redemption cap parsed from JSON by Gson and passed between Android components
 * as a Parcelable; the nested conversion ratio turns the points cap into a cash amount.
 */
package my.setel.client.model.loyalty

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import java.math.BigDecimal
import java.math.RoundingMode
import com.google.gson.annotations.SerializedName

data class RedemptionCapResponse(
    @SerializedName("pointsCap") val pointsCap: Int,
    @SerializedName("redeemedPoints") val redeemedPoints: BigDecimal,
    @SerializedName("cardPointsBalance") val cardPointsBalance: BigDecimal,
    @SerializedName("pointsRatio") val pointsRatio: PointConversionRatioDto,
    @SerializedName("redemptionCap") val redemptionCap: String
) : Parcelable {
    private val pointsAmount: Int
        get() = pointsRatio.pointsAmount
    /**
     * Widened to Double in getCashMaxAmount: cap 250, pointsAmount 100 and redemptionAmount 1.0
     * give 2.5, which is scaled to 2.50.
     */
    private val redemptionAmount: Float
        get() = pointsRatio.redemptionAmount

    /**
     * Write order must match the read order in Creator; the ratio is written inline through its
     * own writeToParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(pointsCap)
        dest.writeSerializable(redeemedPoints)
        dest.writeSerializable(cardPointsBalance)
        pointsRatio.writeToParcel(dest, flags)
        dest.writeString(redemptionCap)
    }

    override fun describeContents(): Int = 0

    // Cash value of the points cap at the given conversion ratio, rounded up to two decimals
    fun getCashMaxAmount(): BigDecimal =
        (pointsCap.toDouble() / pointsAmount * redemptionAmount).toBigDecimal().setScale(2, RoundingMode.UP)

    class Creator : Parcelable.Creator<RedemptionCapResponse> {
        // Reads the fields back in write order; readString()!! throws if redemptionCap comes back
        // null.
        override fun createFromParcel(parcel: Parcel) = RedemptionCapResponse(
            parcel.readInt(),
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal,
            parcelableCreator<PointConversionRatioDto>().createFromParcel(parcel),
            parcel.readString()!!
        )
        override fun newArray(size: Int) = arrayOfNulls<RedemptionCapResponse>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RedemptionCapResponse> = Creator()
    }
}
