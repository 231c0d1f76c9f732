/*
 * Interprets a user's restriction state. The block checks keep only restrictions whose value is
 * BLOCK and then look for particular types. The accumulation lookups return the last
 * AccumulationDto that matches a category or a given amount. Constructor defaults give empty lists
 * and empty remarks, but accumulation has no default.
 */
package my.setel.client.model.blacklist

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class StateRestrictionResponse(
    @SerializedName("restrictions") val restrictions: List<RestrictionDto> = emptyList(),
    @SerializedName("accumulations") val accumulations: List<AccumulationDto> = emptyList(),
    @SerializedName("accumulation") val accumulation: AccumulationDto,
    @SerializedName("remarks") val remarks: String = ""
) {

    fun isUserBlockedFromCharge(): Boolean {
        val result = restrictions.filter { it.isBlocked() }
        if (result.isEmpty()) {
            return false
        }
        return result.any { it.isUserCharge() }
    }

    fun isUserBlockedFromChargeDuitNow(): Boolean {
        val result = restrictions.filter { it.isBlocked() }
        if (result.isEmpty()) {
            return false
        }
        // A USER_CHARGE block also counts here, so a general charge block stops DuitNow charges
        // too.
        return result.any { it.isUserChargeForDuitNow() || it.isUserCharge() }
    }

    fun isUserBlockedFromDuitNowP2PTransfer(): Boolean {
        val result = restrictions.filter { it.isBlocked() }
        if (result.isEmpty()) {
            return false
        }
        // A general USER_CHARGE block also blocks P2P sends.
        return result.any { it.isTypeDuitNowP2PTransferSend() || it.isUserCharge() }
    }

    fun isUserBlockedFromTopup(): Boolean {
        val result = restrictions.filter { it.isBlocked() }
        if (result.isEmpty()) {
            return false
        }
        return result.any { it.isUserTopup() }
    }

    fun exceededPurchaseLimitType(amount: BigDecimal): AccumulationDto? {
        // findLast scans from the end, so the last matching entry wins, and it returns null when
        // none match.
        return accumulations.findLast { it.isAccumulationCount() || it.exceededPurchaseLimit(amount) }
    }

    fun exceededMaxTransactionAmount(amount: BigDecimal): AccumulationDto? {
        // This is broader than exceededPurchaseLimitType, because it also matches entries over the
        // maximum transaction amount.
        return accumulations.findLast { it.isAccumulationCount() || it.exceededPurchaseLimit(amount) || it.exceededMaxTransactionAmount(amount) }
    }

    fun getAccumulationType(): AccumulationDto? {
        return accumulations.findLast { it.isAccumulationCount() || it.isAccumulationCharge() }
    }

    fun getAccumulationTypeForFuel(): AccumulationDto? {
        return accumulations.findLast { it.isAccumulationCount() || it.isAccumulationCharge() || it.isInsufficientAmountForFuelPurchase() }
    }
}
