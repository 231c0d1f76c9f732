/*
 * Sends encoded commands over a socket and matches each response from the event router to the
 * handler registered under its request id. Each registration schedules the timer, whose callback
 * passes the current session token to the message listener. When a response removes the last
 * pending handler, the timer is reset instead. The other members are thin wrappers over the
 * metrics object and the ChunkCipher buffer.
 */
package com.jallelor.sdk.channel

import com.jallelor.sdk.default_.ChunkCipher
import com.jallelor.sdk.default_.EventRouter
import com.jallelor.sdk.default_.Timer2
import com.jallelor.sdk.floating.ConfigHolder
import com.jallelor.sdk.progress.ProgressListener
import com.jallelor.sdk.protocol.Command
import com.jallelor.sdk.protocol.Message
import com.jallelor.sdk.session.Codec
import com.jallelor.sdk.session.KeyProvider
import com.jallelor.sdk.socket.SocketCallback

class Channel(
    config: ConfigHolder.ClientConfig,
    private val messageListener: (String?) -> Unit,
    private val codec: Codec,
    private val keyProvider: KeyProvider,
    private val transport: EventRouter
) {

    val maxRetries: Int = 5

    private var sessionToken: String? = null

    /**
     * Mirrors the buffer's timestamp, which advanceTimestamp moves forward.
     */
    val readOffset: Long
        get() = buffer.timestamp

    private val buffer = ChunkCipher()
    private val metrics = ChannelMetrics()
    /**
     * Maps request id to a response callback; every access goes through synchronized(handlers),
     * because responses arrive from the transport's routes.
     */
    private val handlers = HashMap<Int, (Message.MessageResponse) -> Unit>()

    // The configured timeout is given in seconds; the timer works in milliseconds
    private val timer = Timer2((config.timeoutSeconds * 1000).toLong())

    val readSuccessRate: Double
        get() = metrics.ratio

    val successRate: Int
        get() = metrics.count

    fun startTimer() {
        timer.schedule { messageListener(sessionToken) }
    }

    fun resetTimer() {
        timer.reset()
    }

    // Reads the value without using it
    fun resetCounter() {
        metrics.retryCount
    }

    // Reads the value without using it
    fun readErrorCount() {
        metrics.errorCount
    }

    /**
     * Scheduling the timer inside the lock means each new registration schedules it again.
     */
    private fun registerHandler(requestId: Int, handler: (Message.MessageResponse) -> Unit) {
        synchronized(handlers) {
            handlers[requestId] = handler
            startTimer()
        }
    }

    init {
        // Responses arriving on the transport are passed to the handler registered for their request id
        transport.routes[Message.MessageResponse::class] = { message: Message ->
            handleResponse(message as Message.MessageResponse)
        }
    }

    /**
     * The handler is looked up and removed under the lock but called after the lock is released.
     * An unknown or repeated id finds nothing, and no handler is called.
     */
    private fun handleResponse(response: Message.MessageResponse) {
        val handler = synchronized(handlers) {
            val found = handlers.get(response.id)
            handlers.remove(response.id)
            if (handlers.isEmpty()) resetTimer() else startTimer()
            found
        }
        handler?.let { it(response) }
    }

    fun encodePayload(payload: ByteArray, finishFlag: Boolean, key: String): ByteArray {
        return buffer.process(payload, finishFlag, key)
    }

    private fun setToken(token: String?) {
        sessionToken = token
    }

    fun sendRequest(message: Command, socket: SocketCallback, progressListener: ProgressListener?, handler: ((Message.MessageResponse) -> Unit)?, errorHandler: (Exception) -> Unit) {
        // Ids come from an atomic counter, so concurrent sends never share one.
        val requestId: Int = metrics.requestIds.incrementAndGet()
        if (handler != null) {
            // Registering before the send means even a very fast response finds its handler. The
            // token is signed only when a handler is given.
            registerHandler(requestId, handler)
            val token = keyProvider.sign(message)
            setToken(token)
        }
        try {
            val payload: ByteArray = codec.encode(message, requestId)
            socket.send(payload)
            progressListener?.onProgress(payload.size)
        } catch (exception: Exception) {
            errorHandler(exception)
        }
    }

    fun sendBytes(bytes: ByteArray, errorHandler: (Exception) -> Unit) {
        try {
            transport.send(codec.pack(bytes))
        } catch (exception: Exception) {
            errorHandler(exception)
        }
    }

    fun incrementBy(count: Int) {
        metrics.record(count)
    }

    fun multiplyBy(hundred: Int) {
        // The argument is divided by 100 as a double, so 250 becomes 2.5.
        metrics.setLatency((hundred / 100.0))
    }

    val averageHundred: Double
        get() = (metrics.successCount.toDouble() / metrics.attemptCount * 100)

    fun advanceTimestamp(delta: Long) {
        buffer.timestamp = buffer.timestamp + delta
    }
}
