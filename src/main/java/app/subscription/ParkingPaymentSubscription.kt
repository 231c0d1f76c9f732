/*
 * Listens for succeeded street-parking payments for one user and passes each one to
 * StreetParkingRepo. fetchUrl asks PubSubService to subscribe and returns the stream URL it gets
 * back, and each parsed PayLoadParkingPayment then goes to onParsed, which hands it to the
 * repository.
 */
package app.subscription

import com.alsaria.zap.network.services.PubSubService
import com.alsaria.zap.repo.StreetParkingRepo
import kotlinx.coroutines.launch
import my.setel.client.model.accounts.BusSubscribeInput
import my.setel.client.model.payments.PayLoadParkingPayment
import my.setel.client.model.pubsub.SubscriptionInput

class ParkingPaymentSubscription(
    val userId: String,
    private val pubSubService: PubSubService,
    private val streetParkingRepo: StreetParkingRepo,
) : SseSubscriber<PayLoadParkingPayment>(
    PayLoadParkingPayment::class.java
) {

    override fun getRetryDelay(): Long = TIMEOUT_MILLIS

    /**
     * Built once from userId when the object is constructed, so every fetchUrl call sends the same
     * request: the street-parking service, GET_SUCCEEDED_PARKING_SESSION, backend scope and no
     * extra parameters.
     */
    private val subscriptionInput: SubscriptionInput = SubscriptionInput(
        BusSubscribeInput.ServiceEnum.STREET_PARKING.value,
        GET_SUCCEEDED_PARKING_SESSION,
        BusSubscribeInput.ScopeEnum.BACKEND.value,
        mapOf<String, String>(),
        userId
    )

    override suspend fun fetchUrl(): String {
        val res = pubSubService.subscribe(subscriptionInput)
        return res.subUrl
    }

    override fun onParsed(parsed: PayLoadParkingPayment) {
        scope.launch {
            streetParkingRepo.emitPayment(parsed)
        }
    }

    override fun onRetry() {
    }

    companion object {
        const val GET_SUCCEEDED_PARKING_SESSION = "getSucceededParkingSession"
        const val TIMEOUT_MILLIS = 5000L
    }
}
