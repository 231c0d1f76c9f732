/*
 * Holds a subsidy breakdown for a fuel purchase, read from JSON through Gson field names, showing
 * the subsidized and market-price parts of the purchase alongside balance changes. One derived
 * check reports whether the subsidy balance is used up.
 */
package my.setel.client.model.fuelsubsidy

import java.math.BigDecimal
import my.setel.client.model.fuel_pricing.FuelPriceDto
import com.google.gson.annotations.SerializedName

/**
 * Only isEligibleSubsidy is declared non-null, so callers must handle absent values for every
 * other figure.
 */
data class SubsidyBreakdownResponse(
    @field:SerializedName("isEligibleSubsidy") val isEligibleSubsidy: Boolean,
    @field:SerializedName("subsidizedPrice") val subsidizedPrice: BigDecimal?,
    @field:SerializedName("marketPrice") val marketPrice: BigDecimal?,
    @field:SerializedName("userPurchaseAmount") val userPurchaseAmount: BigDecimal?,
    @field:SerializedName("userPurchaseAmountInTotal") val userPurchaseAmountInTotal: BigDecimal?,
    @field:SerializedName("userPurchaseQuantityInTotal") val userPurchaseQuantityInTotal: BigDecimal?,
    @field:SerializedName("subsidizedAmount") val subsidizedAmount: BigDecimal?,
    @field:SerializedName("subsidizedQuantity") val subsidizedQuantity: BigDecimal?,
    @field:SerializedName("rebateAmount") val rebateAmount: BigDecimal?,
    @field:SerializedName("isPartialSubsidyApplied") val isPartialSubsidyApplied: Boolean?,
    @field:SerializedName("amountPurchaseInMarketPrice") val amountPurchaseInMarketPrice: BigDecimal?,
    @field:SerializedName("quantityPurchaseInMarketPrice") val quantityPurchaseInMarketPrice: BigDecimal?,
    @field:SerializedName("subsidyBalanceChanges") val subsidyBalanceChanges: SubsidyBalanceChanges?,
    @field:SerializedName("typeOfFuel") val typeOfFuel: FuelPriceDto.FuelTypeEnum?,
    @field:SerializedName("eligibleTypeOfFuel") val eligibleTypeOfFuel: FuelPriceDto.FuelTypeEnum?,
) {
    fun isRunOutOfSubsidy(): Boolean {
        // The comparison uses compareTo, so scale is ignored: remaining 0.00 or -5 gives true,
        // 12.50 gives false. A missing balance-change object or a missing remaining value gives
        // false, not true.
        return subsidyBalanceChanges?.remaining?.let { it <= BigDecimal.ZERO } ?: false
    }
}
