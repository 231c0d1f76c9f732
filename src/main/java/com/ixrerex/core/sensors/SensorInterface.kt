package com.ixrerex.core.sensors

import android.content.Context
import android.hardware.SensorEvent

/**
 * A device sensor that records its readings of element type [T] between start and stop, for the
 * sensor data sent with a credential.
 */
internal interface SensorInterface<T> {
    val type: SensorType

    /** The last reading. */
    var latestData: FloatArray

    /** When the first reading came, empty before it. */
    var initialTimestamp: String

    /** The recorded readings by name, for the upload. */
    fun getAllData(): Map<String, Any>

    fun resetAllData()

    fun setEventCallback(callback: (sensorEvent: SensorEvent) -> Unit)

    fun start(context: Context)

    fun stop()
}
