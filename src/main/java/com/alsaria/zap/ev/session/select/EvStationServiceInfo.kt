package com.alsaria.zap.ev.session.select

import com.alsaria.zap.db.model.EvStation
import featureflags.LaunchDarklyValue

/**
 * Every field is nullable, so consumers must handle a missing station, suffix or flow type.
 */
data class EvStationServiceInfo(
    val station: EvStation?,
    val roamingFeeSuffix: LaunchDarklyValue?,
    val flowType: String?,
)
