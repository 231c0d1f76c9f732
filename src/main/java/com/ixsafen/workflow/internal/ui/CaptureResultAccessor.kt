/*
 * Property-reference object whose get reads captureResult by a direct call, not through
 * reflection.
 */
package com.ixsafen.workflow.internal.ui

import flow.FlowEvent
import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to OnActivityResult.captureResult
private object CaptureResultAccessor : PropertyReference1Impl(
    FlowEvent.OnActivityResult::class.java,
    "captureResult",
    "getCaptureResult()Lcom/ixsafen/workflow/internal/workflow/model/CaptureResult;",
    0
) {
    /**
     * Throws for a null argument or any argument that is not an OnActivityResult.
     */
    override fun get(o: Any?): Any? = (o as FlowEvent.OnActivityResult).captureResult
}
