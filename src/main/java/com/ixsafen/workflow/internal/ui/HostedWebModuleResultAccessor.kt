/*
 * Property-reference object that exposes a HostedWebResult event's hostedWebModuleResult, with get
 * reading the property directly instead of reflecting.
 */
package com.ixsafen.workflow.internal.ui

import flow.FlowEvent
import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to HostedWebResult.hostedWebModuleResult
private object HostedWebModuleResultAccessor : PropertyReference1Impl(
    FlowEvent.FragmentResult.HostedWebResult::class.java,
    "hostedWebModuleResult",
    "getHostedWebModuleResult()Lcom/ixsafen/hosted/web/module/model/HostedWebModuleResult;",
    0
) {
    /**
     * A null argument or an argument of any other type makes the cast throw.
     */
    override fun get(o: Any?): Any? = (o as FlowEvent.FragmentResult.HostedWebResult).hostedWebModuleResult
}
