/*
 * Listens on a server-sent-event stream for one user's manual-charge-success order events and
 * selects the matching order in the transactions repository. fetchUrl registers a fixed
 * BusSubscribeInput with the pub/sub service and returns the stream URL it gets back. onParsed
 * handles each decoded event. onRetry reloads the transaction index. The Refresher is built with a
 * 60-second default period and onRetry as its callback, and it is exposed as refresher.
 */
package app.subscription

import com.alsaria.zap.network.services.PubSubService
import kotlinx.coroutines.launch
import my.setel.client.model.accounts.BusSubscribeInput
import my.setel.client.model.accounts.BusUnsubscribeInput
import my.setel.client.model.payments.ReadManualChargeSuccessOrders
import repository.TransactionsRepository

class ManualChargeSuccessSubscription(
    val userId: String,
    private val paymentTransactionRepo: TransactionsRepository,
    private val pubSubService: PubSubService
) : SseSubscriber<ReadManualChargeSuccessOrders>(entityClass = ReadManualChargeSuccessOrders::class.java) {

    /**
     * Value reported by getRetryDelay: 2,000 ms.
     */
    private val intervalMillis = 2_000L

    private val reconnectTimer = Refresher(
        defaultPeriod = 60_000L,
        type = ManualChargeSuccessSubscription::class,
        callback = { onRetry() }
    )

    private val subscribeInput = BusSubscribeInput(
        userId = userId,
        service = BusSubscribeInput.ServiceEnum.ORDERS,
        scope = BusSubscribeInput.ScopeEnum.USER,
        operationId = "readManualChargeSuccessOrders"
    )

    private val unsubscribeInput = BusUnsubscribeInput(
        userId = userId,
        service = BusUnsubscribeInput.ServiceEnum.ORDERS,
        scope = BusUnsubscribeInput.ScopeEnum.USER,
        operationId = "readManualChargeSuccessOrders"
    )

    protected fun createSubscribeInput(): BusSubscribeInput {
        return subscribeInput
    }

    override fun onParsed(parsed: ReadManualChargeSuccessOrders) {
        // Only the order id from the event is used; the rest of the payload is not read here.
        paymentTransactionRepo.selectOrder(parsed.orderId)
    }

    override suspend fun fetchUrl(): String {
        return pubSubService.subscribeBus(createSubscribeInput()).subUrl
    }

    override fun onRetry() {
        // The reload runs on the inherited coroutine scope, so onRetry returns without waiting for
        // it.
        scope.launch {
            paymentTransactionRepo.getIndexTransactions()
        }
    }

    override fun getRetryDelay() = intervalMillis
    override val refresher = reconnectTimer
}
