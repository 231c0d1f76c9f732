/*
 * Reads the avcHostResult property off a MotionAvcResult event and returns it.
 */
package com.ixsafen.workflow.internal.ui

import flow.FlowEvent

internal object AvcHostResultGetter {
    fun get(actualValue: FlowEvent.FragmentResult.MotionAvcResult) = actualValue.avcHostResult
}
