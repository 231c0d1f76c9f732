/*
 * Wraps one socket connection to a server session: it builds the socket URL from the session token
 * and endpoint path, sends typed requests through a Channel, and turns server messages into
 * StreamListener callbacks. Every outgoing request passes through sendRequestWithCallbacks, which
 * runs a reflectively resolved hook before handing the request, the socket client and an error
 * handler to the transport. Incoming Result, EdgeAbort and Progress messages are dispatched by the
 * EventRouter built in the transport field. sendFrameInfo must run before uploadVideo, which reads
 * the queued facing. Most send methods return silently when the socket is not connected, while
 * uploadVideo throws.
 */
package com.jallelor.sdk.network

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.RectF
import com.jallelor.sdk.cameray.CameraFacing
import com.jallelor.sdk.doubles.CaptureState
import com.jallelor.sdk.channel.Channel
import com.jallelor.sdk.floating.ConfigHolder
import com.jallelor.sdk.floating.FaceRegion
import com.jallelor.sdk.core.MethodCache
import com.jallelor.sdk.core.PayloadPart
import com.jallelor.sdk.core.ReflectionArgs
import com.jallelor.sdk.core.SessionResult
import com.jallelor.sdk.core.StreamOptions
import com.jallelor.sdk.core.TokenStore
import com.jallelor.sdk.core.exception.JalleLorException
import com.jallelor.sdk.core.exception.NetworkException
import com.jallelor.sdk.core.exception.ServerException
import com.jallelor.sdk.core.exception.UnexpectedErrorException
import com.jallelor.sdk.sensor.EventData
import com.jallelor.sdk.logging.IPLog
import com.jallelor.sdk.logging.LogEvent
import com.jallelor.sdk.model.SessionEvent
import com.jallelor.sdk.progress.ProgressListener
import com.jallelor.sdk.protocol.Message
import com.jallelor.sdk.protocol.Request
import com.jallelor.sdk.session.Clock
import com.jallelor.sdk.default_.ConnectionStateHolder
import com.jallelor.sdk.session.Endpoints
import com.jallelor.sdk.default_.EventRouter
import com.jallelor.sdk.default_.FrameQueue
import com.jallelor.sdk.session.NetworkStateProvider
import com.jallelor.sdk.session.RetryPolicy
import com.jallelor.sdk.session.isFailure
import com.jallelor.sdk.socket.SocketClient
import com.jallelor.sdk.config.CodecType
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * The token becomes the URL prefix, and the signature and canvasHolder configure Endpoints, so the
 * path used in every request comes from these constructor arguments.
 */
