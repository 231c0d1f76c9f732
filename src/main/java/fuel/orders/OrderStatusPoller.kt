/*
 * Polls an order's status until it stops changing or retries run out, then calls a fallback
 * listener. startPolling reads retry settings from a feature flag on the view model's scope,
 * records the starting status and calls handleRetry. handleRetry starts a getOrder fetch, then
 * either calls scheduleNextPoll or cancels and falls back. scheduleNextPoll waits on its own
 * Default-dispatcher scope, compares the fresh status with the last one and calls handleRetry
 * again under a lock. orderId and the listener are lateinit, so startPolling must run first.
 */
package fuel.orders

import app.featureflags.FeatureFlag
import evcharging.polling.PollingParameters
import logging.Logger
import app.remote.api.FuelPurchaseRepository
import base.BaseViewModel
import com.alsaria.zap.manager.FeatureManager
import my.setel.client.model.orders.ReadOrderSuccess

import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

class OrderStatusPoller @Inject constructor(
    private val fuelRepo: FuelPurchaseRepository,
    private val featureManager: FeatureManager,
) {
    private lateinit var orderId: String
    /**
     * Null means idle, which is the only state in which startPolling does anything. It first holds
     * the view-model job, then each pending delayed poll.
     */
    private var pollingJob: Job? = null
    private lateinit var pollingFallbackListener: PollingFallbackListener
    /**
     * Counts down only while the status stays the same, and is reset to totalRetries whenever it
     * changes.
     */
    private var retriesLeft: Int = 0
    private var orderStatus: ReadOrderSuccess.OrderStatusEnum? = null
    private var retryConfig: PollingParameters = PollingParameters()
    /**
     * This scope is not tied to the view model, so its jobs end only through cancelPolling or a
     * check in handleRetry.
     */
    private val pollingScope = CoroutineScope(Dispatchers.Default)

    /**
     * Reads the repository's cached last response and does not make a network call. It is null
     * when no body is present.
     */
    private fun readOrderStatus(): ReadOrderSuccess.OrderStatusEnum? =
        fuelRepo.fuelAmount.responseBody?.orderStatus

    private fun handleRetry(model: BaseViewModel) {
        // The fetch is not awaited, so the status reads that follow may still see the previous
        // response.
        model.viewModelScope.launch {
            fuelRepo.getOrder(orderId)
        }

        // With totalRetries 3, the counts 3, 2 and 1 each schedule another poll, and 0 falls back.
        if (retriesLeft > 0) {
            val ose = readOrderStatus()
            Logger.log(
                "Order ID - $orderId, " +
                        "retriesLeft:$retriesLeft, " +
                        "delay(${computeRetryDelay()}ms) - ${ose?.value}"
            )
            scheduleNextPoll(model)
        } else {
            val ose = readOrderStatus()
            Logger.log(
                "Order ID - $orderId, retriesLeft:$retriesLeft - ${ose?.value} " +
                        "- Too many retries, fallback.."
            )

            cancelPolling()
            pollingFallbackListener.onFallback()
        }

        // Stops the Default-scope polling once the view model's scope is no longer active.
        if (!model.viewModelScope.isActive) {
            cancelPolling()
        }
    }

    // schedule another getOrder call
    // in computeRetryDelay() ms
    private fun scheduleNextPoll(
        model: BaseViewModel,
    ) {
        pollingJob?.cancel()
        pollingJob = pollingScope.launch {
            delay(computeRetryDelay().milliseconds)

            val newOrderStatus = readOrderStatus()
            // An unchanged non-null status uses up one retry, while a null or new status restarts
            // the count.
            if (newOrderStatus == orderStatus && orderStatus != null) {
                retriesLeft--
            } else {
                orderStatus = readOrderStatus()
                // The fulfillment-started status gets its own delay; the flag holds one retry count for both.
                retriesLeft = if (orderStatus == ReadOrderSuccess.OrderStatusEnum.FUELFULFILLMENTSTARTED) {
                    retryConfig.totalRetries
                } else {
                    retryConfig.totalRetries
                }
            }

            // This uses the same monitor as cancelPolling, so a cancel that lands after the delay
            // stops handleRetry.
            synchronized(this@OrderStatusPoller) { if (isActive) handleRetry(model) }
        }
    }

    /**
     * With totalRetries 3, retriesLeft 3 uses firstInterval, 2 uses secondInterval, and 1 or 0
     * uses thirdInterval. A fulfillment-started status overrides all of these.
     */
    private fun computeRetryDelay(): Long {
        return if (orderStatus == ReadOrderSuccess.OrderStatusEnum.FUELFULFILLMENTSTARTED) {
            retryConfig.evChargeInProgressInterval
        } else if (retriesLeft == retryConfig.totalRetries) {
            retryConfig.firstInterval
        } else if (retriesLeft == retryConfig.totalRetries - 1) {
            retryConfig.secondInterval
        } else {
            retryConfig.thirdInterval
        }
    }

    /**
     * After cancelPolling resets the job to null, calling this again starts a new polling cycle.
     */
    fun startPolling(
        model: BaseViewModel,
        orderId: String,
        pollingFallbackListener: PollingFallbackListener,
    ) {
        if (pollingJob == null) {
            this@OrderStatusPoller.orderId = orderId
            this@OrderStatusPoller.pollingFallbackListener = pollingFallbackListener
            pollingJob = model.viewModelScope.launch {
                // Suspends until the flag yields a non-null value.
                retryConfig = featureManager.observeValue(
                    FeatureFlag.APP_RETAIL_FUEL_ORDER_POLLING_PARAMETERS, PollingParameters(),
                    PollingParameters::class.java
                ).filterNotNull().first().toMilliseconds()
                Logger.log(retryConfig.toString())
                retriesLeft = retryConfig.totalRetries
                orderStatus = readOrderStatus()
                Logger.log("Polling start")
                handleRetry(model)
            }
        }
    }

    @Synchronized
    fun cancelPolling() {
        pollingJob?.cancel()
        pollingJob = null
    }

    /**
     * Invoked once, when retries are exhausted.
     */
    interface PollingFallbackListener {
        fun onFallback()
    }
}
