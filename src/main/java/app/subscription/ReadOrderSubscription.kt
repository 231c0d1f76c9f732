/*
 * Follows one fuel order over a server-sent event stream and turns each order update into a
 * FuelPurchaseState pushed to FuelPurchaseRepository. fetchUrl subscribes to the orders bus with
 * the order id as a parameter. onParsed combines the repository's current state, the incoming
 * order and cancel statuses, the statuses already handled, and the state saved before a
 * server-side cancel. Repeated statuses and retries fall back to refetching the order with
 * getOrder.
 */
package app.subscription

import app.remote.api.FuelPurchaseRepository
import com.google.gson.JsonObject
import com.alsaria.zap.data.repo.FuelRepoImpl.Companion.cancelStatusToFuelProgressStatus
import com.alsaria.zap.data.repo.FuelRepoImpl.Companion.toFuelProgressStatus
import com.alsaria.zap.fuel.purchase.FuelPurchaseState
import com.alsaria.zap.network.services.PubSubService
import kotlinx.coroutines.launch
import my.setel.client.model.accounts.BusSubscribeInput
import my.setel.client.model.accounts.BusUnsubscribeInput
import my.setel.client.model.orders.ReadOrderSuccess

class ReadOrderSubscription(
    private val userId: String,
    val orderId: String,
    private val pubSubService: PubSubService,
    private val fuelRepo: FuelPurchaseRepository
) : SseSubscriber<ReadOrderSuccess>(ReadOrderSuccess::class.java) {
    /**
     * Set only when a server-side cancel is first detected. Once it is non-null, it blocks another
     * switch into CancellingByServer and is passed on as statusBeforeCancel.
     */
    private var lastProgressStatus: FuelPurchaseState? = null
    /**
     * Insertion-ordered set of statuses already handled, with null included; each parsed status is
     * added after it is handled.
     */
    private val seenOrderStatuses = linkedSetOf<ReadOrderSuccess.OrderStatusEnum?>()
    override fun getRetryDelay() = 2000L
    /**
     * Its callback is onRetry, so a refresh refetches the order from the repository.
     */
    override val refresher: Refresher = Refresher(5000L, ReadOrderSubscription::class) { onRetry() }

    protected val subscribeInput = BusSubscribeInput(
        userId = userId,
        service = BusSubscribeInput.ServiceEnum.ORDERS,
        scope = BusSubscribeInput.ScopeEnum.USER,
        params = JsonObject().apply {
            addProperty("id", orderId)
        },
        operationId = "readOrder"
    )
    private val unsubscribeInput = BusUnsubscribeInput(
        userId = userId,
        service = BusUnsubscribeInput.ServiceEnum.ORDERS,
        scope = BusUnsubscribeInput.ScopeEnum.USER,
        params = JsonObject().apply {
            addProperty("id", orderId)
        },
        operationId = "readOrder"
    )

    override fun restartRefresh() {}

    override fun onParsed(parsed: ReadOrderSuccess) {
        var fuelProgressStatus = fuelRepo.fuelAmount.status
        // The duplicate check uses the incoming status, so a status already handled triggers a
        // fresh fetch instead of a second update.
        if (seenOrderStatuses.contains(parsed.orderStatus)) {
            // prevents duplicate order status update.
            onRetry()
        } else {
            val returnedWithError = parsed.orderStatus == ReadOrderSuccess.OrderStatusEnum.ERROR
            // True when the order carries any cancel status other than EMPTY and no server cancel
            // has been recorded yet.
            val shouldTriggerCancellingByServer = parsed.cancelStatus !=
                    ReadOrderSuccess.CancelStatusEnum.EMPTY &&
                    lastProgressStatus == null
            when (fuelProgressStatus) {
                FuelPurchaseState.CancellingEarlyByUser -> {
                    // An ERROR order maps its cancel status as an early cancel; any other order
                    // status becomes ErrorFuelling.
                    fuelProgressStatus = if (returnedWithError) {
                        (parsed.cancelStatusToFuelProgressStatus(
                            isCancelEarly = true
                        ))
                    } else {
                        (FuelPurchaseState.ErrorFuelling())
                    }
                }

                FuelPurchaseState.CancelHoldAmountError -> {}
                FuelPurchaseState.CancellingByServer -> {
                    // Example: if the state was S when the cancel was detected, lastProgressStatus
                    // is S, and the cancel status maps with S as the pre-cancel state.
                    fuelProgressStatus = parsed.cancelStatusToFuelProgressStatus(
                        isCancelEarly = false,
                        statusBeforeCancel = lastProgressStatus
                    )
                }

                FuelPurchaseState.CancellingByUser -> {}
                else -> {
                    // Example: with current state S, a non-EMPTY cancel status and nothing
                    // recorded, S is saved and the state becomes CancellingByServer; later updates
                    // then take the CancellingByServer branch above.
                    if (shouldTriggerCancellingByServer) {
                        // trigger cancelling state by server
                        lastProgressStatus = fuelProgressStatus
                        fuelProgressStatus = FuelPurchaseState.CancellingByServer
                    } else {
                        fuelProgressStatus = parsed.toFuelProgressStatus()
                    }
                }
            }
            fuelRepo.updateFuelOrderStatus(
                status = fuelProgressStatus,
                body = parsed,
                domainError = null
            )
        }
        seenOrderStatuses.add(parsed.orderStatus)
    }

    override fun onRetry() {
        scope.launch {
            fuelRepo.getOrder(orderId = orderId)
        }
    }

    override suspend fun fetchUrl(): String {
        return pubSubService.subscribeBus(subscribeInput).subUrl
    }
}
