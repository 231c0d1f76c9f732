/*
 * Treats two optional requests as equal only when they are the same instance, so two nulls match
 * but equal copies do not.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.events.Events

internal object StateComparator : (Events.Request2?, Events.Request2?) -> Boolean {

    private fun isSameRef(a: Events.Request2?, b: Events.Request2?) = a === b

    private fun compareRequests(a: Events.Request2?, b: Events.Request2?) = isSameRef(a, b)

    override fun invoke(a: Events.Request2?, b: Events.Request2?) = compareRequests(a, b)
}
