/*
 * Wraps the client built by HttpClientFactory as a WebSocket connection: outgoing bytes go
 * straight to it, and OkHttp listener events are relayed to a ConnectionCallback. connect must run
 * first, because it stores the callback and hands the client a SocketListener. The connected flag
 * is shared between this class and its listener: onOpen sets it, while onClosed, onFailure and
 * disconnect clear it.
 */
package com.jallelor.sdk.socket

import com.jallelor.sdk.floating.ConfigHolder
import com.jallelor.sdk.logging.IPLog
import com.jallelor.sdk.network.HttpClientFactory
import com.jallelor.sdk.utils.getTimeStamp
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

internal class SocketClient(
    url: String,
    config: ConfigHolder.ClientConfig,
) : SocketCallback {

    private var connected = false
    private val client = HttpClientFactory.createClient(url, config)
    private lateinit var callback: SocketCallback.ConnectionCallback

    override fun send(bytes: ByteArray) {
        client.send(bytes)
    }

    fun disconnect(reason: String?) {
        // The flag is cleared before shutdown, so isConnected reports false at once without
        // waiting for onClosed.
        connected = false
        client.shutdown(reason)
    }

    fun isConnected(): Boolean = connected

    fun connect(callback: SocketCallback.ConnectionCallback) {
        this.callback = callback
        // The listener holds this instance so it can update connected as events arrive.
        client.connect(SocketListener(this, callback))
    }

    private class SocketListener(
        private val client: SocketClient,
        private val callback: SocketCallback.ConnectionCallback,
    ) : WebSocketListener() {

        override fun onMessage(socket: WebSocket, bytes: ByteString) {
            super.onMessage(socket, bytes)
            callback.onMessage(bytes.K())
        }

        /**
         * The flag stays true here; it is cleared only in onClosed, once the close handshake
         * finishes.
         */
        override fun onClosing(socket: WebSocket, code: Int, reason: String) {
            super.onClosing(socket, code, reason)
            callback.onClosing(reason)
        }

        override fun onClosed(socket: WebSocket, code: Int, reason: String) {
            super.onClosed(socket, code, reason)
            client.connected = false

            val timeStamp = getTimeStamp()
            callback.onClosed()
        }

        override fun onOpen(socket: WebSocket, response: Response) {
            super.onOpen(socket, response)
            client.setConnected()
            getTimeStamp()
            callback.onOpen()
        }

        override fun onFailure(socket: WebSocket, e: Throwable, response: Response?) {
            super.onFailure(socket, e, response)
            client.connected = false
            val timeStamp = getTimeStamp()
            "Failure: ${e.localizedMessage}"
            IPLog.d(tag = getTimeStamp(), msg = "Error: ${e.message ?: ""}")
            // A null exception message becomes an empty string, so the callback never receives
            // null.
            callback.onFailure(e.message ?: "")
        }
    }

    private companion object {

        private fun SocketClient.setConnected() {
            connected = true
        }
    }
}
