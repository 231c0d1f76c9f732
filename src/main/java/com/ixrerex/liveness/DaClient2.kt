package com.ixrerex.liveness

import android.hardware.SensorEvent
import android.media.Image
import android.util.Log
import java.nio.ByteBuffer

/**
 * Client for DA sessions. An object created via DaClient2.create(...) represents the session owner.
 *
 * NOTE: close the session owner when no longer needed.
 */
internal class DaClient2 private constructor(
    private val ptr: Long
) : AutoCloseable {

    data class Config(
        /**
         * The mode the session operates in.
         */
        val mode: String,

        /**
         * The asset file buffer, must be a direct ByteBuffer.
         */
        val assetFileBuffer: ByteBuffer? = null,

        /**
         * Overrides the settings in the asset file.
         */
        val overrideConfig: String? = null
    ) {
        init {
            // Native code reads the asset buffer by address, so a heap buffer is rejected here
            // rather than failing later.
            require(assetFileBuffer == null || assetFileBuffer.isDirect) { "Asset file buffer must be allocated as direct" }
            // At least one source of settings is required; both may be given, with overrideConfig
            // taking precedence over the asset file.
            require(assetFileBuffer != null || overrideConfig != null) { "assetFileBuffer or overrideConfig must be set" }
        }
    }

    /**
     * View on a native event, as passed to EventHandler.onResponse. Use copy() to keep its contents.
     */
    class EventView(private val ptr: Long) {

        // -----------------------------------------------------------------------------------------
        // Public API
        // -----------------------------------------------------------------------------------------

        /**
         * Copy this event - if a deep copy is needed for later inspection.
         */
        fun copy() = Event(this)

        /**
         * @return how many attributes this event has
         */
        external fun getAttributeCount(): Int

        /**
         * Get the name of an attribute.
         *
         * @param index The index of the attribute
         * @return name as String
         */
        external fun getAttributeName(index: Int): String

        /**
         * Get the attribute value as ByteBuffer.
         *
         * NOTE: the contained data is only valid as long as the event view lives.
         *
         * @param index The index of the attribute
         */
        external fun getAttributeValueDataView(index: Int): ByteBuffer?

        /**
         * Get the attribute value as a String.
         *
         * @param index The index of the attribute
         * @return value as String or null if the attribute is backed by a ByteBuffer.
         */
        external fun getAttributeValueString(index: Int): String?

        /**
         * Get the name of this event.
         *
         * @return name as String
         */
        external fun getName(): String

        /**
         * Get the timestamp of this event.
         *
         * @return timestamp
         */
        external fun getTimestamp(): Long

        /**
         * Each class registers its native type on first use, before any external method of that
         * class is called.
         */
        companion object {
            @JvmStatic
            private external fun loadType()

            init {
                loadType()
            }
        }
    }

    /**
     * An event with a name, a timestamp and its attributes.
     */
    class Event(
        /**
         * Name of the event.
         */
        val name: String,

        /**
         * Timestamp of the event.
         */
        val timestamp: Long,

        /**
         * Attributes of the event.
         */
        val attributes: Array<Pair<String, Any?>>
    ) {
        /**
         * Deep copy constructor - takes in an EventView and copies the contained information to a new Event.
         * Primarily used to create an object which can be inspected without having to care about its
         * lifetime.
         */
        constructor(eventView: EventView) : this(
            eventView.getName(),
            eventView.getTimestamp(),
            (0 until eventView.getAttributeCount()).map { i ->
                val name = eventView.getAttributeName(i)
                // A null string means the attribute is backed by a buffer, which is then copied.
                var value: Any? = eventView.getAttributeValueString(i)

                if (value == null) {
                    // Copy & interpret the reference as a ByteBuffer
                    val inputValue = eventView.getAttributeValueDataView(i)!!
                    val outputValue = ByteBuffer.allocateDirect(inputValue.capacity())
                    // Copies from the source position to its limit; flip then sets the position to
                    // 0 and the limit to the bytes written.
                    outputValue.put(inputValue)
                    outputValue.flip()
                    value = outputValue
                }
                Pair(name, value)
            }.toTypedArray()
        )

        /**
         * @return the value of the attribute with the given name, null if it is not set.
         */
        operator fun get(name: String): Any? = attributes.firstOrNull { it.first == name }?.second

        /**
         * @return a string representation of this object, suitable for logging.
         */
        override fun toString() = buildString {
            // Example output: "[1200] accel: x = 0.1, y = 0.0, z = 9.8"; buffer values show only
            // their capacity, as "data = ByteBuffer[512]".
            append("[$timestamp] $name: ")
            attributes.forEachIndexed { i, (k, v) ->
                if (i != 0) {
                    append(", ")
                }

                when (v) {
                    is String -> append("$k = $v")
                    is ByteBuffer -> append("$k = ByteBuffer[${v.capacity()}]")
                    else -> append("$k = $v")
                }
            }
        }
    }

    interface EventHandler {
        /**
         * Event for forwarding, passed as a native pointer.
         */
        fun onEventForForwarding(nativeEventPtr: Long)

        /**
         * Response handler invoked by the DA Client.
         */
        fun onResponse(eventView: EventView)
    }

    // ---------------------------------------------------------------------------------------------
    // Public API
    // ---------------------------------------------------------------------------------------------

    /**
     * @return true if the session owner has no native session anymore
     */
    fun isClosed(): Boolean = ptr == 0L

    /**
     * Close this session owner.
     */
    override external fun close()

    /**
     * @return true if this session does not accept input at the moment.
     */
    external fun isBusy(): Boolean

    /**
     * Send an event to the session.
     */
    external fun sendEvent(event: Event)

    /**
     * Sends the given image to the session.
     *
     * @param timestamp
     * @param image
     * @param rotation in degrees (0, 90, 180, 270)
     * @param attributes
     */
    external fun sendFrame(
        timestamp: Long,
        image: android.media.Image,
        rotation: Int,
        attributes: Array<Pair<String, Any?>>
    )

    /**
     * Send a NV21 frame to the DA Client.
     *
     * @param timestamp
     * @param image the image data as byte array
     * @param width of the image
     * @param height of the image
     * @param rotation in degrees
     * @param attributes
     */
    external fun sendFrameNV21(
        timestamp: Long,
        image: ByteArray,
        width: Int,
        height: Int,
        rotation: Int,
        attributes: Array<Pair<String, Any?>>
    )

    /**
     * Send an event given as a pointer to its native representation.
     */
    external fun sendNativeEvent(nativeEventPtr: Long)

    /**
     * Set or remove the event handler.
     */
    external fun setEventHandler(eventHandler: EventHandler?)

    /**
     * Start the session.
     */
    external fun start()

    /**
     * Stop the processing of the session without freeing up the resources.
     */
    external fun stop()

    @Synchronized
    fun sendFrame(timestamp: Long, image: Image, rotation: Int) {
        // Sends the frame with no extra attributes.
        return sendFrame(timestamp, image, rotation, emptyArray())
    }

    @Synchronized
    fun sendFrameNV21(timestamp: Long, image: ByteArray, width: Int, height: Int, rotation: Int, iso: Int) {
        // The ISO value travels as a string attribute named "iso", like every other attribute
        // value sent from here.
        return sendFrameNV21(timestamp, image, width, height, rotation, arrayOf("iso" to iso.toString()))
    }

    /**
     * Converts the sensor event to a DaClient2 Event and sends it; unsupported sensors are logged.
     */
    fun sendSensorEvent(timestamp: Long, event: SensorEvent) {
        // Only linear acceleration, gyroscope and magnetic field sensors convert; other types give
        // null and are logged, not sent.
        val downstreamEvent = event.toDaClient2Event(timestamp)

        if (downstreamEvent != null) {
            sendEvent(downstreamEvent)
        } else {
            Log.w(TAG, "Unsupported sensor event: ${event.sensor.stringType}")
        }
    }

    companion object {

        @JvmStatic
        private external fun loadType()

        /**
         * The native type must be loaded before create or any other external call.
         */
        init {
            loadType()
        }

        private const val TAG: String = "DaClient2"

        /**
         * Create a session owner object of the given config.
         *
         * @return session owner object, null in case of errors
         */
        @JvmStatic
        external fun create(config: Config): DaClient2?
    }
}
