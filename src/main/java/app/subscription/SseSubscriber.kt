/*
 * Keeps a server-sent-events connection open and turns each data message into a typed object for
 * subclasses. subscribe() builds or restarts an EventSource on a coroutine scope tied to a
 * replaceable SupervisorJob, and the event library then calls onOpen, onMessage, onError and the
 * other handlers. onMessage drops pings and a repeat of the last event id, resets the optional
 * Refresher, then parses the data with Gson into T and passes it to onParsed. For HTTP error codes
 * 400 to 504, onError tears the connection down, waits, and subscribes again. The Refresher
 * re-arms itself and calls its callback when no message has reset it for longer than its period.
 */
package app.subscription

import android.util.Log
import com.google.gson.Gson
import com.launchdarkly.eventsource.EventHandler
import com.launchdarkly.eventsource.EventSource
import com.launchdarkly.eventsource.MessageEvent
import com.launchdarkly.eventsource.ReadyState
import com.launchdarkly.eventsource.UnsuccessfulResponseException
import logging.Logger
import java.net.URI
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Subscription on server events
 */
abstract class SseSubscriber<T>(private val entityClass: Class<T>) : EventHandler {
    @Volatile
    private var eventSource: EventSource? = null
    /**
     * Pending Refresher timer coroutine, kept on the outer class so that unsubscribe can cancel
     * it.
     */
    private var job: Job? = null
    val gson: Gson = Gson()
    private var supervisorJob = SupervisorJob()
    /**
     * A new scope object is built on each access, but every one shares the current supervisorJob,
     * so cancelling that job stops all coroutines launched through scope, Refresher timers
     * included.
     */
    val scope: CoroutineScope get() = CoroutineScope(Dispatchers.IO + supervisorJob)

    protected abstract suspend fun fetchUrl(): String

    protected abstract fun onRetry()

    protected abstract fun getRetryDelay(): Long

    protected open val refresher: Refresher? = null

    protected abstract fun onParsed(parsed: T)

    override fun onOpen() {
        Logger.i("SSE Connected ${this::class.java.simpleName}")
    }

    override fun onError(t: Throwable) {
        // For example, 404 or 503 triggers a reconnect, while 505 or a network exception is only
        // logged.
        if (t is UnsuccessfulResponseException && t.code in 400..504) {
            // Unsubscribing first cancels supervisorJob, so a fresh one is installed before the
            // retry coroutine below is launched; the delay and onRetry() run before subscribe().
            unsubscribe()
            supervisorJob = SupervisorJob()
            scope.launch {
                delay(this@SseSubscriber.getRetryDelay())
                onRetry()
                this@SseSubscriber.subscribe()
            }
        }
        Logger.e(t)
    }

    override fun onMessage(event: String?, messageEvent: MessageEvent?) {
        if (messageEvent == null) {
            Logger.i("SSE Message NULL : $entityClass")
            return
        }
        if (event == "ping") {
            Logger.i("Pinging $this to keep connection alive")
            return
        }
        // Any data message except in ReadOrderSubscription pushes the Refresher deadline a full
        // period further out.
        if (this !is ReadOrderSubscription) refresher?.resetTimer()
        Logger.i("SSE Event Id: ${messageEvent.lastEventId}")
        // Only the last id is remembered, so ids A, A are deduplicated but A, B, A pass all three;
        // a message with no id skips the check and keeps the stored id.
        messageEvent.lastEventId?.also {
            if (isDuplicateId(it)) {
                Logger.i("SSE Event Id is DUPLICATED. Skipping $entityClass || $messageEvent")
                return
            }
            lastEventId = it
        }
        Logger.i("SSE Data: ${messageEvent.data}")
        this@SseSubscriber.handleData(messageEvent.data)
    }

    private fun handleData(data: String) {
        onParsed(parse(data))
    }

    override fun onComment(comment: String?) {
        Logger.i("SSE Comment: $comment")
    }

    override fun onClosed() {
        Logger.i("SSE onClosed ${this::class.java.simpleName}")
    }

    open fun parse(json: String): T {
        // With a newline present, every occurrence of the first line's text is removed, so
        // "header\n{...}" becomes "\n{...}", and the leading newline is just whitespace to Gson.
        val array = Regex("\n").split(json, 2).toTypedArray()
        val data = if (array.size == 2) json.replace(array[0], "") else json
        return gson.fromJson(data, entityClass)
    }

    open suspend fun fetchConnection(): EventSource.Builder {
        val uri = URI(fetchUrl())
        return EventSource.Builder(this@SseSubscriber, uri)
    }

