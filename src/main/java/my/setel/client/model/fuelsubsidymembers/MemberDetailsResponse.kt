/*
 * Derives litre figures from the first FUEL quota's first LITRE unit, and uses zero when either is
 * absent. The quota checks build on those figures.
 */
package my.setel.client.model.fuelsubsidymembers

import java.math.BigDecimal
import java.math.MathContext

import com.google.gson.annotations.SerializedName

data class MemberDetailsResponse(
	@SerializedName("isEligible") val isEligible: Boolean,
	@SerializedName("quotas") val quotas: List<Quota>
) {
    val availableQuotaInLitre: BigDecimal
        get() = quotas
            .firstOrNull { it.type == "FUEL" }
            ?.quotaUnits
            ?.firstOrNull { it.unit == UnitEnum.LITRE }
            ?.quotaAvailable
            ?: BigDecimal.ZERO

    private val entitledQuotaInLitre: BigDecimal
        get() = quotas
            .firstOrNull { it.type == "FUEL" }
            ?.quotaUnits
            ?.firstOrNull { it.unit == UnitEnum.LITRE }
            ?.quotaEntitled
            ?: BigDecimal.ZERO

    /**
     * A missing quota counts as out of quota, because it reads as zero.
     */
    fun isOutOfQuota(): Boolean = this.availableQuotaInLitre <= BigDecimal.ZERO

    fun isQuotaLow(): Boolean {
        return if (entitledQuotaInLitre > BigDecimal.ZERO) {
            // For example, 20 available out of 100 entitled gives 0.2, which is under 0.25, so the
            // quota is low. A zero or missing entitlement is also treated as low.
            availableQuotaInLitre.divide(entitledQuotaInLitre, MathContext.DECIMAL128) < BigDecimal("0.25")
        } else {
            true
        }
    }
}
