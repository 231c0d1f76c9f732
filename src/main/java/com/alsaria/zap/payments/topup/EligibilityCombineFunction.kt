package com.alsaria.zap.payments.topup

import repository.MaintenanceState

/**
 * All four flags are ORed, so their order does not change the result.
 */
internal object EligibilityCombineFunction {
    // True unless both top-up channels are available and every flag is false
    suspend fun invokeTyped(
        state: MaintenanceState,
        firstFlag: Boolean,
        eligibleFlag: Boolean,
        thirdFlag: Boolean,
        fourthFlag: Boolean,
    ): Boolean = !(state.isTopupCard && state.isTopupBank) || firstFlag || eligibleFlag || fourthFlag || thirdFlag
}
