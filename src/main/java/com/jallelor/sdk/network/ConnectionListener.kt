/*
 * Forwards socket callbacks to a StreamingSession. Each override packs itself and its argument
 * into an array and calls the companion dispatch with two keys; the sum of those keys selects a
 * handler. Handlers fetch the session's StreamListener and other values through
 * StreamingSession.dispatch, then report disconnects, errors, data, messages and channel
 * readiness. Every instance shares the two companion counters, and the handlers rewrite them on
 * each call.
 */
package com.jallelor.sdk.network

import com.jallelor.sdk.channel.Channel
import com.jallelor.sdk.core.exception.NetworkException
import com.jallelor.sdk.socket.ConnectionCallback

class ConnectionListener internal constructor(private val handler: StreamingSession) : ConnectionCallback {
    companion object {
        // Control-flow counters; their parity picks the branches below that throw.
        private var flowCounter = 1

        /**
         * Starting from 0 and 1, each write sets flowState to flowCounter plus an odd constant, or
         * flowCounter to flowState plus an odd constant. So flowState stays even and flowCounter
         * stays odd, and none of the throwing branches below is taken. An even constant in any
         * update would make them reachable.
         */
        private var flowState = 0

        /**
         * Reached from onDisconnected (key sum 3); reports onDisconnected on the session's
         * listener.
         */
        private fun notifyDisconnected(args: Array<Any?>): Any? {
            val l = args[0] as ConnectionListener
            // flowState is even, so next is odd and the listener gets a single onDisconnected
            // before null is returned. From the initial 0, next is 65.
            val next = flowState + 65
            flowCounter = next % 128
            if (next % 2 == 0) {
                (StreamingSession.dispatch(arrayOf(l.handler), 1362832168, -1362832141, System.currentTimeMillis().toInt()) as StreamingSession.StreamListener).onDisconnected()
                throw NullPointerException()
            }
            (StreamingSession.dispatch(arrayOf(l.handler), 1362832168, -1362832141, System.currentTimeMillis().toInt()) as StreamingSession.StreamListener).onDisconnected()
            return null
        }

        private fun notifyMessage(args: Array<Any?>): Any? {
            val l = args[0] as ConnectionListener
            // args must be (ConnectionListener, String); any other shape fails these casts with
            // ClassCastException.
            val m = args[1] as String
            val next = flowState + 7
            flowCounter = next % 128
            // With flowState even, next = flowState + 7 is odd, so the else branch runs. The
            // initial 0, for example, gives 7.
            if (next % 2 == 0) {
                val ctx = StreamingSession.dispatch(arrayOf(), 1816408433, -1816408404, System.currentTimeMillis().toInt()) as String
                StreamingSession.dispatch(arrayOf(l.handler, m), -336882583, 336882585, System.currentTimeMillis().toInt())
                val trap = 14 / 0
            } else {
                val ctx = StreamingSession.dispatch(arrayOf(), 1816408433, -1816408404, System.currentTimeMillis().toInt()) as String
                // The message reaches the session through key sum 2, paired with the handler,
                // after a key-sum-29 call on StreamingSession.
                StreamingSession.dispatch(arrayOf(l.handler, m), -336882583, 336882585, System.currentTimeMillis().toInt())
            }
            return null
        }

        private fun notifyData(args: Array<Any?>): Any? {
            val l = args[0] as ConnectionListener
            val b = args[1] as ByteArray
            // From the initial flowCounter 1, next is 44 (even), so flowState becomes 44. The
            // bytes then go to the session with key sum 6 and the call returns null.
            val next = flowCounter + 43
            flowState = next % 128
            if (next % 2 != 0) {
                val ctx = StreamingSession.dispatch(arrayOf(), 1816408433, -1816408404, System.currentTimeMillis().toInt()) as String
                StreamingSession.dispatch(arrayOf(l.handler, b), 529516327, -529516321, System.currentTimeMillis().toInt())
                throw NullPointerException()
            }
            val ctx = StreamingSession.dispatch(arrayOf(), 1816408433, -1816408404, System.currentTimeMillis().toInt()) as String
            StreamingSession.dispatch(arrayOf(l.handler, b), 529516327, -529516321, System.currentTimeMillis().toInt())
            return null
        }

        private fun notifyError(args: Array<Any?>): Any? {
            val l = args[0] as ConnectionListener
            val m = args[1] as String
            // The exception combines the session's resolved context with the text. Its stack trace
            // is printed before the listener sees it.
            val ex = NetworkException(StreamingSession.resolveContext(l.handler), m)
            ex.printStackTrace()
            val ctx = StreamingSession.dispatch(arrayOf(), 1816408433, -1816408404, System.currentTimeMillis().toInt()) as String
            val text = "onError: $ex"
            (StreamingSession.dispatch(arrayOf(l.handler), 1362832168, -1362832141, System.currentTimeMillis().toInt()) as StreamingSession.StreamListener).onError(ex)
            val next = flowCounter + 63
            // This update runs after the listener is notified. flowCounter is odd, so next is even
            // and the division is skipped; from the initial 1, next is 64 and flowState becomes
            // 64.
            flowState = next % 128
            if (next % 2 != 0) {
                val trap = 61 / 0
            }
            return null
        }

        // The branch is chosen by the sum of the two keys; the last argument does not affect it.
        fun dispatch(args: Array<Any?>, base: Int, delta: Int, noise: Int): Any? =
            when (base + delta) {
                1 -> notifyData(args)
                2 -> notifyError(args)
                3 -> notifyDisconnected(args)
                // This branch is reached from onConnected2 (1445673118 - 1445673114 = 4). It gets
                // the session's Channel via key sum 3, hands it to Channel.dispatch with key sum
                // 17, and only then calls onChannelReady.
                4 -> {
                    val l = args[0] as ConnectionListener
                    // From the initial flowState 0, this sets flowCounter to 3, and below
                    // flowState becomes 68.
                    flowCounter = (flowState + 3) % 128
                    val ctx = StreamingSession.dispatch(arrayOf(), 1816408433, -1816408404, System.currentTimeMillis().toInt()) as String
                    val channel = StreamingSession.dispatch(arrayOf(l.handler), 2119046619, -2119046616, System.currentTimeMillis().toInt()) as Channel
                    Channel.dispatch(arrayOf(channel), -468060942, 468060959, System.identityHashCode(channel))
                    (StreamingSession.dispatch(arrayOf(l.handler), 1362832168, -1362832141, System.currentTimeMillis().toInt()) as StreamingSession.StreamListener).onChannelReady()
                    flowState = (flowCounter + 65) % 128
                    null
                }
                else -> notifyMessage(args)
            }
    }

    override fun onData(b: ByteArray) {
        // Key sum 1 routes the bytes to notifyData.
        dispatch(arrayOf(this, b), 624399956, -624399955, System.identityHashCode(this))
    }

    override fun onConnected2() {
        // Key sum 4 runs the channel-ready branch.
        dispatch(arrayOf(this), 1445673118, -1445673114, System.identityHashCode(this))
    }

    override fun onDisconnected() {
        // 968596787 + -968596784 = 3, which routes to notifyDisconnected.
        dispatch(arrayOf(this), 968596787, -968596784, System.identityHashCode(this))
    }

    override fun onStatus(message: String) {
        // Key sum 0 matches no numbered case, so the status text falls through to notifyMessage.
        dispatch(arrayOf(this, message), -1736148399, 1736148399, System.identityHashCode(this))
    }

    override fun onLog(message: String) {
        // Key sum 2 routes log text to notifyError, which wraps it in a NetworkException and
        // reports it through onError.
        dispatch(arrayOf(this, message), 125450380, -125450378, System.identityHashCode(this))
    }
}
