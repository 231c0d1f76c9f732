/*
 * Returns the captureResult property of an OnActivityResult event as it is.
 */
package com.ixsafen.workflow.internal.ui

import flow.FlowEvent

internal object CaptureResultGetter {
    fun get(actualValue: FlowEvent.OnActivityResult) = actualValue.captureResult
}
