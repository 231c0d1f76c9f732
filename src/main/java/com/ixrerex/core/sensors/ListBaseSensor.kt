/*
 * Buffers every sensor event as a time gap plus three values. On getAllData it splits the buffer
 * into parallel lists, which the subclass rounds and labels. Event handling, reset and readout are
 * synchronized on this object, so the buffer is not read while an event is being appended.
 */
package com.ixrerex.core.sensors

import android.content.Context
import android.hardware.SensorEvent

internal abstract class ListBaseSensor(type: SensorType, sensorCaptureDelay: Int) : BaseSensor(type, sensorCaptureDelay) {

    private val samples = ArrayList<SensorData>()
    /**
     * Time of the last recorded event, or of start or reset before the first event; each new
     * sample stores the gap since this time.
     */
    private var lastTimestamp = 0L

    @Synchronized
    override fun resetAllData() {
        super.resetAllData()
        samples.clear()
        lastTimestamp = System.currentTimeMillis()
    }
    override fun start(context: Context) {
        lastTimestamp = System.currentTimeMillis()
        super.start(context)
    }


    @Synchronized
    override fun handleSensorEvent(event: SensorEvent?) {
        val timeStamp = System.currentTimeMillis()
        lastTimestamp = when (lastTimestamp == 0L) {
            true -> timeStamp
            else -> lastTimestamp
        }
        // Offsets are gaps between events, not times since start: a start at 1000 ms followed by
        // events at 1020 and 1050 stores 20 and then 30.
        val deltaT = timeStamp - lastTimestamp
        // A null event stores zeros for all three values.
        samples.add(
            SensorData(
                deltaT,
                event?.values?.get(0) ?: 0f,
                event?.values?.get(1) ?: 0f,
                event?.values?.get(2) ?: 0f
            )
        )
        lastTimestamp = timeStamp
    }

    @Synchronized
    override fun getAllData(): LinkedHashMap<String, Any> {
        val sensorTimestamps = mutableListOf<Long>()
        val valuesX = mutableListOf<Float>()
        val valuesY = mutableListOf<Float>()
        val valuesZ = mutableListOf<Float>()

        samples
            .forEach {
                sensorTimestamps.add(it.timestamp)
                valuesX.add(roundDataValue(it.sensorValue0))
                valuesY.add(roundDataValue(it.sensorValue1))
                valuesZ.add(roundDataValue(it.sensorValue2))
            }


        return createDataMap(sensorTimestamps, valuesX, valuesY, valuesZ)
    }

    abstract fun createDataMap(
        offsets: List<Long>,
        sensorValues0: MutableList<Float>,
        sensorValues1: MutableList<Float>,
        sensorValues2: MutableList<Float>
    ): LinkedHashMap<String, Any>

    abstract fun roundDataValue(eventValue: Float): Float
}
