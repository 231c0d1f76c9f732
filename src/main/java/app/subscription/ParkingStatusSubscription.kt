/*
 * Tracks a user's street-parking session status over an event stream and forwards each
 * ParkingStatus update to StreetParkingRepo.emitPaymentStatus. Each fetchUrl call subscribes
 * through PubSubService and returns the subscription URL, and onParsed runs the emit in a
 * coroutine on the inherited scope.
 */
package app.subscription

import com.alsaria.zap.network.services.PubSubService
import com.alsaria.zap.repo.StreetParkingRepo
import kotlinx.coroutines.launch
import my.setel.client.model.accounts.BusSubscribeInput
import my.setel.client.model.parking.streetparking.ParkingStatus
import my.setel.client.model.pubsub.SubscriptionInput

class ParkingStatusSubscription(
    val userId: String,
    private val pubSubService: PubSubService,
    private val streetParkingRepo: StreetParkingRepo,
) : SseSubscriber<ParkingStatus>(
    ParkingStatus::class.java
) {

    override fun getRetryDelay(): Long = TIMEOUT_MILLIS

    private val subscriptionInput: SubscriptionInput = SubscriptionInput(
        BusSubscribeInput.ServiceEnum.STREET_PARKING.value,
        GET_SESSION_STATUS,
        BusSubscribeInput.ScopeEnum.BACKEND.value,
        mapOf<String, String>(),
        userId
    )

    override suspend fun fetchUrl(): String {
        val res = pubSubService.subscribe(subscriptionInput)
        return res.subUrl
    }

    override fun onParsed(parsed: ParkingStatus) {
        // Because the emit is launched rather than awaited, onParsed returns at once, and each
        // update is emitted in its own coroutine.
        scope.launch {
            streetParkingRepo.emitPaymentStatus(parsed)
        }
    }

    override fun onRetry() {
    }

    companion object {
        const val GET_SESSION_STATUS = "getSessionStatus"
        const val TIMEOUT_MILLIS = 5000L
    }
}
