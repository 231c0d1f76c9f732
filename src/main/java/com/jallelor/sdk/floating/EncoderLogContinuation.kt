package com.jallelor.sdk.floating

internal class EncoderLogContinuation(
    private val owner: DebugReporter
) {
    suspend fun invokeEncoder(encoderType: String?) {
        // A null encoder type shows as "Encoder: null"; the report message omits the value.
        owner.statusStrings[DebugField.ENCODER.ordinal] = "Encoder: $encoderType"
        owner.reportStatus("encoderType")
    }
}
