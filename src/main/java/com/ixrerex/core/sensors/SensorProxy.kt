/*
 * Holds a fixed set of float sensors filled in by the constructor lambda, and passes start, stop
 * and reset on to each one. createSensorDataObject builds an ordered upload map: start time,
 * credential id and sampling interval first, then one entry per sensor. Selected sensors send
 * their events through dispatchEvent to one shared callback.
 */
package com.ixrerex.core.sensors

import android.content.Context
import android.hardware.SensorEvent
import com.ixrerex.sdk.credentials.IxrerexCredential
import java.util.LinkedHashMap
import java.util.Locale

/**
 * collectSensors runs once, in init, with the internal list; this class never adds or removes
 * sensors itself.
 */
internal class SensorProxy(collectSensors: (MutableList<SensorInterface<Float>>) -> Unit) {
    /**
     * Stays null until setCallback is called while at least one sensor exists.
     */
    private var callback: ((event: SensorEvent) -> Unit)? = null
    private val sensors = mutableListOf<SensorInterface<Float>>()

    private fun dispatchEvent(event: SensorEvent) {
        callback?.invoke(event)
    }

    init {
        collectSensors(sensors)
    }

    fun createSensorDataObject(
        activeCredential: IxrerexCredential, sensorSamplingTime: Int
    ): LinkedHashMap<String, Any> {
        if (sensors.isEmpty()) return linkedMapOf()

        val result = linkedMapOf<String, Any>()
        // Only the first sensor's initial timestamp becomes the start time; the other sensors'
        // timestamps are not used.
        val startTime = sensors.firstOrNull()?.initialTimestamp ?: ""
        result["startTime"] = startTime
        result["credentialId"] = activeCredential.data.credentialId
        // The sampling time is in microseconds; integer division drops the remainder, so 5500
        // becomes 5.
        result["samplingIntervalMs"] = sensorSamplingTime / 1000
        sensors.forEach { sensor ->
            result[sensor.type.uploadName.lowercase(Locale.getDefault())] = sensor.getAllData()
        }
        return result
    }

    fun firstOrNull(type: SensorType): SensorInterface<Float>? {
        return sensors.firstOrNull { it.type == type }
    }

    fun reset() {
        if (sensors.isEmpty()) return
        sensors.forEach {
            it.resetAllData()
        }
    }

    /**
     * With no sensors the callback is not stored; sensors of types not in the list keep whatever
     * callback they already had.
     */
    fun setCallback(sensorTypes: List<SensorType>, callback: (event: SensorEvent) -> Unit) {
        if (sensors.isEmpty()) return
        this.callback = callback
        sensors.forEach { sensor ->
            if (sensorTypes.contains(sensor.type)) {
                // Because this goes through dispatchEvent, a later setCallback also redirects
                // sensors that earlier calls wired up.
                sensor.setEventCallback { event -> dispatchEvent(event) }
            }
        }
    }

    fun start(context: Context) {
        if (sensors.isEmpty()) return
        sensors.forEach {
            it.start(context)
        }
    }

    fun stop() {
        if (sensors.isEmpty()) return
        sensors.forEach {
            it.stop()
        }
    }
}
