package com.alsaria.zap.model.launchdarkly

import android.os.Parcel
import android.os.Parcelable

import com.alsaria.zap.model.AppVersion

import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

data class CreditCardTopupFee(
    /** Whether the fee is enabled. */
    @SerializedName("enabled")
    val enabled: Boolean = false,
    /** The fee as a percentage. */
    @SerializedName("setelFeePercent")
    val setelFeePercent: BigDecimal = BigDecimal.ZERO,
    /** The lowest app version for which the fee is enabled. */
    @SerializedName("appVersion")
    val appVersion: String = "1.196.1",
    val setelFeeAmount: BigDecimal? = null,
) : Parcelable {

    /**
     * Drops trailing zeros, e.g. 2.50 becomes 2.5, so display and division use the minimal scale.
     */
    fun getFeePercent(): BigDecimal = setelFeePercent.stripTrailingZeros()

    /**
     * Percent to fraction, e.g. 2.5 gives 0.025; a result that does not terminate, such as 1/3
     * percent, makes divide throw.
     */
    fun getFeePercentMultiplier(): BigDecimal = getFeePercent().divide(BigDecimal(100))

    /**
     * The fee applies only when `enabled` is set, `setelFeePercent` is within (0, 100]
     * and this app's version (1.196.1) is at least `appVersion`.
     */
    fun isEnabled(): Boolean {
        val def = AppVersion("1.196.1")
        val new = AppVersion(appVersion)
        // True when this build's version is at or above the configured minimum, e.g. "1.200.0"
        // disables the fee.
        val validAppVersion = def >= new
        return enabled && setelFeePercent > BigDecimal.ZERO && setelFeePercent <= BigDecimal(100) && validAppVersion
    }

    companion object CREATOR : Parcelable.Creator<CreditCardTopupFee> {
        /**
         * Fields are read in the exact order writeToParcel writes them; keep both in sync.
         */
        override fun createFromParcel(parcel: Parcel): CreditCardTopupFee {
            return CreditCardTopupFee(
                parcel.readInt() != 0,
                parcel.readSerializable() as BigDecimal,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal?,
            )
        }

        override fun newArray(size: Int): Array<CreditCardTopupFee?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeSerializable(setelFeePercent)
        dest.writeString(appVersion)
        dest.writeSerializable(setelFeeAmount)
    }
}
