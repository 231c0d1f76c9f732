/*
 * Writes the encoder type into the reporter's encoder debug slot, then publishes a fixed notice.
 */
package com.jallelor.sdk.floating

import com.jallelor.sdk.floating.DebugReporter.DebugField

internal class EncoderLogContinuation(
    private val owner: DebugReporter
) {
    suspend fun invokeEncoder(encoderType: String?) {
        // A null encoder type renders as Encoder: null.
        owner.debugStrings[DebugField.ENCODER.ordinal] = "Encoder: $encoderType"
        owner.publish("encoderType")
    }
}
