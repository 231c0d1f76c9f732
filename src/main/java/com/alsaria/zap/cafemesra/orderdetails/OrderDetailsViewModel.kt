/*
 * Holds the state for one order's details screen. The order arrives as JSON in saved state and is
 * kept in orderState, which is replaced by each periodic reload and by the result of marking the
 * order picked up. orderWithFlag and cancellationMessage combine that order with feature-flag
 * values. On init, existing feedback is looked up only for deeplinked orders that need feedback,
 * and submitFeedback sends the rating stored by setRating. Reloads run only after startPolling is
 * called, and cancelPolling stops both the ticker and any fetch still running.
 */
package com.alsaria.zap.cafemesra.orderdetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.google.gson.Gson
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.CafeMesraEvent
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.repo.CafeMesraRepo
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.isReady
import com.alsaria.zap.utils.isTerminal
import com.alsaria.zap.utils.lazyNone
import com.alsaria.zap.utils.needsFeedback
import com.alsaria.zap.utils.savedStateValue
import com.alsaria.zap.utils.tickerFlow
import app.featureflags.FeatureFlag.CafeMesraEInvoiceBanner
import app.featureflags.FeatureFlag.CafeMesraFeedbackRating
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import my.setel.client.model.feedbacks.FeedbackTopicEnum
import my.setel.client.model.store_orders.OrderDto
import repository.FeedbackRepository

class OrderDetailsViewModel @Inject constructor(
    private val cafeMesraRepo: CafeMesraRepo,
    private val walletRepo: WalletRepository,
    private val feedbacksRepo: FeedbackRepository,
    private val featureManager: FeatureManager,
    handle: SavedStateHandle,
    private val analyticManager: AnalyticManager,
) : BaseViewModel() {

    /**
     * A JSON string that Gson parses into an OrderDto.
     */
    private val orderDetails: String by handle.savedStateValue()
    private val isFromDeeplink: Boolean by handle.savedStateValue()
    private var pollingJob: Job? = null
    private var loadJob: Job? = null

    /**
     * Each read of order goes through orderLazy, so this parsed argument seeds orderState, the
     * init check and the storeName sent to analytics.
     */
    private val orderLazy = lazyNone { Gson().fromJson(orderDetails, OrderDto::class.java) }
    private val order: OrderDto
        get() = orderLazy.value

    private val orderState = MutableStateFlow(order)

    /**
     * Until it is first collected, this holds the parsed order with the flag false. Collection
     * stops 5000 ms after the last subscriber leaves.
     */
    val orderWithFlag: StateFlow<Pair<OrderDto, Boolean>> = combine(
        orderState,
        featureManager.observeBoolean(CafeMesraFeedbackRating, fallback = false),
    ) { order, isCafeMesraFeedbackRatingEnabled ->
        order to isCafeMesraFeedbackRatingEnabled
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = order to false,
    )

    /**
     * Stays -1 until setRating is called, and submitFeedback sends whatever value is current,
     * including -1.
     */
    private var ratingStars = -1

    private val feedbacksPresentState = MutableStateFlow(false)
    val feedbacksPresent: StateFlow<Boolean> = feedbacksPresentState.asStateFlow()

    init {
        // An order with a null orderId skips the lookup.
        if (order.needsFeedback() && isFromDeeplink) {
            order.orderId?.let { orderId ->
                loadFeedbacks(orderId)
            }
        }
    }

    private fun loadFeedbacks(orderId: String) {
        viewModelScope.launch {
            setLoading(true)
            // A non-empty feedback list means feedback already exists. Loading is cleared after
            // either branch.
            when (val feedbackResult = feedbacksRepo.getUserFeedbacks(orderId)) {
                is Either.Value -> feedbacksPresentState.value = feedbackResult.value.isNotEmpty()
                is Either.Failure -> handleError(feedbackResult.error)
            }
            setLoading(false)
        }
    }

    /**
     * Emits the banner text only while the order is ready or needs feedback, and null otherwise,
     * even when the flag has a value.
     */
    val cancellationMessage: Flow<MultilingualText?> = combine(
        orderState.map { order ->
            order?.isReady() == true || order?.needsFeedback() == true
        },
        featureManager.observeValue<MultilingualText?>(CafeMesraEInvoiceBanner, null),
    ) { isReady, text ->
        text.takeIf { isReady }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun loadOrder(orderId: String) {
        // A tick that arrives while a fetch is still running is dropped, so fetches never overlap.
        if (loadJob?.isActive == true) return
        loadJob = viewModelScope.launch {
            when (val result = cafeMesraRepo.fetchOrder(orderId)) {
                is Either.Value -> {
                    val order = result.value

                    // This must happen before cancelPolling, which also cancels this same loadJob.
                    orderState.value = order

                    // Once the order is terminal, no more reloads happen until startPolling is
                    // called again.
                    if (order.isTerminal()) {
                        cancelPolling()
                    }
                }

                is Either.Failure -> {
                    // do nothing
                }
            }
        }
    }

    fun cancelPolling() {
        pollingJob?.cancel()
        loadJob?.cancel()
    }

    @Suppress("TooGenericExceptionCaught", "InstanceOfCheckForException")
    fun submitFeedback(orderId: String, feedback: String) {
        // Tracked before the request, whatever its outcome.
        analyticManager.trackEventModel(CafeMesraEvent.SubmitRating(ratingStars, orderId))

        viewModelScope.launch {
            setLoading(true)
            when (val submitResult =
                feedbacksRepo.submitFeedback(FeedbackTopicEnum.CAFE_MESRA, feedback, ratingStars, orderId)) {
                is Either.Value -> feedbacksPresentState.emit(true)
                is Either.Failure -> handleError(submitResult.error)
            }
            setLoading(false)
        }
    }

    fun refreshWallet() {
        viewModelScope.launch {
            walletRepo.fetchWallet()
        }
    }

    @Suppress("TooGenericExceptionCaught")
    fun refreshOrder(orderId: String) {
        // storeName comes from the parsed argument, not from the latest orderState.
        analyticManager.trackEventModel(CafeMesraEvent.MarkOrderAsReceived(orderId, order.storeName))
        viewModelScope.launch {
            setLoading(true)
            when (val result = cafeMesraRepo.markOrderPickedUp(orderId)) {
                is Either.Value -> {
                    // Cancelling an in-flight reload stops an older fetch result from overwriting
                    // the picked-up order. Polling keeps running, so the next tick loads again.
                    loadJob?.cancel()
                    orderState.value = result.value
                }
                is Either.Failure -> handleError(result.error)
            }
            setLoading(false)
        }
    }

    fun setRating(ratingStars: Int) {
        this.ratingStars = ratingStars
    }

    // Reloads the order every 15 seconds until it reaches a terminal state.
    fun startPolling(orderId: String) {
        // Cancelling first keeps only one ticker alive. Nothing starts if the current order is
        // already terminal.
        pollingJob?.cancel()
        if (orderState.value?.isTerminal() == true) return

        // Each 15-second tick calls loadOrder, which skips the tick while a previous fetch is
        // still active.
        pollingJob = tickerFlow(15.seconds)
            .onEach {
                loadOrder(orderId)
            }
            .launchIn(viewModelScope)
    }
}
