package com.ixrerex.core.sensors

import android.hardware.Sensor

/**
 * The device sensors the SDK reads during a scan, each with its android.hardware.Sensor type.
 */
enum class SensorType(val androidSensorType: Int) {
    ACCELEROMETER(Sensor.TYPE_ACCELEROMETER),
    GRAVITY(Sensor.TYPE_GRAVITY),
    GYROSCOPE(Sensor.TYPE_GYROSCOPE),
    LIGHT(Sensor.TYPE_LIGHT),
    LINEAR_ACCELEROMETER(Sensor.TYPE_LINEAR_ACCELERATION),
}
