/*
 * Groups an optional station, roaming fee copy and flow type, internal to the module.
 */
package com.alsaria.zap.ev.session.select

import com.alsaria.zap.db.model.EvStation
import app.roaming.RoamingFeeCopy

internal data class EvStationServiceInfo(
    val station: EvStation?,
    val roamingFeeSuffix: RoamingFeeCopy?,
    val flowType: String?,
)
