/*
 * Combines an EvChargingSessionState and a boolean into a Pair, without suspending.
 */
package com.alsaria.zap.dashboard

import repository.EvChargingSessionState

object PairConstructorRef {
    suspend operator fun invoke(
        s: EvChargingSessionState,
        a: Boolean
    ): Pair<EvChargingSessionState, Boolean> = Pair(s, a)
}
