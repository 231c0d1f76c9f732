package com.jallelor.sdk.flow

import com.jallelor.sdk.events.FlowSources.FlowSource

/**
 * Treats two sources as equal only when they are the same instance.
 */
internal object ReferenceEqualsFunction : (FlowSource?, FlowSource?) -> Boolean {

    /**
     * Uses identity, so distinct sources with equal contents differ, while two nulls count as
     * equal.
     */
    private fun isSameReference(a: FlowSource?, b: FlowSource?) = a === b

    override fun invoke(p1: FlowSource?, p2: FlowSource?) = isSameReference(p1, p2)
}
