/*
 * Exposes manager.m as a mutable property reference named hasHighResolutionSupport. Both get and
 * set go straight to that field on the receiver, cast to Camera1Manager.
 */
package com.ixrerex.commons.camera

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class HighResolutionSupportProperty(manager: Camera1Manager) :
    MutablePropertyReference0Impl(
        manager,
        Camera1Manager::class.java,
        "hasHighResolutionSupport",
        "getHasHighResolutionSupport()Z",
        0
    ) {
    override fun get(): Any? {
        return (receiver as Camera1Manager).m
    }

    override fun set(value: Any?) {
        (receiver as Camera1Manager).m = value as Boolean?
    }
}
