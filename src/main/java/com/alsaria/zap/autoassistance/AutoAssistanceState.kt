/*
 * Models auto-assistance outcomes as a closed set: loading, an error wrapping a failure, success
 * with service types, or unavailable.
 */
package com.alsaria.zap.autoassistance

import autoassistance.ServiceType
import java.time.LocalTime

sealed class AutoAssistanceState {

    data object Loading : AutoAssistanceState()

    sealed class Unavailable : AutoAssistanceState() {

        /**
         * Both unavailable subtypes must supply service types, so callers can read them without
         * checking which subtype they hold.
         */
        abstract val autoAssistanceServiceTypes: List<ServiceType>

        data class OutOfOperatingHour(
            val openingLocalTime: LocalTime,
            val closingLocalTime: LocalTime,
            override val autoAssistanceServiceTypes: List<ServiceType>
        ) : Unavailable()

        data class UnderMaintenance(
            override val autoAssistanceServiceTypes: List<ServiceType>
        ) : Unavailable()
    }

    data class Error(val autoAssistanceError: AutoAssistanceFailure) : AutoAssistanceState()

    data class Success(val autoAssistanceServiceTypes: List<ServiceType>) : AutoAssistanceState()
}
