/*
 * Keeps one user's Mesra point earnings flowing into LoyaltyRepository by filling in
 * SseSubscriber's hooks. fetchUrl registers a bus subscription for userId and returns its URL.
 * Each decoded ReadMesraPointEarningDto arrives in onParsed, which saves it from a coroutine.
 */
package app.subscription

import com.alsaria.zap.network.services.PubSubService
import kotlinx.coroutines.launch
import my.setel.client.model.accounts.BusSubscribeInput
import my.setel.client.model.accounts.BusUnsubscribeInput
import my.setel.client.model.membership.ReadMesraPointEarningDto
import repository.LoyaltyRepository

class LoyaltyPointsSubscription(
    val userId: String,
    private val loyaltyRepo: LoyaltyRepository,
    private val pubSubService: PubSubService,
) : SseSubscriber<ReadMesraPointEarningDto>(ReadMesraPointEarningDto::class.java) {

    /**
     * Waits INTERVAL, 5000 ms, between retries.
     */
    override fun getRetryDelay(): Long = INTERVAL

    override suspend fun fetchUrl(): String {
        return pubSubService.subscribeBus(subscribeInput).subUrl
    }

    /**
     * The save is launched on the inherited scope, so onParsed returns before the repository write
     * completes.
     */
    override fun onParsed(parsed: ReadMesraPointEarningDto) {
        scope.launch {
            loyaltyRepo.savePointEarning(parsed)
        }
    }

    /**
     * Nothing is cleared on retry, so earnings already saved stay in the repository.
     */
    override fun onRetry() {}

    /**
     * Must match unsubscribeInput in service, scope and operationId so both refer to the same bus
     * subscription.
     */
    protected val subscribeInput: BusSubscribeInput =
        BusSubscribeInput(
            userId = userId,
            service = BusSubscribeInput.ServiceEnum.MESRA_POINTS,
            scope = BusSubscribeInput.ScopeEnum.USER,
            operationId = "readEarning",
        )

    /**
     * Matches subscribeInput field for field, so both describe the same bus subscription.
     */
    private val unsubscribeInput =
        BusUnsubscribeInput(
            userId = userId,
            service = BusUnsubscribeInput.ServiceEnum.MESRA_POINTS,
            scope = BusUnsubscribeInput.ScopeEnum.USER,
            operationId = "readEarning",
        )

    private companion object {
        private const val INTERVAL = 5000L
    }
}
