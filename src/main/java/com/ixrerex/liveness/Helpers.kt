/*
 * Maps linear acceleration, gyroscope and magnetic field sensor events to DaClient2 events named
 * accel, gyro and magnet. Any other sensor type gives null.
 */
package com.ixrerex.liveness

import android.hardware.Sensor
import android.hardware.SensorEvent

internal fun SensorEvent.toDaClient2Event(timestamp: Long): DaClient2.Event? {

    return when (this.sensor.type) {
        Sensor.TYPE_LINEAR_ACCELERATION -> DaClient2.Event("accel", timestamp, this.xyzPairs())
        Sensor.TYPE_GYROSCOPE -> DaClient2.Event("gyro", timestamp, this.xyzPairs())
        Sensor.TYPE_MAGNETIC_FIELD -> DaClient2.Event("magnet", timestamp, this.xyzPairs())
        else -> null
    }
}

/**
 * Reads values[0] to values[2] as strings, so each event needs at least three values.
 */
private fun SensorEvent.xyzPairs(): Array<Pair<String, Any?>> = arrayOf(
    "x" to this.values[0].toString(),
    "y" to this.values[1].toString(),
    "z" to this.values[2].toString()
)
