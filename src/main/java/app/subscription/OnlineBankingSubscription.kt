/*
 * Listens for one user's pending online-banking top-ups and passes each
 * OnlineBankingPendingResponse to TransactionsRepository. fetchUrl subscribes through
 * PubSubService.subscribe with subscriptionInput, which names the WALLETS service, the BACKEND
 * scope and the getOnlineBankingTopupStillPending operation. subscribeInput and unsubscribeInput
 * describe the same target using the accounts bus models.
 */
package app.subscription

import com.alsaria.zap.network.services.PubSubService
import kotlinx.coroutines.launch
import my.setel.client.model.accounts.BusSubscribeInput
import my.setel.client.model.accounts.BusUnsubscribeInput
import my.setel.client.model.payments.OnlineBankingPendingResponse
import my.setel.client.model.pubsub.SubscriptionInput
import repository.TransactionsRepository

class OnlineBankingSubscription(
    val userId: String,
    private val paymentTransactionRepo: TransactionsRepository,
    private val pubSubService: PubSubService
) : SseSubscriber<OnlineBankingPendingResponse>(OnlineBankingPendingResponse::class.java) {

    override fun getRetryDelay(): Long = INTERVAL

    /**
     * Calls subscribe rather than subscribeBus, so the request is built from subscriptionInput,
     * not subscribeInput.
     */
    override suspend fun fetchUrl(): String {
        return pubSubService.subscribe(subscriptionInput).subUrl
    }

    /**
     * Handled in a launched coroutine, so onParsed returns before the repository finishes.
     */
    override fun onParsed(parsed: OnlineBankingPendingResponse) {
        scope.launch {
            paymentTransactionRepo.handleOnlineBankingPending(parsed)
        }
    }

    /**
     * Retries keep whatever the repository already holds.
     */
    override fun onRetry() {}

    private val subscribeInput: BusSubscribeInput =
        BusSubscribeInput(
            userId = userId,
            service = BusSubscribeInput.ServiceEnum.WALLETS,
            scope = BusSubscribeInput.ScopeEnum.BACKEND,
            operationId = "getOnlineBankingTopupStillPending",
        )

    private val unsubscribeInput =
        BusUnsubscribeInput(
            userId = userId,
            service = BusUnsubscribeInput.ServiceEnum.WALLETS,
            scope = BusUnsubscribeInput.ScopeEnum.BACKEND,
            operationId = "getOnlineBankingTopupStillPending",
        )

    /**
     * Takes the raw values of the bus enums, so it targets the same service and scope as
     * subscribeInput. params is empty, and userId is passed positionally as the last argument.
     */
    private val subscriptionInput: SubscriptionInput =
        SubscriptionInput(
            service = BusSubscribeInput.ServiceEnum.WALLETS.value,
            operationId = "getOnlineBankingTopupStillPending",
            scope = BusSubscribeInput.ScopeEnum.BACKEND.value,
            params = mapOf(),
            userId
        )

    private companion object {
        // 5000 ms between retries.
        private const val INTERVAL = 5000L
    }
}
