/*
 * Stores the given lighting string unchanged in the reporter's LIGHTING_DETECTOR slot, then
 * publishes under the "lightingDetectorDebug" label.
 */
package com.jallelor.sdk.floating

import com.jallelor.sdk.floating.DebugReporter.DebugField

internal class LightingDebugRecorder(private val reporter: DebugReporter) {
    suspend fun recordDebugString(s: String) {
        reporter.debugStrings[DebugField.LIGHTING_DETECTOR.ordinal] = s
        reporter.publish("lightingDetectorDebug")
    }
}
