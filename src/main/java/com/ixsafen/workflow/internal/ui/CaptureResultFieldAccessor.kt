/*
 * Property-reference object exposing OnActivityResult.captureResult, with get reading the property
 * directly rather than reflectively.
 */
package com.ixsafen.workflow.internal.ui

import flow.FlowEvent
import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to OnActivityResult.captureResult
private object CaptureResultFieldAccessor : PropertyReference1Impl(
    FlowEvent.OnActivityResult::class.java,
    "captureResult",
    "getCaptureResult()Lcom/ixsafen/workflow/internal/workflow/model/CaptureResult;",
    0
) {
    /**
     * The cast throws for null or any other type instead of returning null.
     */
    override fun get(o: Any?): Any? = (o as FlowEvent.OnActivityResult).captureResult
}
