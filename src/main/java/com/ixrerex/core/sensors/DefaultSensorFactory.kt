/*
 * Maps each SensorType to its sensor class and passes capturingInterval on as that sensor's
 * capture delay; the when has no else, so every new SensorType entry needs a branch here.
 */
package com.ixrerex.core.sensors

internal class DefaultSensorFactory: SensorFactoryInterface {

    override fun getSensor(type: SensorType, capturingInterval: Int): BaseSensor = when (type) {
        SensorType.ACCELEROMETER -> Accelerometer(capturingInterval)
        SensorType.GRAVITY -> GravitySensor(capturingInterval)
        SensorType.GYROSCOPE -> Gyroscope(capturingInterval)
        SensorType.LIGHT -> LightSensor(capturingInterval)
        SensorType.LINEAR_ACCELEROMETER -> LinearAccelerometer(capturingInterval)
    }

}
