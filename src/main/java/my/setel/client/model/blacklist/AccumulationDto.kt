/*
 * Holds a user's running charge and transaction-count totals alongside their limits, and answers
 * limit checks from them. Each check returns false when a value it needs is null, so missing data
 * never reports a breach.
 */
package my.setel.client.model.blacklist

import java.math.BigDecimal

import my.setel.client.model.orders.UserFuelOptions

import com.google.gson.annotations.SerializedName

data class AccumulationDto(
    @SerializedName("chargeAccumulation")
    val chargeAccumulation: BigDecimal?,
    @SerializedName("numberTransactionAccumulation")
    val numberTransactionAccumulation: BigDecimal?,
    @SerializedName("chargeLimit")
    val chargeLimit: BigDecimal?,
    @SerializedName("numberTransactionLimit")
    val numberTransactionLimit: BigDecimal?,
    @SerializedName("maxTransactionAmount")
    val maxTransactionAmount: BigDecimal?,
    @SerializedName("type")
    val type: UserAccumulationType = UserAccumulationType.DAILY,
) {

    fun isAccumulationCharge(): Boolean {
        if (this.chargeAccumulation == null ||
            this.chargeLimit == null
        ) return false
        // Reaching the limit counts: accumulation 100 against limit 100 returns true.
        return this.chargeAccumulation.compareTo(this.chargeLimit) >= 0
    }

    fun isAccumulationCount(): Boolean {
        if (this.numberTransactionAccumulation == null ||
            this.numberTransactionLimit == null
        ) return false
        // A count breach is reported only for the DAILY type.
        return this.numberTransactionAccumulation.compareTo(this.numberTransactionLimit) >= 0 && this.type == UserAccumulationType.DAILY
    }

    fun isInsufficientAmountForFuelPurchase(): Boolean {
        if (this.chargeAccumulation == null ||
            this.chargeLimit == null
        ) return false
        // True when the headroom left (limit minus accumulation) is below the minimum amount of a
        // default UserFuelOptions.
        return this.chargeLimit.subtract(this.chargeAccumulation).compareTo(UserFuelOptions().minAmount) < 0
    }

    fun exceededPurchaseLimit(amount: BigDecimal = BigDecimal.ZERO): Boolean {
        if (this.chargeAccumulation == null ||
            this.chargeLimit == null
        ) return false
        // Strictly greater: 90 accumulated plus 10 against a limit of 100 is not exceeded, but
        // plus 11 is.
        return this.chargeAccumulation.add(amount).compareTo(this.chargeLimit) > 0
    }

    fun exceededMaxTransactionAmount(amount: BigDecimal = BigDecimal.ZERO): Boolean {
        if (this.maxTransactionAmount == null) return false
        // Checks the single amount only, ignoring accumulation.
        return amount.compareTo(this.maxTransactionAmount) > 0
    }
}
