/*
 * Follows a placed fuel order's status from the server, either by polling or through a pubsub
 * subscription. Polling is used when the feature flag allows it and polling has not failed. start
 * must run first, because it stores the view model, order id and callbacks that the other methods
 * read. When the poller reports failure through onFallback, the tracker switches to pubsub and
 * never returns to polling. While subscribed, each change to an earlier pump state restarts a
 * 60-second timer that calls onLocalTimedOut unless FuelReady arrives first. stop tears down
 * whichever source shouldUsePolling currently selects.
 */
package com.alsaria.zap.fuel.purchase

import androidx.lifecycle.viewModelScope
import app.featureflags.FeatureFlag
import app.remote.api.FuelPurchaseRepository
import app.remote.fetch.PubsubEntityCache
import app.subscription.SseSubscriber.SubscriptionEvent
import base.BaseViewModel
import logging.Logger
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.repo.AccountRepository
import fuel.orders.OrderStatusPoller
import fuel.orders.OrderStatusPoller.PollingFallbackListener
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class OrderStatusTracker @Inject constructor(
    private val accountRepo: AccountRepository,
    private val pubsubClient: PubsubEntityCache,
    private val pollingClient: OrderStatusPoller,
    private val fuelRepo: FuelPurchaseRepository,
    private val featureManager: FeatureManager
) : PollingFallbackListener {
    private var started: Boolean = false
    private lateinit var orderId: String
    private var timeoutJob: Job? = null
    private val scope = CoroutineScope(Dispatchers.Main)
    private var pollingFailed = false

    private lateinit var viewModel: BaseViewModel
    private lateinit var onLocalTimedOut: () -> Unit
    private lateinit var onPollingFallback: () -> Unit

    private fun subscribeToOrderStatus() {
        // Without an account id, this returns silently: no entity is requested and no status flow
        // is collected, so no timeout can start.
        val accountId = accountRepo.badgeState.value?.accountId ?: return
        pubsubClient.getEntity(
            SubscriptionEvent.OrderPlaced(
                userId = accountId,
                orderId = orderId
            )
        )
        // Distinctness is keyed on the status class, not its value. Two ConnectingToPump emissions
        // in a row restart nothing, while OrderPlaced followed by ConnectingToPump restarts the
        // timer.
        fuelRepo.fuelAmountFlow
            .distinctUntilChangedBy { it.status::class.java }
            .onEach { currentOrder ->
                when (currentOrder.status) {
                    is FuelPurchaseState.OrderPlaced,
                    is FuelPurchaseState.OrderPlacedWithSubsidy -> {
                        startLocalTimeout()
                    }

                    is FuelPurchaseState.ConnectingToPump -> {
                        startLocalTimeout()
                    }

                    is FuelPurchaseState.ActivatingPump -> {
                        startLocalTimeout()
                    }

                    is FuelPurchaseState.FuelReady -> {
                        // Timeout not needed anymore
                        cancelLocalTimeout()
                    }

                    else -> {
                        // No-op
                    }
                }
            }
            .launchIn(viewModel.viewModelScope)
    }

    fun shouldUsePolling(): Boolean {
        // The flag defaults to true when it is unset. Once pollingFailed is set, this stays false,
        // which also makes stop clear the pubsub entity instead of cancelling polling.
        return featureManager.getBoolean(FeatureFlag.APP_RETAIL_FUEL_ORDER_POLLING, true) && !pollingFailed
    }

    override fun onFallback() {
        Logger.log("Polling failed, starting pubsub")
        // This is set before subscribing, so every later shouldUsePolling call, including the one
        // in stop, takes the pubsub path.
        pollingFailed = true
        subscribeToOrderStatus()
        onPollingFallback()
    }

    fun start(
        viewModel: BaseViewModel,
        orderId: String,
        onLocalTimedOut: () -> Unit,
        onPollingFallback: () -> Unit,
    ) {
        // Repeat calls while started are ignored and keep the first order id and callbacks.
        if (started) return

        // The lateinit fields must be assigned before either source starts, because
        // subscribeToOrderStatus and onFallback read them.
        this.viewModel = viewModel
        this.orderId = orderId
        this.onLocalTimedOut = onLocalTimedOut
        this.onPollingFallback = onPollingFallback

        if (shouldUsePolling()) {
            pollingClient.startPolling(viewModel, orderId, this)
        } else {
            subscribeToOrderStatus()
        }

        Logger.log("Start")
        started = true
    }

    fun stop() {
        // The orderId check covers a stop that runs before any start, where reading the lateinit
        // orderId would throw.
        if (!started || !::orderId.isInitialized) return

        Logger.log("Stop fetching status from server")
        if (shouldUsePolling()) {
            pollingClient.cancelPolling()
        } else {
            // A missing account id returns here before started is reset, so a later start call is
            // still ignored.
            val accountId = accountRepo.badgeState.value?.accountId ?: return
            pubsubClient.clearEntity(
                SubscriptionEvent.OrderPlaced(
                    userId = accountId,
                    orderId = orderId
                )
            )
        }
        started = false
    }

    private fun startLocalTimeout() {
        // Cancels any in-progress job if called again for new statuses
        timeoutJob?.cancel()

        // The job runs on the Main dispatcher in the tracker's own scope, not in viewModelScope,
        // so only cancel stops it.
        timeoutJob = scope.launch {
            delay(60.seconds)
            onLocalTimedOut()
        }
    }

    /**
     * Callers can use this to drop the pending timer. A later startLocalTimeout cancels the same
     * job again without effect.
     */
    fun cancelLocalTimeout() {
        timeoutJob?.cancel()
    }
}
