/*
 * Polls the repository for one order every 15 seconds and stores each successful response in its
 * order cache, which the screen reads through orderState. Polling and the pick-up action both
 * write that cache, so the action cancels any in-flight poll first.
 */
package com.alsaria.zap.cafemesra.orderdetails

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.CafeMesraRepo
import com.alsaria.zap.utils.tickerFlow
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import my.setel.client.model.store_orders.OrderDto

class CafeMesraOrderDetailsViewModel @Inject constructor(
    private val cafeMesraRepo: CafeMesraRepo,
    private val accountRepo: AccountRepository,
) : BaseViewModel() {

    private var pollingJob: Job? = null

    private var fetchJob: Job? = null

    val orderState: StateFlow<OrderDto?>
        get() = cafeMesraRepo.observeOrder()

    private fun fetchOrder(orderId: String) {
        if (fetchJob?.isActive == true) return
        fetchJob = viewModelScope.launch {
            when (val result = cafeMesraRepo.fetchOrder(orderId)) {
                is Either.Value -> cafeMesraRepo.cacheOrder(result.value)
                is Either.Failure -> { /* silently ignore polling errors */ }
            }
        }
    }

    fun startPolling(orderId: String) {
        // Cancelling both jobs first means a restart, even with another order id, leaves no old
        // ticker or old request able to write the cache.
        pollingJob?.cancel()
        fetchJob?.cancel()
        // Each tick launches fetchOrder in its own coroutine without waiting; a tick is skipped
        // while the previous request is still in flight.
        pollingJob = tickerFlow(15.seconds)
            .onEach { fetchOrder(orderId) }
            .launchIn(viewModelScope)
    }

    fun stopPolling() {
        pollingJob?.cancel()
        // Cancelling the fetch as well means nothing reaches the cache after polling stops.
        fetchJob?.cancel()
    }

    fun loadAccount() {
        viewModelScope.launch {
            // The return value is not used here.
            accountRepo.fetchAccount()
        }
    }

    fun performOrderAction(orderId: String) {
        viewModelScope.launch {
            setLoading(true)
            when (val result = cafeMesraRepo.markOrderPickedUp(orderId)) {
                is Either.Value -> {
                    // This stops an older poll response from overwriting the picked-up order
                    // written on the next line.
                    fetchJob?.cancel()
                    cafeMesraRepo.cacheOrder(result.value)
                }
                is Either.Failure -> handleError(result.error)
            }
            setLoading(false)
        }
    }
}
