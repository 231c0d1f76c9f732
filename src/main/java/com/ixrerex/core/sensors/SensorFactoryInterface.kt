package com.ixrerex.core.sensors

/** Makes the sensor of a type that samples at the given delay. */
internal interface SensorFactoryInterface {
    fun getSensor(type: SensorType, capturingInterval: Int): SensorInterface<Float>
}
