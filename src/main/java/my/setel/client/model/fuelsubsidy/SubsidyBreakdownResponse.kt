package my.setel.client.model.fuelsubsidy

import java.math.BigDecimal
import my.setel.client.model.fuel_pricing.FuelPriceDto
import u5.c_2

/**
 * Every field except isEligibleSubsidy is nullable, so callers must handle any amount, quantity or
 * fuel type being absent.
 */
data class SubsidyBreakdownResponse(
    @field:c_2("isEligibleSubsidy") val isEligibleSubsidy: Boolean,
    @field:c_2("subsidizedPrice") val subsidizedPrice: BigDecimal?,
    @field:c_2("marketPrice") val marketPrice: BigDecimal?,
    @field:c_2("userPurchaseAmount") val userPurchaseAmount: BigDecimal?,
    @field:c_2("userPurchaseAmountInTotal") val userPurchaseAmountInTotal: BigDecimal?,
    @field:c_2("userPurchaseQuantityInTotal") val userPurchaseQuantityInTotal: BigDecimal?,
    @field:c_2("subsidizedAmount") val subsidizedAmount: BigDecimal?,
    @field:c_2("subsidizedQuantity") val subsidizedQuantity: BigDecimal?,
    @field:c_2("rebateAmount") val rebateAmount: BigDecimal?,
    @field:c_2("isPartialSubsidyApplied") val isPartialSubsidyApplied: Boolean?,
    @field:c_2("amountPurchaseInMarketPrice") val amountPurchaseInMarketPrice: BigDecimal?,
    @field:c_2("quantityPurchaseInMarketPrice") val quantityPurchaseInMarketPrice: BigDecimal?,
    @field:c_2("subsidyBalanceChanges") val subsidyBalanceChanges: SubsidyBalanceChanges?,
    @field:c_2("typeOfFuel") val typeOfFuel: FuelPriceDto.FuelTypeEnum?,
    @field:c_2("eligibleTypeOfFuel") val eligibleTypeOfFuel: FuelPriceDto.FuelTypeEnum?,
) {
    /**
     * True only when a remaining balance is present and is zero or negative; a missing balance
     * object or missing remaining value gives false, so absent data never reads as exhausted.
     * Comparison uses compareTo, so 0.00 counts as zero regardless of scale.
     */
    fun isRunOutOfSubsidy(): Boolean {
        return subsidyBalanceChanges?.remaining?.let { it <= BigDecimal.ZERO } ?: false
    }
}
