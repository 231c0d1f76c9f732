package com.alsaria.zap.shopincar.checkout

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.analytics.events.StoreEvent
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.OrderChecks
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import my.setel.client.model.orders.PaymentMetaData
import my.setel.client.model.store_orders.OrderDto
import my.setel.client.model.stores.Store
import my.setel.client.model.stores.StoreTriggerEventEnum
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager

class ShopInCarPlaceOrderViewModel @Inject constructor(
    private val shopInCarRepo: ShopInCarRepo,
    val walletRepo: WalletRepository,
    private val analyticManager: AnalyticManager,
) : BaseViewModel() {
    val store: Store?
        get() = shopInCarRepo.currentStore

    val total: BigDecimal
        get() = shopInCarRepo.cartTotal

    /**
     * Shared flows replay the latest emission to a collector that subscribes later; the screen
     * clears a replayed event that reopens PIN entry once it has acted on it (clearEvents).
     */
    private val orderMutableFlow = MutableSharedFlow<OrderDto>(replay = 1)
    val orders = orderMutableFlow.asSharedFlow()
    val orderState: StateFlow<OrderDto?>
        get() = shopInCarRepo.orderFlow

    private val eventMutableFlow = MutableSharedFlow<PinEntryState>(replay = 1)
    private val eventFlow = eventMutableFlow.asSharedFlow()
    val events get() = eventFlow

    fun placeOrder(pin: String)  {
        // With no store items nothing is tracked or submitted, and no loading state is shown.
        val items = shopInCarRepo.getCartItemsWithPending() ?: return

        // Seconds spent since the last store sync, truncated, e.g. 90,500 ms gives 90.
        val timeTaken = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - shopInCarRepo.lastSyncTime)
        // Tracking runs before submission, so an attempt is recorded even when the order later
        // fails; vehiclePlate must be non-null here or this throws.
        analyticManager.trackEventModel(
            StoreEvent.SubmitShopInCarOrder(
                timeTaken,
                shopInCarRepo.vehiclePlate!!.uppercase(),
                items.size,
                total,
                shopInCarRepo.plasticBagPreference,
                shopInCarRepo.hasPendingItem,
                store,
                StoreTriggerEventEnum.SHOP_ONLY
            )
        )

        viewModelScope.launch {
            setLoading(true)
            val wallet = walletRepo.observeWallet().filterNotNull().first()
            val paymentType = WalletType.getServerName(wallet.type, true)
            // Only a "card" payment type carries a card id; other types send it as null.
            val cardId = if (paymentType == "card") wallet.cardId else null
            val stopWithCardId = cardId?.let { PaymentMetaData(it) }
            // Shared and sub-wallets pay with the owner's user id and sub-wallet account id
            // instead of a card, overriding the card metadata.
            val paymentMetaData: PaymentMetaData? = when(wallet.type) {
                WalletType.SETEL_SHARE, WalletType.SUB_WALLET -> {
                    PaymentMetaData(circleOwnerId = wallet.circleOwnerId, paymentMethodId = wallet.id)
                }
                else -> stopWithCardId
            }

            val orderInput = shopInCarRepo.buildCreateOrderInput(
                pin,
                paymentType,
                paymentMetaData,
                StoreTriggerEventEnum.SHOP_ONLY
            )

            // Only the first order returned is stored and checked; clearCart runs after every
            // successful submit, so a retry after success has no cart items to send.
            shopInCarRepo.createOrders(orderInput).fold(
                onSuccess = { orders ->
                    val order = orders.first()
                    shopInCarRepo.order = order
                    shopInCarRepo.clearCart()
                    if (OrderChecks.isPendingAction(order)) {
                        // An order whose amount hold failed is not tracked; screens get
                        // DefaultState instead of an order result.
                        eventMutableFlow.emit(PinEntryState.DefaultState)
                    } else {
                        shopInCarRepo.publishOrder(order)
                        orderMutableFlow.emit(order)
                    }
                },
                onFailure = { error ->
                    // Map backend error codes to UI events
                    when (error.errorCode) {
                        "5000003" -> eventMutableFlow.emit(
                            PinEntryState.ErrorState(error.errorMessage))
                        "5000004",
                        "5000005" -> eventMutableFlow.emit(
                            PinEntryState.ErrorState(error.errorMessage))
                        "1302007" -> eventMutableFlow.emit(
                            PinEntryState.InvalidPinState)
                        else -> eventMutableFlow.emit(
                            PinEntryState.DefaultState)
                    }
                    handleError(error)
                }
            )

            // Runs after both success and failure so loading is always cleared.
            setLoading(false)
        }
    }

    /**
     * Only the replayed event is cleared, so the screen does not act on it again when it starts
     * collecting after the PIN screen closes.
     */
    fun clearEvents() {
        eventMutableFlow.resetReplayCache()
    }
}
