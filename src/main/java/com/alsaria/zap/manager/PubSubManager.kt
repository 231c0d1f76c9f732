/*
 * Keeps one server-sent event stream open for the signed-in account while the app is in the
 * foreground, and routes each incoming event to the repository that owns that kind of data. The
 * process lifecycle callbacks and a feature-flag state together decide the channel id. Changes to
 * that id open or close the stream through scheduleConnect. EventSource callbacks then arrive in
 * onMessage and onError, which parse events or schedule a reconnect or disconnect. The connect,
 * reconnect and disconnect jobs, the current EventSource and the retry counter are shared mutable
 * state that every path reads and replaces.
 */
package com.alsaria.zap.manager

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.remote.api.AutoAssistanceRepository
import app.codec.StringDecoder
import com.google.gson.Gson
import com.launchdarkly.eventsource.EventHandler
import com.launchdarkly.eventsource.EventSource
import com.launchdarkly.eventsource.MessageEvent
import com.launchdarkly.eventsource.ReadyState
import com.launchdarkly.eventsource.UnsuccessfulResponseException
import com.alsaria.zap.data.repo.EvChargingRepoImpl
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.launchdarkly.PubSubChannelSwitcher
import com.alsaria.zap.network.services.PushpinService
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.OperationStatuses
import com.alsaria.zap.repo.ParkingRepo
import com.alsaria.zap.repo.StreetParkingRepo
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.scaleToPlainString
import app.model.Account
import app.model.toSetelWallet
import app.featureflags.FeatureFlag
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.Logger
import my.setel.client.model.autoassistance.AutoAssistanceLatestJobResponse
import okhttp3.Headers
import app.remote.fetch.ApiRequest.AccountStateRequest
import app.remote.fetch.ApiRequest.AutoAssistanceStatusRequest
import app.remote.fetch.ApiRequest.DuitNowSessionRequest
import app.remote.fetch.ApiRequest.EvChargingSessionRequest
import app.remote.fetch.ApiRequest.ManualChargeOrdersRequest
import app.remote.fetch.ApiRequest.MesraPointEarningRequest
import app.remote.fetch.ApiRequest.OnlineBankingPendingRequest
import app.remote.fetch.ApiRequest.OrderRequest
import app.remote.fetch.ApiRequest.ParkingEventRequest
import app.remote.fetch.ApiRequest.ParkingPaymentRequest
import app.remote.fetch.ApiRequest.ParkingStatusRequest
import app.remote.fetch.ApiRequest.PaymentEventRequest
import app.remote.fetch.ApiRequest.StoreOrderRequest
import app.remote.fetch.ApiRequest.TransactionPendingRequest
import app.remote.fetch.ApiRequest.WalletRequest
import javax.inject.Inject
import javax.inject.Singleton
import repository.StoreOrderRepo
import repository.TransactionsRepository
import repository.EvChargingSessionStore
import repository.LoyaltyRepository
import repository.StoreOrderResult
import java.net.URI

/**
 * Acts both as the EventSource callback target, passed into the builder in buildEventSource, and
 * as an observer of the whole app process's lifecycle.
 */
