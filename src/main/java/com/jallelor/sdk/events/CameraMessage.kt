/*
 * Holds a closed set of internal camera messages, each carrying one value; every subclass compares
 * and hashes by that value alone, so two messages with the same payload are equal, and each prints
 * a label that differs from its class name.
 */
package com.jallelor.sdk.events

import com.jallelor.sdk.cameray.MeasureResult

internal sealed class CameraMessage {
    class FocalLengthCommand(val focalLength: Float) : CameraMessage() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FocalLengthCommand) return false

            return focalLength == other.focalLength
        }

        override fun hashCode(): Int = focalLength.hashCode()
        /**
         * Logs show this as SetFocalLength, not as FocalLengthCommand.
         */
        override fun toString(): String = "SetFocalLength(focalLength=$focalLength)"
    }

    class ExifDataCommand(val exifData: MeasureResult) : CameraMessage() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ExifDataCommand) return false

            // Equality here depends on MeasureResult's own equals and hashCode.
            return exifData == other.exifData
        }

        override fun hashCode(): Int = exifData.hashCode()
        override fun toString(): String = "SetExifData(exifData=$exifData)"
    }

    class ExposureLockCommand(val isLocked: Boolean) : CameraMessage() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ExposureLockCommand) return false

            return isLocked == other.isLocked
        }

        // 1 when locked, 0 otherwise
        override fun hashCode(): Int = if (isLocked) 1 else 0
        /**
         * Printed as ExposureLockChanged, so search logs by this label, not the class name.
         */
        override fun toString(): String = "ExposureLockChanged(isLocked=$isLocked)"
    }
}
