/*
 * Fuel volume with optional vendor and bonus point amounts, multipliers and tier title.
 */
package loyalty.receipt

data class PointsBreakdown(
    val fuelVolume: Float,
    val vendorPointAmount: Float?,
    val vendorPointMultiplier: Float?,
    val bonusPointAmount: Float?,
    val bonusPointMultiplier: Float?,
    val membershipTierTitle: String?,
)
