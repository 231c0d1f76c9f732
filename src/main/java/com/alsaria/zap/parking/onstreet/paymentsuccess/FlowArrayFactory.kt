/*
 * Supplies a fresh null-filled array sized to match a given array of flows.
 */
package com.alsaria.zap.parking.onstreet.paymentsuccess

import kotlinx.coroutines.flow.Flow

private class FlowArrayFactory(private val flows: Array<Flow<*>>) : () -> Array<Any?> {
    override fun invoke() = arrayOfNulls<Any>(flows.size)
}