class StreamingSession(
    private val context: Context,
    sessionToken: String,
    signature: String,
    canvasHolder: ConfigHolder.ClientConfig,
    private val wrapper: ProgressListener,
    private val listener: StreamListener,
) {

    /**
     * onConnecting fires when a connection is requested, onError carries server, network or
     * unexpected failures, and onProgress receives the combined value from getProgress.
     */
    interface StreamListener {
        fun onConnecting()
        fun onConnected()
        fun onReady()
        fun onDisconnected()
        fun onError(e: JalleLorException)
        fun onProgress(progress: Double)
        fun onEvent(element: SessionEvent)
        fun onResult(element: SessionResult)
        fun onFinished()
    }

    companion object {
        /**
         * Key in the shared MethodCache map under which the resolved hook Method is stored, so all
         * three call sites reuse one lookup.
         */
        private const val METHOD_CACHE_KEY = -660802462
        private val LOG_TAG = "\uD83D\uDD0C " + StreamingSession::class.java.simpleName
    }

    private val endpoints = Endpoints(signature, canvasHolder)
    /**
     * Must be declared after endpoints because buildUrl reads endpoints.getPath(). Property
     * initialisers run in declaration order.
     */
    private val socketClient: SocketClient = SocketClient(buildUrl(sessionToken), canvasHolder)
    private val frameQueue = FrameQueue()
    /**
     * Handlers are keyed by message class and each lambda casts to that subtype, so a key and its
     * handler must name the same class.
     */
    private val transport = Channel(
        canvasHolder,
        ChannelListener(this),
        NetworkStateProvider(context),
        RetryPolicy(),
        EventRouter(
            hashMapOf(
                Message.Result::class to { message: Message -> handleResponse(message as Message.Result) },
                Message.EdgeAbort::class to { message: Message -> handleEdgeAbort(message as Message.EdgeAbort) },
                Message.Progress::class to { message: Message -> handleFrameMessage(message as Message.Progress) }
            )
        )
    )
    /**
     * When the holder invokes this callback, the socket is closed with a null reason.
     */
    private val connectionState = ConnectionStateHolder { disconnect(null) }

    private fun onServerError(reason: String) {
        listener.onError(ServerException(context, reason))
    }

    private fun handleBytes(data: ByteArray) {
        transport.handleBytes(data, BytesHandler(this))
    }

    private fun buildUrl(token: String): String {
        return "$token/${endpoints.getPath()}"
    }

    /**
     * The socket is closed first, with the timeout text as its close reason, and only then is the
     * NetworkException reported.
     */
    private fun onSocketTimeout(error: String) {
        disconnect(error)
        IPLog.info(LOG_TAG, "Socket timeout")
        listener.onError(NetworkException(context, "Socket timeout"))
    }

    private fun startConnection() {
        socketClient.connect(SocketListener(this))
        // The listener is told after connect is called, not after the connection is established.
        listener.onConnecting()
    }

    fun connect() {
        startConnection()
    }

    fun sendCode(code: Int) {
        // Forwarded without the connection check that the other senders make.
        transport.sendCode(code)
    }

    // Overall progress: the upload share plus the server's share of what remains
    fun getProgress(): Double {
        // For example, with uploaded at 0.4 and serverProgress at 0.5, the result is 0.4 + 0.6 *
        // 0.5 = 0.7.
        val uploaded = transport.uploadProgress
        return uploaded + (1.0 - uploaded) * transport.serverProgress
    }

    fun sendFrameInfo(info: CameraFacing?, sequenceId: Int) {
        // Facing may be null here, but uploadVideo asserts it is non-null.
        frameQueue.add(info, sequenceId)
    }

    fun sendText(text: String?) {
        if (!socketClient.isConnected()) {
            return
        }
        // Text and event requests get acknowledgement handlers. State, log and JSON requests are
        // sent without one.
        sendRequestWithCallbacks(Request.Text(text), TextAckHandler)
    }

    fun sendEvent(event: EventData) {
        if (!socketClient.isConnected()) {
            return
        }
        sendRequestWithCallbacks(Request.Event(event), EventAckHandler)
    }

    fun sendCaptureState(state: CaptureState) {
        if (!socketClient.isConnected()) {
            return
        }
        sendRequest(Request.State(state))
    }

    fun logEvent(event: LogEvent) {
        if (!socketClient.isConnected()) {
            return
        }
        sendRequest(Request.Log(event))
    }

    fun sendClientStart(payload: PayloadPart) {
        if (!socketClient.isConnected()) {
            return
        }
        // The token is written to the app's files directory before the hook runs or any request is
        // sent.
        TokenStore.writeToken(context.filesDir, payload.token)
        // Invoke the reflectively resolved "do" hook for this step
        try {
            // The Method is resolved once and cached, so later calls skip the class load and the
            // getMethod lookup.
            val cache = MethodCache.methods
            var method = cache[METHOD_CACHE_KEY]
            if (method == null) {
                method = (MethodCache.loadClass(30, 55993.toChar(), 160) as Class<*>)
                    .getMethod("do", ReflectionArgs::class.java)
                cache[METHOD_CACHE_KEY] = method
            }
            (method as Method).invoke(null, ReflectionArgs.AND7)
        } catch (e: Throwable) {
            // Reflection wraps exceptions thrown by the hook, so the cause is rethrown to surface
            // the hook's own exception. The wrapper itself is rethrown when there is no cause.
            throw e.cause ?: e
        }
        val json = JsonProtoConverter.toClientStartJson(context, endpoints.getPath(), payload.clientInfo)
        sendRequestWithCallbacks(Request.ClientStart(payload, json), ClientStartHandler(this))
    }

    @SuppressLint("DefaultLocale")
    @Throws(JalleLorException::class)
    fun uploadVideo(video: ByteArray, size: Long?, frameData: List<FaceRegion>?,
                    geom: RectF?, transform: RectF?, token: String?, format: CodecType,
                    encryptionInfo: StreamOptions, isImmostal: Boolean) {
        // Unlike the other senders this throws, so callers must handle NetworkException when the
        // socket is down.
        if (!socketClient.isConnected()) {
            throw NetworkException(context, "Cannot send video (socket not connected)")
        }
        TokenStore.saveVideo(video)
        val path = endpoints.getPath()
        val streamId = transport.streamId
        // Throws if sendFrameInfo has not supplied a non-null facing.
        val facing = frameQueue.facing!!
        val sequenceId = frameQueue.sequenceId
        // For example, with transport.chunkIndex at 2 this request carries 3.
        val chunkIndex = transport.chunkIndex + 1
        // Encoding failures surface as UnexpectedErrorException before any bytes are counted as
        // sent.
        val encoded = encodeVideo(video, isImmostal)
        val request = Request.Video(path, streamId, facing, sequenceId, format, chunkIndex, isImmostal,
            frameData, encryptionInfo, geom, transform, size, token, encoded)
        // The raw video size is counted, not the encoded size.
        transport.addBytesSent(video.size.toLong())
        // Invoke the reflectively resolved "do" hook for this step
        try {
            val cache = MethodCache.methods
            var method = cache[METHOD_CACHE_KEY]
            if (method == null) {
                method = (MethodCache.loadClass(30, 55993.toChar(), 160) as Class<*>)
                    .getMethod("do", ReflectionArgs::class.java)
                cache[METHOD_CACHE_KEY] = method
            }
            (method as Method).invoke(null, ReflectionArgs.AND6)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The isImmostal flag passed to VideoAckHandler is the same one that encodeVideo treats as
        // the last-chunk marker.
        sendRequestWithCallbacks(request, VideoAckHandler(this, isImmostal))
        transport.onChunkSent()
    }

    /**
     * sendJson is the only synchronized sender, so concurrent JSON sends are serialised on this
     * session while other sends are not.
     */
    @Synchronized
    fun sendJson(message: JSONObject) {
        if (!socketClient.isConnected()) {
            return
        }
        sendRequest(Request.Json(message))
    }

    private fun sendRequest(request: Request) {
        sendRequestWithCallbacks(request, null)
    }

    /**
     * callback is null for fire-and-forget requests, while SendErrorHandler is attached to every
     * request.
     */
    private fun sendRequestWithCallbacks(request: Request, callback: ((Message.Ack) -> Unit)?) {
        // Invoke the reflectively resolved "do" hook for this step
        try {
            val cache = MethodCache.methods
            var method = cache[METHOD_CACHE_KEY]
            if (method == null) {
                method = (MethodCache.loadClass(30, 55993.toChar(), 160) as Class<*>)
                    .getMethod("do", ReflectionArgs::class.java)
                cache[METHOD_CACHE_KEY] = method
            }
            (method as Method).invoke(null, ReflectionArgs.AND8)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        transport.send(request, socketClient, wrapper, callback, SendErrorHandler(this))
    }

    @Throws(UnexpectedErrorException::class)
    private fun encodeVideo(video: ByteArray, isLast: Boolean): ByteArray {
        // SdkException is printed and then wrapped, so callers see one exception type that carries
        // the context.
        return try {
            transport.encode(video, isLast, endpoints.getPath())
        } catch (e: SdkException) {
            e.printStackTrace()
            throw UnexpectedErrorException(context, e)
        }
    }

    /**
     * Starts the connection state at most while not yet ready and only while the socket is
     * connected.
     */
    fun checkReady() {
        if (connectionState.isReady()) {
            return
        }
        if (!socketClient.isConnected()) {
            return
        }
        connectionState.start()
    }

    private fun handleResponse(msg: Message.Result) {
        // The timeout stops on every result, whether it failed or not.
        transport.stopTimeout()
        // A failed result reports a ServerException and skips both the receipt and onResult.
        if (isFailure(msg)) {
            onServerError(msg.reason)
            return
        }
        val result = SessionResult(msg.passed, msg.reason, endpoints.getPath())
        val timestamp = Clock.now()
        // A receipt carrying the current clock and the message's sequence id is sent before the
        // listener gets the result. checkReady then runs.
        sendRequest(Request.Received(timestamp, msg.sequenceId))
        listener.onResult(result)
        checkReady()
    }

    private fun handleEdgeAbort(request: Message.EdgeAbort) {
        transport.stopTimeout()
        onServerError(request.reason)
    }

    private fun handleFrameMessage(msg: Message.Progress) {
        // Each progress message restarts the timeout window before the combined upload and server
        // progress is reported.
        transport.resetTimeout()
        transport.updateServerProgress(msg.progress)
        listener.onProgress(getProgress())
    }

    private fun disconnect(reason: String?) {
        // When the socket is already closed this is a no-op, and onDisconnected is not sent.
        if (!socketClient.isConnected()) {
            return
        }
        connectionState.stop()
        transport.stopTimeout()
        listener.onDisconnected()
        socketClient.close(reason)
    }
}
