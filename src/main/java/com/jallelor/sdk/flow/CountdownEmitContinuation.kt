/*
 * Signals countdown completion by emitting COUNTDOWN_COMPLETE into the holder's uiEvents.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.events.Events

internal suspend fun FlowHolder.emitCountdown() = uiEvents.emit(Events.CountdownEvent.COUNTDOWN_COMPLETE)
