/*
 * Keeps the repository's cached latest auto-assistance job in step with a PubSub stream for one
 * user. fetchUrl subscribes with a user-scoped readJobRequest input and returns the stream URL.
 * Each message is parsed as a JSON array, and its first status is cached as the latest job.
 * onRetry and the refresher both ask the repository for the latest job in a coroutine launched on
 * scope.
 */
package app.subscription

import app.remote.api.AutoAssistanceRepository
import com.alsaria.zap.network.services.PubSubService
import kotlinx.coroutines.launch
import my.setel.client.model.accounts.BusSubscribeInput
import my.setel.client.model.autoassistance.AutoAssistanceLatestJobResponse
import my.setel.client.model.autoassistance.AutoAssistanceStatus
import my.setel.client.model.pubsub.SubscriptionInput

/**
 * Subscribes to auto-assistance job request status updates via PubSub.
 *
 * @param userId user ID
 * @param pubSubService Service for PubSub subscriptions
 * @param autoAssistanceRepo Repository to cache status responses
 */
@Suppress("UNCHECKED_CAST")
class AutoAssistanceEntity(
    val userId: String,
    private val pubSubService: PubSubService,
    private val autoAssistanceRepo: AutoAssistanceRepository,
) : SseSubscriber<List<AutoAssistanceStatus>>(List::class.java as Class<List<AutoAssistanceStatus>>) {
    private val pollDelay = 2_000L
    private val refreshTimer = Refresher(60_000L, AutoAssistanceEntity::class) { onRetry() }

    private val subscribeInput = SubscriptionInput(
        service = BusSubscribeInput.ServiceEnum.AUTO_ASSISTANCE.value,
        operationId = "readJobRequest",
        scope = BusSubscribeInput.ScopeEnum.USER.value,
        params = emptyMap(),
        userId = userId,
    )

    override fun onParsed(parsed: List<AutoAssistanceStatus>) {
        // An empty array gives firstOrNull() a null, so a response holding null still reaches
        // cacheSuccess and replaces the cached job.
        val response = AutoAssistanceLatestJobResponse(parsed.firstOrNull())
        autoAssistanceRepo.cacheSuccess(response)
    }

    /**
     * Parsing through the array class keeps the element type, which the erased List class cast in
     * the constructor cannot carry for gson.
     */
    override fun parse(json: String): List<AutoAssistanceStatus> =
        gson.fromJson(json, Array<AutoAssistanceStatus>::class.java).toList()

    override suspend fun fetchUrl(): String {
        return pubSubService.subscribe(subscribeInput).subUrl
    }

    override fun onRetry() {
        scope.launch {
            autoAssistanceRepo.getLatestJob()
        }
    }

    override val refresher: Refresher
        get() = refreshTimer
    override fun getRetryDelay(): Long = pollDelay
}
