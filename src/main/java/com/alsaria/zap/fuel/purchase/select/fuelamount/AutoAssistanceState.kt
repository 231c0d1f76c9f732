/*
 * Tags each way of picking a fuel amount with the analytics event value it reports; Custom and
 * CustomFromHistory both report EventValue.CUSTOM.
 */
package com.alsaria.zap.fuel.purchase.select.fuelamount

import com.alsaria.zap.analytics.EventValue

sealed class AutoAssistanceState(eventValue: EventValue) {
    var eventValue: EventValue = eventValue
        private set

    data object Preset : AutoAssistanceState(EventValue.PRESET)
    data object Custom : AutoAssistanceState(EventValue.CUSTOM)
    data object CustomFromHistory : AutoAssistanceState(EventValue.CUSTOM)
    data object FullTank : AutoAssistanceState(EventValue.FILL)
}
