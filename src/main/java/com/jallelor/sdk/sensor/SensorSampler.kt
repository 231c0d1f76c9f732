/*
 * Turns raw sensor events and state changes into numbered samples, with times taken relative to
 * startTime. onEvent passes converted readings to the source, and setState adds timestamped state
 * events to the sink. sample then copies the latest reading of four sensor types, adds the sink's
 * events, and stops.
 */
package com.jallelor.sdk.sensor

import com.jallelor.sdk.copy
import com.jallelor.sdk.floating.SensorEvent2
import com.jallelor.sdk.utils.Clock
import java.util.concurrent.atomic.AtomicInteger

/**
 * A [Handle] implementation that samples sensor data from the supplied [source], packaging it up with associated
 * events from the supplied [sink].
 */
class SensorSampler(
    private val startTime: Long,
    private val source: SensorSource,
    private val sink: EventSink
) : Handle {

    /**
     * incrementAndGet makes the first sample number 1.
     */
    private val sequence = AtomicInteger()

    init {
        // The Initialized state is recorded as soon as the sampler is built.
        sink.addEvent(wrapState(Request2.Initialized))

    }

    override fun setState(state: Request2) {
        sink.addEvent(wrapState(state))
    }

    override fun sample(): Handle.EventData {
        // Once the data is built, stop releases the source and clears the sink.
        return Handle.EventData(
            sequence.incrementAndGet(),
            startTime,
            source.read(SensorSource.SensorType2.LinearAcceleration)?.copy(),
            source.read(SensorSource.SensorType2.Accelerometer)?.copy(),
            source.read(SensorSource.SensorType2.RotationVector)?.copy(),
            source.read(SensorSource.SensorType2.Gyroscope)?.copy(),
            sink.getEvents()
        ).also { stop() }
    }

    override fun onEvent(sensorEvent: SensorEvent2) {
        source.onReading(createReading(sensorEvent))
    }

    /**
     * The timestamp is offset from startTime and narrowed to Int.
     */
    private fun createReading(event: SensorEvent2) = Handle.SensorListener(
        event.sensorType(),
        event.values(),
        event.accuracy(),
        (event.timestamp() - startTime).toInt()
    )

    private fun stop() {
        source.release()
        sink.clear()
    }

    private fun wrapState(state: Request2): Handle.StateEvent {
        return Handle.StateEvent(state, (Clock.now() - startTime).toInt())
    }
}
