/*
 * Keeps one listener list per sensor type and admits a new listener into its type's list only when
 * its sensorTimestamp is at least minInterval past that of the list's first entry. Listeners are
 * routed by their converted type value and cleared all together.
 */
package com.jallelor.sdk.sensor

internal class SensorRegistry(delay: Int, private val minInterval: Int) : SensorSource {
    /**
     * The same five types, each list built with the same delay; types missing here get null from
     * getListeners.
     */
    private val sensors: Map<SensorSource.SensorType2, SensorListenerList> = mapOf(
        SensorSource.SensorType2.Gyroscope to SensorListenerList("GYROSCOPE", delay),
        SensorSource.SensorType2.Accelerometer to SensorListenerList("ACCELEROMETER", delay),
        SensorSource.SensorType2.Gravity to SensorListenerList("GRAVITY", delay),
        SensorSource.SensorType2.LinearAcceleration to SensorListenerList("LINEAR_ACCELERATION", delay),
        SensorSource.SensorType2.RotationVector to SensorListenerList("ROTATION_VECTOR", delay),
    )

    override fun getListeners(type: SensorSource.SensorType2): List<Handle.SensorListener>? = sensors[type]?.toList()

    override fun addListener(listener: Handle.SensorListener) {
        val type = SensorSource.SensorType2.fromValue(listener.type)
        if (canAddListener(listener, type, minInterval)) {
            sensors[type]?.add(listener)
        }
    }

    override fun clearListeners() {
        sensors.values.forEach {
            it.clear()
        }
    }

    // A listener is accepted only once enough time has passed since the first stored one.
    private fun canAddListener(listener: Handle.SensorListener, type: SensorSource.SensorType2, interval: Int): Boolean {
        // An unmapped type yields false, so its listener is dropped.
        val listeners = sensors[type]?.toList() ?: return false
        return if (listeners.isEmpty()) {
            true
        } else {
            val lastListenerTimestamp = listeners.first().sensorTimestamp
            // With minInterval 20 and a first timestamp of 100, a listener stamped 115 is refused
            // and one stamped 120 is accepted.
            listener.sensorTimestamp - lastListenerTimestamp >= interval
        }
    }
}
