package com.alsaria.zap.fuelsubsidy

/**
 * Whether the user's subsidy membership is known on the pump screen: Verified once the member
 * details are loaded, Initial before that.
 */
sealed class FuelSubsidyMemberState {
    data object Initial : FuelSubsidyMemberState()

    data object Verified : FuelSubsidyMemberState()
}
