/*
 * Holds a quota's entitled, available, locked and used amounts, all measured in a single unit.
 */
package my.setel.client.model.fuelsubsidymembers

import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

data class QuotaUnit(
	@SerializedName("unit") val unit: UnitEnum,
	@SerializedName("quotaEntitled") val quotaEntitled: BigDecimal,
	@SerializedName("quotaAvailable") val quotaAvailable: BigDecimal,
	@SerializedName("quotaLocked") val quotaLocked: BigDecimal,
	@SerializedName("quotaUsed") val quotaUsed: BigDecimal
)
