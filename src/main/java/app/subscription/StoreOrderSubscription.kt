/*
 * Watches a single store order, identified by otac, through a server-sent-event stream scoped to
 * the order's owner. The subscribe input carries otac as the "id" parameter. fetchUrl registers
 * this input with the pub/sub service and returns the resulting stream URL. Each decoded
 * ReadStoreOrderResponse is passed to the store order repository as a StoreOrderResult with
 * STORE_ORDER_SUCCESS status. This is done from a coroutine on the inherited scope.
 */
package app.subscription

import com.google.gson.JsonObject
import com.alsaria.zap.network.services.PubSubService
import com.alsaria.zap.repo.OperationStatuses.Status
import kotlinx.coroutines.launch
import my.setel.client.model.accounts.BusSubscribeInput
import my.setel.client.model.accounts.BusUnsubscribeInput
import my.setel.client.model.store_orders.ReadStoreOrderResponse
import repository.StoreOrderRepo
import repository.StoreOrderResult

class StoreOrderSubscription(
    private val userId: String,
    val otac: String,
    private val pubSubService: PubSubService,
    private val storeOrderRepo: StoreOrderRepo
) : SseSubscriber<ReadStoreOrderResponse>(ReadStoreOrderResponse::class.java) {

    private val intervalMillis = 5_000L

    private val subscribeInput = BusSubscribeInput(
        userId = userId,
        service = BusSubscribeInput.ServiceEnum.STORE_ORDERS,
        scope = BusSubscribeInput.ScopeEnum.OWNER,
        params = JsonObject().apply {
            // The order id is fixed at construction, so following a different order needs a new
            // instance.
            addProperty("id", otac)
        },
        operationId = "readStoreOrder"
    )

    private val unsubscribeInput = BusUnsubscribeInput(
        userId = userId,
        service = BusUnsubscribeInput.ServiceEnum.STORE_ORDERS,
        scope = BusUnsubscribeInput.ScopeEnum.OWNER,
        params = JsonObject().apply {
            addProperty("id", otac)
        },
        operationId = "readStoreOrder"
    )

    protected fun createSubscribeInput(): BusSubscribeInput {
        return subscribeInput
    }

    override fun onParsed(data: ReadStoreOrderResponse) {
        scope.launch {
            // Any event that parses is reported with success status; the third constructor
            // argument, given by position, is null.
            val storeOrderResult = StoreOrderResult(
                status = Status.STORE_ORDER_SUCCESS,
                body = data,
                null
            )
            storeOrderRepo.setOrder(storeOrderResult)
        }
    }

    override suspend fun fetchUrl(): String {
        return pubSubService.subscribeBus(createSubscribeInput()).subUrl
    }

    override fun onRetry() {
    }

    /**
     * 5,000 ms, reported to the base class through getRetryDelay.
     */
    override fun getRetryDelay() = intervalMillis
}
