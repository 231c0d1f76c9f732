/*
 * Follows a user's pending top-up transactions through a server-sent-event stream on the payments
 * service's backend scope. fetchUrl subscribes through the pub/sub service with a fixed
 * BusSubscribeInput and returns the stream URL. Each decoded TransactionPendingResponse is saved
 * through the transactions repository. onRetry refreshes the transactions instead. Both repository
 * calls run as coroutines on the inherited scope. The Refresher has a 10-second default period,
 * and the retry delay is 5 seconds.
 */
package app.subscription

import com.alsaria.zap.model.Either
import com.alsaria.zap.network.services.PubSubService
import kotlinx.coroutines.launch
import my.setel.client.model.accounts.BusSubscribeInput
import my.setel.client.model.accounts.BusUnsubscribeInput
import my.setel.client.model.payments.TransactionPendingResponse
import repository.TransactionsRepository

class PendingTopupSubscription(
    val userId: String,
    private val paymentTransactionRepo: TransactionsRepository,
    private val pubSubService: PubSubService
) : SseSubscriber<TransactionPendingResponse>(TransactionPendingResponse::class.java) {

    private val intervalMillis = 5_000L

    private val reconnectTimer = Refresher(
        defaultPeriod = 10_000L,
        type = PendingTopupSubscription::class,
        callback = { onRetry() }
    )

    private val subscribeInput = BusSubscribeInput(
        userId = userId,
        service = BusSubscribeInput.ServiceEnum.PAYMENTS,
        scope = BusSubscribeInput.ScopeEnum.BACKEND,
        operationId = "readPendingTopupTransactions"
    )

    private val unsubscribeInput = BusUnsubscribeInput(
        userId = userId,
        service = BusUnsubscribeInput.ServiceEnum.PAYMENTS,
        scope = BusUnsubscribeInput.ScopeEnum.BACKEND,
        operationId = "readPendingTopupTransactions"
    )

    /**
     * Returns the same instance on every call; it is built once at construction from userId.
     */
    protected fun createSubscribeInput(): BusSubscribeInput {
        return subscribeInput
    }

    override fun onParsed(parsed: TransactionPendingResponse) {
        // Saving happens in a coroutine, so results may be stored after onParsed returns.
        scope.launch {
            // The repository takes an Either, so each received event is wrapped as its Value case.
            paymentTransactionRepo.savePendingTransaction(Either.Value(parsed))
        }
    }

    override suspend fun fetchUrl(): String {
        return pubSubService.subscribeBus(createSubscribeInput()).subUrl
    }

    override fun onRetry() {
        scope.launch {
            paymentTransactionRepo.refreshTransactions()
        }
    }

    override fun getRetryDelay() = intervalMillis
    override val refresher = reconnectTimer
}
