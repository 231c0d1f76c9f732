/*
 * Base for device sensors. start looks up the platform sensor of this type, wraps this object in a
 * SensorEventDispatcher and registers it with the SensorManager at sensorCaptureDelay; stop
 * unregisters it and clears every handle. State lives in latestData and initialTimestamp, which
 * resetAllData clears, while getAllData and handleSensorEvent are empty hooks for subclasses.
 */
package com.ixrerex.core.sensors

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import com.ixrerex.commons.log.Log

internal abstract class BaseSensor(

    override val type: SensorType,
    val sensorCaptureDelay: Int = SensorManager.SENSOR_DELAY_NORMAL,
    @JvmField val defaultValue: FloatArray = floatArrayOf()
) : SensorInterface<Float> {

    // A reference to the attached sensor manager
    var sensorManager: SensorManager? = null
    /**
     * Null before start, after stop, and when the device has no sensor of this type.
     */
    var sensor: Sensor? = null
    var sensorListener: SensorEventDispatcher? = null

    @JvmField
    var eventCallback: ((sensorEvent: SensorEvent) -> Unit)? = null

    /**
     * The synchronized accessors guard only the reference swap, and callers share the returned
     * array itself.
     */
    @set:Synchronized
    @get:Synchronized
    @Suppress("unused")
    override var latestData: FloatArray = defaultValue

    override var initialTimestamp: String = ""

    override fun getAllData(): HashMap<String, Any> = HashMap()

    /**
     * Resets to three zeros, not to defaultValue.
     */
    override fun resetAllData() {
        initialTimestamp = ""
        latestData = floatArrayOf(0f, 0f, 0f)
    }

    override fun setEventCallback(callback: (sensorEvent: SensorEvent) -> Unit) {
        eventCallback = callback
    }

    override fun start(context: Context) {
        // Prepare the sensor
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensor = sensorManager?.getDefaultSensor(type.androidSensorType)
        Log.d("BaseSensor", "Sensor ${sensor?.name} started")

        // Create a new event listener
        sensorListener = SensorEventDispatcher(this)
        // Returning here leaves nothing registered, so no events arrive; stop still works because
        // it only makes null-safe calls.
        if (sensor == null) {
            Log.d("BaseSensor", "Sensor not available on this device")
            return
        }

        // Start listening with the defined interval
        sensorManager?.registerListener(
            sensorListener,
            sensor,
            sensorCaptureDelay
        )

        Log.d("BaseSensor", "Sensor ${sensor?.name} started listening")
    }

    open fun handleSensorEvent(event: SensorEvent?) {
    }

    override fun stop() {
        // The name is read before the fields are nulled so that the next log can still name the
        // sensor.
        val sensorName = sensor?.name
        sensorManager?.unregisterListener(sensorListener)
        sensorManager = null
        sensorListener = null
        sensor = null
        Log.d("BaseSensor", "Sensor $sensorName stopped listening")
        Log.d("BaseSensor", "Sensor ${sensor?.name} stopped")
    }
}