    private var lastEventId = ""

    private fun isDuplicateId(id: String) = id == lastEventId

    fun subscribe() {
        // if connection active - skip
        if (eventSource?.state == ReadyState.OPEN) {
            Logger.i("Entity subscribe return : $this")
            return
        }

        // After unsubscribe has cancelled the job, coroutines launched on scope would be cancelled
        // at once, so a fresh job is installed first.
        if(supervisorJob.isCompleted){
            supervisorJob = SupervisorJob()
        }

        scope.launch {
            // start connection
            try {
                // try to reopen existing
                if (eventSource != null) {
                    Logger.i("Entity start exist ${this@SseSubscriber}")
                    eventSource!!.start()
                    // create if not exist
                } else {
                    // The timer starts only when a new source is built; restarting an existing
                    // source leaves the timer as it was.
                    restartRefresh()
                    eventSource = this@SseSubscriber.fetchConnection().build()
                    Logger.i("Entity start new: ${this@SseSubscriber}")
                    eventSource!!.start()
                }
            } catch (e: Exception) {
                // Failures from fetchUrl, URI parsing or start are logged and swallowed, so the
                // caller is not told the subscription failed.
                Logger.w("Subscription failed: ${this@SseSubscriber}. Cause: ${Log.getStackTraceString(e)}")
            }
        }
    }

    protected open fun restartRefresh() {
        refresher?.start()
    }

    /**
     * Blocks the caller until done; cancelling the supervisor first stops pending retry and timer
     * coroutines, and clearing eventSource makes the next subscribe build a fresh source.
     */
    fun unsubscribe() = runBlocking(Dispatchers.IO) {
        try {
            supervisorJob.cancel()
            eventSource?.close()
            eventSource = null
            job?.cancel()
            Logger.i("Entity closed: ${this@SseSubscriber}")
        } catch (e: Exception) {
            Logger.w("Fail to unsubscribe: $e")
        }
    }

    /**
     * Inner class, so it shares the outer job field and scope, and unsubscribe also stops it.
     */
    inner class Refresher(
        private val defaultPeriod: Long,
        private val type: KClass<out SseSubscriber<*>>,
        private val callback: () -> Unit,
    ) {
        @Volatile
        private var lastUpdate = System.currentTimeMillis()

        /**
         * For example, with a period of 30000 ms and the last message 40000 ms ago, the callback
         * runs and a new 30000 ms timer is armed either way.
         */
        private fun check() {
            Logger.i("check : ${type.java}")
            if (System.currentTimeMillis() - lastUpdate > defaultPeriod) {
                Logger.i("invoke : ${type.java}")
                callback()
            }
            start()
        }

        fun getPeriod(): Long = defaultPeriod

        fun resetTimer() {
            Logger.i("new message : ${type.java}")
            lastUpdate = System.currentTimeMillis()
            start()
        }

        /**
         * customPeriod sets only this one wait; check() re-arms with the default period.
         */
        fun start(customPeriod: Long? = null) {
            Logger.i("start : ${type.java}")
            // Cancels the earlier timer coroutine before replacing job, so only one timer runs.
            job?.cancel()
            job = scope.launch {
                delay(customPeriod ?: getPeriod())
                check()
            }
        }
    }

    /**
     * Kinds of session and account events; the two data objects carry no fields, and the rest
     * carry a user id, a url, or extra ids.
     */
    sealed class SubscriptionEvent {
        class Login(val userId: String) : SubscriptionEvent()
        class Logout(val userId: String) : SubscriptionEvent()
        class Registration(val userId: String) : SubscriptionEvent()
        class PasswordReset(val userId: String) : SubscriptionEvent()
        class SessionRefresh(val userId: String, val sessionId: String) : SubscriptionEvent()
        data object KycVerification : SubscriptionEvent()
        data object Maintenance : SubscriptionEvent()
        class Deposit(val userId: String) : SubscriptionEvent()
        class Withdrawal(val userId: String) : SubscriptionEvent()
        class OrderPlaced(val userId: String, val orderId: String) : SubscriptionEvent()
        class Cancellation(val userId: String) : SubscriptionEvent()
        class Payment(val userId: String) : SubscriptionEvent()
        class Refund(val userId: String) : SubscriptionEvent()
        class Transfer(val userId: String) : SubscriptionEvent()
        class Verification(val userId: String) : SubscriptionEvent()
        class Activation(val userId: String) : SubscriptionEvent()
        class OtacAuth(val userId: String, val otac: String) : SubscriptionEvent()
        class LinkOpened(val url: String) : SubscriptionEvent()
    }
}
