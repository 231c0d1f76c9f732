/*
 * Suspends while collecting uiEventsFlow, sending hyperlink clicks and all other events to
 * separate callbacks.
 */
package com.jallelor.sdk.flow

import kotlinx.coroutines.CoroutineScope

internal suspend fun FlowHolder.collectUiEvents(
    scope: CoroutineScope,
) = uiEventsFlow.collect { event ->
    when (event) {
        is HyperLinkClicked -> {
            // The flag is set before the callback runs.
            hyperLinkClicked = true
            callback.onHyperLinkClicked(scope = scope)
        }

        else -> callback.onEventReceived(event)
    }
}
