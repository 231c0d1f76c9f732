/*
 * Keeps a server-sent-events stream open while the app is in the foreground and copies variable
 * create, update and delete messages into the variables repository. Each app start revives the
 * shared coroutine job, watches the account badge flow for a user id and opens a stream whose URL
 * the pubsub service returns for that user. A changed user id forces a variables refresh and
 * reconnects. All launches share one SupervisorJob, so cancelling it when the app stops also stops
 * pending connects, retries and the user id collector.
 */
package com.alsaria.zap.feature

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.launchdarkly.eventsource.EventHandler
import com.launchdarkly.eventsource.EventSource
import com.launchdarkly.eventsource.MessageEvent
import com.launchdarkly.eventsource.ReadyState
import com.launchdarkly.eventsource.UnsuccessfulResponseException
import com.alsaria.zap.manager.WorkSyncScheduler
import com.alsaria.zap.model.Either
import com.alsaria.zap.network.services.PubSubService
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.CartRepo
import com.alsaria.zap.utils.ErrorBodyParser
import app.model.AppVariable
import my.setel.client.model.variables.AppVariableContent
import java.net.URI
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.properties.Delegates
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Singleton
class FeaturePubsub @Inject constructor(
    private val jsonConverter: ErrorBodyParser,
    private val pubsubService: PubSubService,
    private val accountRepo: AccountRepository,
    private val variablesRepo: CartRepo,
    private val workerManager: WorkSyncScheduler,
) : EventHandler, DefaultLifecycleObserver {
    /**
     * Reassignable because onStop cancels it and onStart swaps in a fresh one; every scope from
     * createScope uses it as parent.
     */
    private var scopeJob = SupervisorJob()

    /**
     * Fires only when the value really changes, for example null to "u1", so repeated emissions of
     * the same id do not cause a reconnect.
     */
    private var userId: String? by Delegates.observable(null) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            workerManager.enqueueAppVariablesUpdate(force = true)
            connect()
        }
    }

    private var connectJob: Job? = null
    private var retryJob: Job? = null
    private var eventSource: EventSource? = null

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Each call builds a new scope but shares scopeJob, so all its launches are cancelled together
     * when scopeJob is cancelled.
     */
    private fun createScope(): CoroutineScope {
        return CoroutineScope(Dispatchers.Default + scopeJob)
    }

    /**
     * Cancelling the earlier retry keeps at most one delayed reconnect waiting at a time.
     */
    private fun scheduleReconnect(delayMillis: Long = 5_000) {
        retryJob?.takeIf { it.isActive }?.cancel()
        retryJob = createScope().launch {
            delay(delayMillis)
            connect()
        }
    }

    private fun connect() {
        // Only the latest connect attempt is allowed to run.
        connectJob?.takeIf { it.isActive }?.cancel()
        connectJob = createScope().launch {
            eventSource?.let {
                // A stream that is still connecting is left as it is, and the return happens
                // before the old stream would be closed below.
                if (isConnectingState(it)) {
                    logState(it, SessionState.Skipping, "${it.state}")
                    return@launch
                }
            }

            eventSource?.let {
                logState(it, SessionState.Removing, "${it.state}")
            }
            eventSource?.close()
            eventSource = null

            try {
                val uri = fetchUrl(userId)
                eventSource = EventSource.Builder(this@FeaturePubsub, uri)
                    .build()
                    .also {
                        logState(it, SessionState.Added, "${it.state}")
                        startIfIdle(it)
                    }
            } catch (t: Exception) {
                // Cancellation is rethrown so a cancelled attempt ends instead of scheduling a
                // retry.
                if (t is CancellationException) throw t
                scheduleReconnect()
            }
        }
    }

    override fun onComment(comment: String?) {}

    override fun onMessage(event: String?, messageEvent: MessageEvent?) {
        eventSource?.let { logState(it, SessionState.OnMessage, "$event: ${messageEvent?.data}") }

        // Event names other than these three are ignored.
        when (event) {
            "variable_created",
            "variable_updated" -> {
                parseVariable(messageEvent)
                    ?.let { variablesRepo.saveVariable(it) }
            }
            "variable_deleted" -> {
                parseVariable(messageEvent)
                    ?.let { variablesRepo.deleteVariable(it) }
            }
        }
    }

    /**
     * Yields null when there is no message or the parsed content has no key, so nothing is saved
     * or deleted.
     */
    private fun parseVariable(messageEvent: MessageEvent?): AppVariable? = messageEvent
        ?.let { jsonConverter.fromJson(it.data, AppVariableContent::class.java) }
        ?.let { content -> content.key?.let { key -> AppVariable(key, content) } }

    override fun onOpen() {
        eventSource?.let { logState(it, SessionState.OnOpen, "${it.state}") }
    }

    override fun onClosed() {
        eventSource?.let { logState(it, SessionState.OnClosed, "${it.state}") }
    }

    override fun onError(e: Throwable?) {
        eventSource?.let { logState(it, SessionState.OnError, "$e") }

        // Other throwables only reach logState. Response codes outside the 400 to 504 range retry
        // after the default five seconds.
        if (e is UnsuccessfulResponseException) {
            when (e.code) {
                in 400 until 505 -> {
                    onPause(ProcessLifecycleOwner.get())
                }
                else -> {
                    scheduleReconnect()
                }
            }
        }
    }

    /**
     * Starts the stream only when it is RAW or CLOSED, so a stream that is open or connecting is
     * not started again. Returns null when the stream was not started.
     */
    private fun startIfIdle(eventSource: EventSource) = eventSource
        .takeIf { isIdleState(it) }
        ?.also {
            logState(it, SessionState.Starting, "${it.state}")
            it.start()
        }

    /**
     * A Failure becomes an IllegalStateException, which connect catches, and it then schedules a
     * retry.
     */
    private suspend fun fetchUrl(userId: String?): URI = when (val result = pubsubService.subscribeUserVariables(userId)) {
        is Either.Value -> URI(result.value.subUrl)
        is Either.Failure -> throw IllegalStateException("${result.error}")
    }

    private fun isIdleState(eventSource: EventSource): Boolean =
        listOf(ReadyState.RAW, ReadyState.CLOSED).contains(eventSource.state)

    private fun isConnectingState(eventSource: EventSource): Boolean = eventSource.state == ReadyState.CONNECTING

    /**
     * Labels passed to logState.
     */
    private sealed class SessionState {
        data object OnError : SessionState()

        data object OnMessage : SessionState()

        data object OnOpen : SessionState()

        data object OnClosed : SessionState()

        data object OnAppStart : SessionState()

        data object OnAppStop : SessionState()

        data object Removing : SessionState()

        data object Starting : SessionState()

        data object Added : SessionState()

        data object Skipping : SessionState()
    }

    private fun logState(eventSource: EventSource, action: SessionState, message: String?) {
        // state transitions are not recorded
    }

    // started on app start
    override fun onStart(owner: LifecycleOwner) {
        // After onStop has cancelled the job, a new one is needed, because launches under a
        // cancelled parent would be cancelled at once.
        if (scopeJob.isCancelled) {
            scopeJob = SupervisorJob()
        }
        // Each distinct first component of the badge value is written to userId, which triggers
        // its observer.
        createScope().launch {
            (accountRepo.badgeFlow.map { it?.component1() }).distinctUntilChanged()
                .collectLatest { userId = it }
        }

        eventSource?.let { logState(it, SessionState.OnAppStart, "${it.state}") }

        // Connects even when the user id has not changed since the last start, because the
        // observer does not fire in that case.
        connect()
        // Not forced, unlike the refresh that runs when the user id changes.
        workerManager.enqueueAppVariablesUpdate()
    }

    // stop at app background
    override fun onStop(owner: LifecycleOwner) {
        // Runs in the owner's lifecycleScope, because scopeJob is being cancelled here. The stream
        // is closed but the reference is kept, so the next connect closes and replaces it.
        owner.lifecycleScope.launch(Dispatchers.Default) {
            scopeJob.cancel()

            eventSource?.let { logState(it, SessionState.OnAppStop, "${it.state}") }
            eventSource?.close()
        }
    }

    companion object {
        const val STATE_LIMIT = 8
    }
}
