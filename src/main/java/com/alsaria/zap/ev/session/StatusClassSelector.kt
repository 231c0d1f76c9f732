/*
 * Returns the status's runtime class, so states with the same kind of status compare equal.
 */
package com.alsaria.zap.ev.session

import app.evcharging.EvChargingStatus
import repository.EvChargingSessionState

internal object StatusClassSelector : (EvChargingSessionState) -> Class<out EvChargingStatus> {
    override fun invoke(state: EvChargingSessionState) = state.status.javaClass
}
