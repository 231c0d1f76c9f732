/*
 * Gyroscope built on ListBaseSensor; the three event values are reported under beta, gamma and
 * alpha, in that order, and limited to three decimal places instead of four.
 */
package com.ixrerex.core.sensors

import math.roundFloatToInt

internal class Gyroscope(capturingInterval: Int) : ListBaseSensor(
    SensorType.GYROSCOPE,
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
            "beta" to sensorValues0,
            "gamma" to sensorValues1,
            "alpha" to sensorValues2
        )

    override fun roundDataValue(eventValue: Float): Float =
        eventValue.times(1000).roundFloatToInt().toFloat() / 1000

}
