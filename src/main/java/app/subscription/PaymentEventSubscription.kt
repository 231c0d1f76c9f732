/*
 * Subscribes one user to backend payment events over a server-sent event stream and forwards each
 * parsed PaymentEvent to TransactionsRepository. fetchUrl gets the stream address from
 * PubSubService.subscribeBus using subscribeInput, and the base SseSubscriber parses messages and
 * calls onParsed.
 */
package app.subscription

import com.alsaria.zap.db.model.PaymentEvent
import com.alsaria.zap.network.services.PubSubService
import my.setel.client.model.accounts.BusSubscribeInput
import my.setel.client.model.accounts.BusUnsubscribeInput
import repository.TransactionsRepository

class PaymentEventSubscription(
    val userId: String,
    private val paymentTransactionRepo: TransactionsRepository,
    private val pubSubService: PubSubService,
) : SseSubscriber<PaymentEvent>(PaymentEvent::class.java) {
    override fun getRetryDelay() = 5000L

    /**
     * Posts every event it receives, with no filtering by type and no duplicate check in this
     * method.
     */
    override fun onParsed(parsed: PaymentEvent) {
        paymentTransactionRepo.postPaymentEvent(parsed)
    }

    override fun onRetry() {}

    protected val subscribeInput = BusSubscribeInput(
        userId = userId,
        service = BusSubscribeInput.ServiceEnum.PAYMENTS,
        scope = BusSubscribeInput.ScopeEnum.BACKEND,
        operationId = "subscribePaymentEvent"
    )
    private val unsubscribeInput = BusUnsubscribeInput(
        userId = userId,
        service = BusUnsubscribeInput.ServiceEnum.PAYMENTS,
        scope = BusUnsubscribeInput.ScopeEnum.BACKEND,
        operationId = "subscribePaymentEvent"
    )

    override suspend fun fetchUrl(): String {
        return pubSubService.subscribeBus(subscribeInput).subUrl
    }
}
