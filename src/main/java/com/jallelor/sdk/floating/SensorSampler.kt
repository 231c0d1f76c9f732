/*
 * Reads device sensors only while the shared events flow has at least one subscriber, at the
 * period given by samplingPeriod. On construction it tests each configured sensor type by
 * registering and then unregistering a do-nothing listener, and publishes the types that
 * registered into state. It then combines the period with subscriber presence and, on each
 * distinct result, unregisters the event listener from all configured sensors and registers it
 * again at the new period. A result of 0 leaves the sensors unregistered.
 */
package com.jallelor.sdk.floating

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.jallelor.sdk.events.SamplingController
import com.jallelor.sdk.utils.AccelerationUtils
import com.jallelor.sdk.utils.BaseCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class SensorSampler(
    context: Context,
    private val events: MutableSharedFlow<SensorEvent2>,
    private val state: MutableStateFlow<AssuranceState>,
    private val config: AssuranceState,
    private val samplingPeriod: StateFlow<Long>,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseCoroutineScope(dispatcher),
    SamplingController {

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    //Whether anyone is collecting the sensor events
    private val availability: Flow<Boolean> = events.subscriptionCount.map { it > 0 }.distinctUntilChanged()
    private val sensorListener = SensorListener()
    private val eventListener = SensorEventHandler(this)

    init {
        //Detect available sensors on initialization
        detectAvailableSensors()

        //Listen to changes to sampling periods or to whether the events are collected
        launch {
            // When there are no subscribers the period becomes 0. For example, a period of 20000
            // with one subscriber gives 20000, and losing the last subscriber gives 0. With
            // distinctUntilChanged, a repeated value does not register the sensors again.
            combine(samplingPeriod, availability) { period, available ->
                if (available) period else 0L
            }.distinctUntilChanged().collect {
                // Earlier registrations are always cleared first, so a switch to 0 leaves the
                // event listener attached to no sensor.
                unregisterListeners()
                startSampling(it)
            }
        }
    }

    /**
     * Only the event listener is detached here, because the test listener is unregistered during
     * detection.
     */
    override fun doStop() = unregisterListeners()

    private fun detectAvailableSensors() {
        val availableSensorTypes = mutableSetOf<Int>()
        // Sensor types the device lacks and types whose registration fails are left out of the
        // result.
        for (sensorType in config.sensorTypesMask) {
            //Skip sensors the device doesn't have
            val sensor = sensorManager.getDefaultSensor(sensorType) ?: continue
            //Test whether it is available by calling register followed by unregister
            sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_UI).also {
                registered ->
                when (registered) {
                    true -> {
                        "SensorSampling: Sensor Available=${sensor.name}".logd()
                        availableSensorTypes.add(sensorType)
                    }
                    false -> {}
                }
            }
            sensorManager.unregisterListener(sensorListener, sensor)
        }
        // state is replaced with a new value built only from the types that registered. If no type
        // registered, the set is empty.
        state.value = AssuranceState(availableSensorTypes)
    }

    private fun unregisterListeners() {
        "SensorSampling: Unregistering Listeners".logd()
        for (sensorType in config.sensorTypesMask) {
            sensorManager.getDefaultSensor(sensorType)?.let {
                sensorManager.unregisterListener(
                        eventListener,
                        it
                )
            }
        }
    }

    /**
     * The period is treated as microseconds and narrowed to Int for the registerListener overload
     * that takes a sampling period.
     */
    private fun startSampling(samplingPeriod: Long) {
        if (samplingPeriod == 0L) return
        "SensorSampling: Starting to Sample Accelerometer at ${samplingPeriod}us".logd()
        for (sensorType in config.sensorTypesMask) {
            sensorManager.getDefaultSensor(sensorType)?.let {
                sensorManager.registerListener(
                        eventListener,
                        it,
                        samplingPeriod.toInt()
                )
            }
        }
    }

    /**
     * This listener ignores every callback. It exists only so the availability test has something
     * to register.
     */
    private class SensorListener : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {}

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }

    companion object {
        //Readings of these sensor types are divided by standard gravity
        private val scaledSensorTypes = setOf(
                Sensor.TYPE_LINEAR_ACCELERATION,
                Sensor.TYPE_GRAVITY,
                Sensor.TYPE_ACCELEROMETER,
                Sensor.TYPE_GYROSCOPE
        )

        //Scales the readings of the scaled types, turns rotation vectors into angles and leaves the rest as they are
        private fun convertReadings(type: Int, readings: FloatArray): FloatArray {
            if (scaledSensorTypes.contains(type)) {
                // Each reading is divided by 9.81 into a new array, so 19.62 becomes 2.0. The
                // input array stays unchanged.
                return FloatArray(readings.size) { i -> readings[i] / 9.81f }
            } else if (type == Sensor.TYPE_ROTATION_VECTOR) {
                return AccelerationUtils.toAngles(readings)
            } else {
                // The same array instance is returned, not a copy.
                return readings
            }
        }
    }
}
