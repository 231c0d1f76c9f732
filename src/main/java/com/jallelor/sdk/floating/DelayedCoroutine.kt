/*
 * Suspends for 3000 milliseconds, then calls finish on the given FlowHost.
 */
package com.jallelor.sdk.floating

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.delayedCoroutine(owner: FlowHost) {
    val matchValidityTime = 3000
    delay(matchValidityTime.toLong())
    owner.finish()
}
