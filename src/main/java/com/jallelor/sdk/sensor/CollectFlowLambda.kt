/*
 * Collects the owner's event flow and sends each event through a SafeFlowCollector for that owner.
 */
package com.jallelor.sdk.sensor

import kotlinx.coroutines.CoroutineScope

internal class CollectFlowLambda(private val owner: SessionManager) {
    suspend operator fun invoke(scope: CoroutineScope) {
        owner.getEventFlow().collect(SafeFlowCollector(owner))
    }
}