@Singleton
class PubSubManager @Inject constructor(
    private val pushpinService: PushpinService,
    private val tokenManager: SessionManager,
    private val accountRepo: AccountRepository,
    private val autoAssistanceRepo: AutoAssistanceRepository,
    private val evChargingRepo: EvChargingSessionStore,
    private val loyaltyRepo: LoyaltyRepository,
    private val parkingRepo: ParkingRepo,
    private val paymentTransactionRepo: TransactionsRepository,
    private val storeOrderRepo: StoreOrderRepo,
    private val streetParkingRepo: StreetParkingRepo,
    private val walletRepo: WalletRepository,
    featureManager: FeatureManager,
) : EventHandler, DefaultLifecycleObserver {

    companion object {
        /**
         * The event name received in onMessage is looked up directly in eventTypeHandlers below,
         * so it must equal a handler's cacheKey(). If two handlers returned the same key,
         * associateBy would keep only the later one.
         */
        private val initialRetryDelay = 5.seconds
        private val stopDelay = 30.seconds

        /**
         * A mapping of PubSub event types to serializers so we can parse them accordingly.
         */
        private val eventTypeHandlers = listOf(
            StoreOrderRequest,
            WalletRequest,
            PaymentEventRequest,
            TransactionPendingRequest,
            OrderRequest,
            ManualChargeOrdersRequest,
            EvChargingSessionRequest,
            AutoAssistanceStatusRequest,
            DuitNowSessionRequest,
            ParkingEventRequest,
            ParkingPaymentRequest,
            ParkingStatusRequest,
            MesraPointEarningRequest,
            OnlineBankingPendingRequest,
            AccountStateRequest,
        ).associateBy { it.cacheKey() }
    }

    private val gson = Gson()
    /**
     * A connect runs as a child of reconnectJob, so cancelling a pending reconnect also cancels
     * the connect attempt it started.
     */
    private var connectJob: Job? = null
    private var reconnectJob: Job? = null
    private var disconnectJob: Job? = null
    private var eventSource: EventSource? = null
    /**
     * This counter is reset to 3 only in onStart. Each scheduleConnect call uses one, including
     * calls made by the channel property and by error retries.
     */
    private var remainingRetries = 3

    /**
     * Assigning this property runs ChannelProperty.afterChange, which opens the stream for a new
     * id or closes it when the id becomes null.
     */
    private var channelId: String? by ChannelProperty(null)
    /**
     * Until the flag emits a non-null value, .value returns a default PubSubChannelSwitcher. When
     * nothing has collected for 5 s, the upstream stops and .value keeps the last value it held.
     */
    private val serviceState = featureManager.observeValue(
        FeatureFlag.PubsubUserSpecificChannelSwitch,
        null,
        PubSubChannelSwitcher::class.java,
    ).filterNotNull().stateIn(
        scope = processScope(),
        started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 5000L),
        initialValue = PubSubChannelSwitcher(),
    )

    /**
     * Kotlin runs property initializers in declaration order, so serviceState and channelId
     * already exist when lifecycle callbacks start to arrive here.
     */
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onMessage(event: String?, messageEvent: MessageEvent?) {
        Logger.d(StringDecoder.decode(396528198940792177L) + event)

        // Events with a null name, a null message, or a name equal to one fixed decoded value are
        // dropped before any parsing.
        if (event == null || event == StringDecoder.decode(396528134516282737L) || messageEvent == null) {
            return
        }

        val data = messageEvent.data ?: return

        // The feature flag can turn off single event types even while the stream stays connected.
        if (!serviceState.value.isEventSupported(event)) {
            return
        }

        when (val handler = eventTypeHandlers[event]) {
            is StoreOrderRequest -> {
                // Parsing happens on the callback thread. Only the suspend repository call is
                // launched, in the process scope, so it is not tied to any screen.
                val response = handler.parseResponse(data, gson)
                Logger.i(StringDecoder.decode(396526493838775665L) + response.orderId)
                processScope().launch {
                    storeOrderRepo.setOrder(
                        StoreOrderResult(OperationStatuses.Status.STORE_ORDER_SUCCESS, response, null),
                    )
                }
            }

            is WalletRequest -> {
                val response = handler.parseResponse(data, gson)
                Logger.i(StringDecoder.decode(396527988487394673L) + response.balance.scaleToPlainString(2))
                processScope().launch {
                    walletRepo.persistWallet(response.toSetelWallet())
                }
            }

            is PaymentEventRequest -> {
                val response = handler.parseResponse(data, gson)
                Logger.i(StringDecoder.decode(396526858910995825L) + response.amount)
                processScope().launch {
                    paymentTransactionRepo.postPaymentEvent(response)
                }
            }

            is TransactionPendingRequest -> {
                val response = handler.parseResponse(data, gson)
                Logger.i(StringDecoder.decode(396526596917990769L) + response.total)
                processScope().launch {
                    paymentTransactionRepo.savePendingTransaction(Either.Value(response))
                }
            }

            is OrderRequest -> {
                val response = handler.parseResponse(data, gson)
                // The parsed order is read for its status log only; nothing is stored.
                Logger.i(StringDecoder.decode(396527305587594609L) + response.orderStatus)
                // Order events are only logged here
            }

            is ManualChargeOrdersRequest -> {
                val response = handler.parseResponse(data, gson)
                Logger.i(StringDecoder.decode(396526755831780721L) + response.orderId)
                processScope().launch {
                    paymentTransactionRepo.selectOrder(response.orderId)
                }
            }

            is EvChargingSessionRequest -> {
                val response = handler.parseResponse(data, gson)
                Logger.i(StringDecoder.decode(396527666364847473L) + response.amount?.scaleToPlainString(2))
                processScope().launch {
                    // EvChargingRepoImpl is used as the receiver so that its toEvChargingStatus
                    // extension can be called on the response.
                    evChargingRepo.updateSessionStatus(with(EvChargingRepoImpl) { response.toEvChargingStatus() }, response, null)
                }
            }

            is AutoAssistanceStatusRequest -> {
                val response = handler.parseResponse(data, gson)
                Logger.i(
                    StringDecoder.decode(396528113041446257L) +
                        response.map { it.jobRequestId }.joinToString(separator = StringDecoder.decode(396528001372296561L)),
                )
                processScope().launch {
                    // Only the first job in the list is cached. An empty list caches a response
                    // that wraps null.
                    autoAssistanceRepo.cacheSuccess(AutoAssistanceLatestJobResponse(response.firstOrNull()))
                }
            }

            is DuitNowSessionRequest -> {
                val response = handler.parseResponse(data, gson)
                Logger.i(StringDecoder.decode(396527859638375793L) + response.amount)
                processScope().launch {
                    paymentTransactionRepo.saveDuitNowSession(response)
                }
            }

            is ParkingEventRequest -> {
                val response = handler.parseResponse(data, gson)
                Logger.i(StringDecoder.decode(396526966285178225L) + response.sessionId)
                processScope().launch {
                    // The parsed payload is shared by several parking event names, and the event
                    // name chooses the action. A name that matches no branch is parsed and logged
                    // but causes nothing.
                    when (event) {
                        StringDecoder.decode(396524896110941553L),
                        StringDecoder.decode(396524990600222065L),
                        -> parkingRepo.refreshActiveSession()

                        StringDecoder.decode(396525097974404465L) -> parkingRepo.emitRefresh()

                        StringDecoder.decode(396525183873750385L) -> {
                            // Without a session id, this event neither emits nor refreshes.
                            val sessionId = response.sessionId ?: return@launch
                            parkingRepo.emitSessionId(sessionId)
                            parkingRepo.refreshActiveSession()
                        }
                    }
                }
            }

            is ParkingPaymentRequest -> {
                val response = handler.parseResponse(data, gson)
                Logger.i(StringDecoder.decode(396527215393281393L) + response.amount?.scaleToPlainString(2))
                processScope().launch {
                    streetParkingRepo.emitPayment(response)
                }
            }

            is ParkingStatusRequest -> {
                val response = handler.parseResponse(data, gson)
                Logger.i(StringDecoder.decode(396527103724131697L) + response.paymentProcessingStatus)
                processScope().launch {
                    streetParkingRepo.emitPaymentStatus(response)
                }
            }

            is MesraPointEarningRequest -> {
                val response = handler.parseResponse(data, gson)
                Logger.i(StringDecoder.decode(396527571875566961L) + response.amount?.scaleToPlainString(2))
                processScope().launch {
                    loyaltyRepo.savePointEarning(response)
                }
            }

            is OnlineBankingPendingRequest -> {
                val response = handler.parseResponse(data, gson)
                Logger.i(StringDecoder.decode(396527447321515377L) + response.amount?.scaleToPlainString(2))
                processScope().launch {
                    paymentTransactionRepo.handleOnlineBankingPending(response)
                }
            }

            is AccountStateRequest -> {
                val response = handler.parseResponse(data, gson)
                Logger.i(StringDecoder.decode(396527778033997169L) + response.accountState)
                // no-op
            }

            // Reached when the event passed the flag check but no handler has that cacheKey; the
            // raw data is logged for diagnosis.
            null -> {
                Logger.w(
                    StringDecoder.decode(396526420824331633L) + event +
                        StringDecoder.decode(396526360694789489L) + data,
                )
            }
        }
    }

    override fun onOpen() {
        Logger.d(StringDecoder.decode(396528271955236209L))
    }

    override fun onClosed() {
        Logger.d(StringDecoder.decode(396526309155181937L))
    }

    override fun onComment(comment: String?) {
        // Stream comments are ignored
    }

    /**
     * Only HTTP status failures change the connection here. Any other throwable is only logged.
     */
    override fun onError(throwable: Throwable?) {
        Logger.e(StringDecoder.decode(396526223255836017L), Log.getStackTraceString(throwable))
        when (throwable) {
            is UnsuccessfulResponseException -> {
                when (throwable.code) {
                    in 400..504 -> {
                        // A status from 400 to 504, for example 401 or 503, closes the stream at
                        // once with no retry. Any other status, for example 505, retries after 5 s
                        // if retries are left.
                        Logger.i(StringDecoder.decode(396526150241391985L))
                        scheduleDisconnect(processScope())
                    }

                    else -> {
                        Logger.i(StringDecoder.decode(396526077226947953L))
                        scheduleConnect(processScope(), initialRetryDelay)
                    }
                }
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        Logger.d(StringDecoder.decode(396528684272096625L))
        // Only the account id is taken from the badge flow, so other changes to the account don't
        // produce a new channel id.
        val channelIdFlow = ChannelIdFlow(accountRepo.badgeFlow)
        // flowWithLifecycle collects only while the process is at least STARTED, so the channel id
        // is updated only in the foreground. distinctUntilChanged skips repeated pairs.
        combine(serviceState, channelIdFlow) { state, channelId ->
            Pair(state, channelId)
        }
            .distinctUntilChanged()
            .flowWithLifecycle(owner.lifecycle)
            .onEach { (state, channelId) ->
                Logger.d(
                    StringDecoder.decode(396529783783724401L) + channelId +
                        StringDecoder.decode(396529732244116849L) +
                        state.isServiceAvailable().takeIf { it }?.let { channelId },
                )
                // Yields the channel id when the service is available and null otherwise. For
                // example, state unavailable with id "a" gives null, which closes the stream.
                val availableState = state.isServiceAvailable().takeIf { it }?.let { channelId }
                this@PubSubManager.channelId = availableState
            }.launchIn(owner.lifecycleScope)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Logger.d(StringDecoder.decode(396528362149549425L))
    }

    override fun onStart(owner: LifecycleOwner) {
        Logger.d(StringDecoder.decode(396528572602946929L))
        // Coming to the foreground restores the full retry allowance and cancels any disconnect
        // still waiting from onStop.
        remainingRetries = 3
        disconnectJob?.cancelJob()
        // A stream that is connecting or open is left alone; only a null or idle one is restarted.
        if (eventSource.isIdle() && channelId != null) {
            scheduleConnect(owner.lifecycleScope)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        Logger.d(StringDecoder.decode(396528465228764529L))
        // The 30 s delay keeps the stream open through short trips to the background. If onStart
        // runs before it elapses, this disconnect is cancelled.
        scheduleDisconnect(owner.lifecycleScope, stopDelay)
    }

    private fun processScope(): LifecycleCoroutineScope = ProcessLifecycleOwner.get().lifecycleScope

    private fun scheduleConnect(scope: CoroutineScope, retryInterval: Duration = 0.seconds) {
        Logger.d(StringDecoder.decode(396526004212503921L) + retryInterval + ")")

        // While the flag reports the service unavailable, no attempt is made and no retry is used.
        if (!serviceState.value.isServiceAvailable()) {
            return
        }

        // The counter is decremented before it is checked. Starting from 3, the first call leaves
        // 2 and proceeds, the second leaves 1 and proceeds, and the third reaches 0 and stops, so
        // at most two attempts run per reset.
        if (--remainingRetries <= 0) {
            return
        }

        // Only one reconnect is ever pending; a newer request replaces the older one and restarts
        // its delay.
        reconnectJob?.cancelJob()
        reconnectJob = scope.launch(Dispatchers.IO) {
            delay(retryInterval)
            connectJob?.cancelJob()

            connectJob = launch {
                // An attempt already in CONNECTING is not interrupted.
                if (eventSource?.isConnecting() == true) {
                    return@launch
                }

                // The old source is closed and dropped before a new one is built, so at most one
                // stream is held.
                eventSource?.close()
                eventSource = null

                try {
                    // The id may have become null during the delay.
                    if (channelId == null) {
                        return@launch
                    }
                    // Polls every 2 s until the session manager reports a login. The loop ends
                    // only on login or on cancellation.
                    while (!tokenManager.isLoggedIn()) {
                        Logger.d(StringDecoder.decode(396525484521461105L))
                        delay(2.seconds)
                    }
                    // A null stream URL from the subscribe call counts as a failed attempt and
                    // schedules a retry after 5 s in the process scope.
                    eventSource = fetchStreamUrl()?.buildEventSource() ?: run {
                        scheduleConnect(processScope(), initialRetryDelay)
                        return@launch
                    }
                    eventSource?.startIfIdle()
                } catch (e: Exception) {
                    // Cancellation from a newer schedule or disconnect is rethrown so that it is
                    // not treated as a failure and does not trigger another retry.
                    if (e is CancellationException) throw e
                    Logger.e(Log.getStackTraceString(e))
                    scheduleConnect(processScope(), initialRetryDelay)
                }
            }
        }
    }

    /**
     * Any earlier pending disconnect is replaced. The default delay of 0 closes the stream as soon
     * as the job runs.
     */
    private fun scheduleDisconnect(
        scope: CoroutineScope,
        stopDelay: Duration = 0.seconds,
    ) {
        disconnectJob?.cancelJob()
        disconnectJob = scope.launch(Dispatchers.IO) {
            Logger.d(StringDecoder.decode(396530754446333297L))
            delay(stopDelay)
            // The source is closed but not cleared, so isIdle later sees CLOSED and onStart can
            // reconnect.
            eventSource?.close()
            Logger.d(StringDecoder.decode(396530690021823857L))
        }
    }

    /**
     * Calls start() only when isIdle is true, and returns null otherwise.
     */
    private fun EventSource?.startIfIdle() = takeIf { this.isIdle() }?.apply { start() }

    /**
     * Null, never started (RAW), CLOSED and SHUTDOWN all count as idle, meaning a new start is
     * allowed.
     */
    private fun EventSource?.isIdle() =
        this == null || this.state in listOf(ReadyState.RAW, ReadyState.CLOSED, ReadyState.SHUTDOWN)

    private fun EventSource.isConnecting() = this.state == ReadyState.CONNECTING

    /**
     * Subscribing returns the stream URL as the plain response body. The response headers are
     * returned with it so that the stream request can send them.
     */
    private suspend fun fetchStreamUrl(): Pair<String, Headers>? {
        val response = pushpinService.subscribeUser()

        return when {
            response.isSuccessful -> {
                val headers = response.headers()
                val streamUrl = response.body()!!.string()
                streamUrl to headers
            }

            else -> {
                null
            }
        }
    }

    /**
     * The URL string must parse as a URI; URI(url) throws otherwise, and scheduleConnect's catch
     * turns that into a retry.
     */
    private fun Pair<String, Headers>.buildEventSource(): EventSource {
        val (url, headers) = this
        return EventSource.Builder(this@PubSubManager, URI(url))
            .headers(headers)
            .build()
    }

    /**
     * Cancels the job only if it is still active, so finished jobs are left as they are.
     */
    private fun Job.cancelJob() {
        if (isActive) cancel()
    }

    /**
     * Reacts only when the id really changes. A null id closes the current source on the IO
     * dispatcher without touching retries. A new non-null id requests an immediate connect in the
     * process scope.
     */
    private inner class ChannelProperty(initialValue: String?) : ObservableProperty<String?>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: String?, newValue: String?) {
            if (oldValue != newValue) {
                val scope = processScope()

                if (newValue == null) {
                    scope.launch(Dispatchers.IO) {
                        eventSource?.close()
                    }
                    return
                }
                scheduleConnect(scope)
            }
        }
    }

    // Maps the account flow to the account id used as the channel id
    private class ChannelIdFlow(private val flow: Flow<Account?>) : Flow<String?> {
        /**
         * Each collection of this flow collects the account flow once, mapping every account to
         * its id as it passes through.
         */
        override suspend fun collect(collector: FlowCollector<String?>) {
            flow.collect(ChannelIdCollector(collector))
        }

        private class ChannelIdCollector(private val collector: FlowCollector<String?>) : FlowCollector<Account?> {
            override suspend fun emit(value: Account?) {
                // A null account emits a null id, which downstream closes the stream.
                collector.emit(value?.accountId)
            }
        }
    }
}
