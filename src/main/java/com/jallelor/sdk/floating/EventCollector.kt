/*
 * Relays camera messages from a collected flow to the owner's analyzer, choosing the callback by
 * message type: focal length, the measure taken from EXIF data, or the exposure-lock flag.
 */
package com.jallelor.sdk.floating

import com.jallelor.sdk.events.CameraMessage
import com.jallelor.sdk.events.CameraMessage.ExifDataCommand
import com.jallelor.sdk.events.CameraMessage.ExposureLockCommand
import com.jallelor.sdk.events.CameraMessage.FocalLengthCommand
import kotlinx.coroutines.flow.FlowCollector

internal class EventCollector(private val owner: FrameProcessor) : FlowCollector<CameraMessage> {
    override suspend fun emit(value: CameraMessage) {
        val it = value
        // Other message types are ignored, and a null analyzer turns every branch into a no-op.
        when (it) {
            is FocalLengthCommand -> {
                owner.analyzer?.onFocalLength(it.focalLength)
            }
            is ExifDataCommand -> {
                owner.analyzer?.onMeasure(it.measure())
            }
            is ExposureLockCommand -> {
                owner.analyzer?.onExposureLocked(it.locked)
            }
        }
    }
}
