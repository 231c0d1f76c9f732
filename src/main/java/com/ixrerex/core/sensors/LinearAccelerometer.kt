package com.ixrerex.core.sensors

import math.roundFloatToInt

/**
 * Keys the three axes as x, y and z.
 */
internal class LinearAccelerometer(capturingInterval: Int) : ListBaseSensor(
    SensorType.LINEAR_ACCELEROMETER,
    capturingInterval
) {

    override fun createDataMap(
        offsets: List<Long>,
        sensorValues0: MutableList<Float>,
        sensorValues1: MutableList<Float>,
        sensorValues2: MutableList<Float>
    ): LinkedHashMap<String, Any> =
        linkedMapOf(
            "timestampOffsetMs" to offsets,
            "x" to sensorValues0,
            "y" to sensorValues1,
            "z" to sensorValues2
        )

    /**
     * Rounds to four decimals; for example 9.806651 becomes 98066.51, rounds to 98067, then gives
     * 9.8067.
     */
    override fun roundDataValue(eventValue: Float): Float =
        eventValue.times(10000).roundFloatToInt().toFloat() / 10000

}
