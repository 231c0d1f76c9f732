/*
 * Wraps one OkHttp WebSocket: connect opens it from the stored request with the caller's listener,
 * send forwards byte arrays as binary frames, and close ends it. Call connect first, because send
 * and close use the lateinit socket and throw if it was never set.
 */
package com.jallelor.sdk.boolean_websocket

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString.Companion.toByteString

internal class WebSocketClient(
    private val client: OkHttpClient,
    private val request: Request
) {
    private lateinit var webSocket: WebSocket

    companion object

    fun close(reason: String?) {
        closeSocket(reason)
    }

    fun connect(listener: WebSocketListener) {
        webSocket = client.newWebSocket(request, listener)
    }

    fun send(bytes: ByteArray) {
        sendBytes(bytes)
    }

    private fun sendBytes(bytes: ByteArray) {
        webSocket.send(bytes.toByteString())
    }

    private fun closeSocket(reason: String?) {
        // Code 1000 means normal closure; close returns false if the socket is already closing or
        // closed.
        val closed = webSocket.close(1000, reason)
        client.dispatcher.executorService.shutdown()
        // Status message is built but not emitted anywhere
        "Stopped websocket client gracefull: " + closed
    }
}
