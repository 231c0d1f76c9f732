package com.ixrerex.core.sensors

/**
 * The reading of a light sensor that has not reported yet; no real lux value is negative, so a
 * reading equal to it is left out of the camera metadata.
 */
internal val LIGHT_SENSOR_DEFAULT_VALUE = floatArrayOf(-1f)

/**
 * Keeps only the latest lux reading (latestData[0]); it records no sample list.
 */
internal class LightSensor(capturingInterval: Int) : BaseSensor(
    SensorType.LIGHT,
    capturingInterval,
    LIGHT_SENSOR_DEFAULT_VALUE
)
