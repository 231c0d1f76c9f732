/*
 * Listens to a server-sent event stream of one user's parking status and turns chosen events into
 * ParkingRepo calls. The stream address comes from fetchUrl, which subscribes through
 * PubSubService with a fixed parking input. onMessage dispatches by event name, and repository
 * work runs in coroutines launched on the base class scope.
 */
package app.subscription

import com.launchdarkly.eventsource.MessageEvent
import com.alsaria.zap.network.services.PubSubService
import com.alsaria.zap.repo.ParkingRepo
import kotlinx.coroutines.launch
import logging.Logger
import my.setel.client.model.parking.ResponseParkingEvent
import my.setel.client.model.pubsub.SubscriptionInput

class ParkingEventSubscription(
    val userId: String,
    private val pubSubService: PubSubService,
    private val parkingRepo: ParkingRepo
) : SseSubscriber<ResponseParkingEvent>(ResponseParkingEvent::class.java) {
    override fun getRetryDelay(): Long = 5000

    override fun onParsed(parsed: ResponseParkingEvent) {}

    private fun refreshSession() {
        scope.launch {
            parkingRepo.refreshActiveSession()
        }
    }

    override fun onMessage(event: String?, messageEvent: MessageEvent?) {
        Logger.log("event $event")
        // Event names not listed here are ignored, which is why onParsed does nothing.
        when (event) {
            "parking_session_end" -> {
                // Data is parsed into ResponseParkingEvent. When the data is missing or carries no
                // sessionId, nothing is emitted, but the active session is still refreshed below.
                val session = messageEvent?.data?.let { parse(it) }
                session?.sessionId?.let { sessionId ->
                    scope.launch {
                        parkingRepo.emitSessionId(sessionId)
                    }
                }
                refreshSession()
            }

            "parking_session_start",
            "parking_session_insufficient_balance",
            -> {
                refreshSession()
            }

            "qr_parking_entry_success" -> {
                scope.launch {
                    parkingRepo.emitRefresh()
                }
            }

            else -> return
        }
    }

    override fun onRetry() {}

    /**
     * Built during construction from the userId constructor parameter, so the same input is reused
     * for every call to fetchUrl.
     */
    private val subscriptionInput = SubscriptionInput(
        service = "parking",
        operationId = "parkingStatus",
        scope = "user",
        params = mapOf("interface" to "app"),
        userId = userId,
    )

    override suspend fun fetchUrl(): String {
        return pubSubService.subscribe(subscriptionInput).subUrl
    }
}
