/*
 * Tracks one EV charging session over a server-sent event stream. fetchUrl subscribes on the bus
 * with an input fixed at construction from userId and sessionId. Each parsed session is converted
 * to a status and pushed into the session store together with the raw response. A Refresher on a
 * 5000 ms delay calls onRetry, which re-reads the session from the store unless the stored status
 * is Idle. Reconnect attempts use a 2000 ms delay.
 */
package app.subscription

import com.google.gson.JsonObject
import com.alsaria.zap.data.repo.EvChargingRepoImpl.Companion.toEvChargingStatus
import com.alsaria.zap.network.services.PubSubService
import app.evcharging.EvChargingStatus
import kotlinx.coroutines.launch
import my.setel.client.model.accounts.BusSubscribeInput
import my.setel.client.model.accounts.BusUnsubscribeInput
import my.setel.client.model.ev_charging.ReadEvChargingSessionSuccess
import repository.EvChargingSessionStore

class EvChargingSubscription(
    private val userId: String,
    val sessionId: String,
    private val pubSubService: PubSubService,

    private val evChargingRepo: EvChargingSessionStore
) : SseSubscriber<ReadEvChargingSessionSuccess>(ReadEvChargingSessionSuccess::class.java) {

    private val refreshDelay = 5 * 1000L
    /**
     * The 2000 ms retry delay is shorter than the 5000 ms refresh delay.
     */
    private val timeout = 2 * 1000L

    override fun getRetryDelay(): Long = timeout

    override fun onParsed(parsed: ReadEvChargingSessionSuccess) {
        // Status is derived from the parsed response by the repository's companion extension
        // before the store is updated.
        val status = parsed.toEvChargingStatus()
        evChargingRepo.updateSessionStatus(status, parsed, null)
    }

    /**
     * Built once when the object is created, so userId and sessionId are fixed for the life of the
     * subscription; params carries a single "id" property set to sessionId.
     */
    protected val subscribeInput: BusSubscribeInput = BusSubscribeInput(
        userId = userId,
        service = BusSubscribeInput.ServiceEnum.EV_CHARGING,
        scope = BusSubscribeInput.ScopeEnum.USER,
        params = JsonObject().apply { addProperty("id", sessionId) },
        operationId = "readEVChargingSession"
    )
    private val unsubscribeInput: BusUnsubscribeInput = BusUnsubscribeInput(
        userId = userId,
        service = BusUnsubscribeInput.ServiceEnum.EV_CHARGING,
        scope = BusUnsubscribeInput.ScopeEnum.USER,
        params = JsonObject().apply { addProperty("id", sessionId) },
        operationId = "readEVChargingSession"
    )

    /**
     * Both refresh and retry take the same path, because the refresher callback calls onRetry.
     */
    override val refresher =
        Refresher(refreshDelay, EvChargingSubscription::class) {
            onRetry()
        }

    override suspend fun fetchUrl(): String {
        return pubSubService.subscribeBus(input = subscribeInput).subUrl
    }

    override fun onRetry() {
        // Reads the current snapshot of the store's state flow without suspending.
        val state = evChargingRepo.observeSessionState().value
        if (state.status == EvChargingStatus.Idle) {
            return
        }

        // Any status other than Idle launches readSession for this sessionId on the inherited
        // scope.
        scope.launch {
            evChargingRepo.readSession(sessionId)
        }
    }

}
