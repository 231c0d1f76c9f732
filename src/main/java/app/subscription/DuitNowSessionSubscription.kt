/*
 * Subscribes to a per-user server-sent event stream for DuitNow payment sessions. fetchUrl asks
 * PubSubService for a subscription and uses only the returned URL. Each parsed
 * DuitNowSessionResponse is then saved through the transactions repository in a coroutine launched
 * on the inherited scope. Retries wait 5000 ms, and onRetry adds no work of its own.
 */
package app.subscription

import com.alsaria.zap.network.services.PubSubService
import kotlinx.coroutines.launch
import my.setel.client.model.accounts.BusSubscribeInput
import my.setel.client.model.payments.DuitNowSessionResponse
import my.setel.client.model.pubsub.SubscriptionInput
import repository.TransactionsRepository

class DuitNowSessionSubscription(
    val userId: String,
    private val paymentTransactionRepo: TransactionsRepository,
    private val pubSubService: PubSubService
) : SseSubscriber<DuitNowSessionResponse>(DuitNowSessionResponse::class.java) {

    private val timeout = 5000L

    override fun getRetryDelay(): Long = timeout

    override fun onParsed(parsed: DuitNowSessionResponse) {
        // The save is launched, not awaited, so onParsed returns before the repository write
        // finishes.
        scope.launch {
            paymentTransactionRepo.saveDuitNowSession(parsed)
        }
    }

    override suspend fun fetchUrl(): String {
        // The input names the DuitNow service and user scope with empty params, and is tied to
        // this userId.
        return SubscriptionInput(
            service = BusSubscribeInput.ServiceEnum.DUIT_NOW.value,
            operationId = "user_payment_intent_channel",
            scope = BusSubscribeInput.ScopeEnum.USER.value,
            params = mapOf(),
            userId = userId,
        ).let {
            pubSubService.subscribe(input = it).subUrl
        }
    }

    override fun onRetry() {

    }

}
