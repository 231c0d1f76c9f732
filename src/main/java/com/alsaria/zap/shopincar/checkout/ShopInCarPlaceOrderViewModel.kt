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
        get() = shopInCarRepo.store

    val total: BigDecimal
        get() = shopInCarRepo.total

    /**
     * Shared flows without replay: emissions before a collector subscribes are lost.
     */
    private val orderMutableFlow = MutableSharedFlow<OrderDto>()
    val orderResults = orderMutableFlow.asSharedFlow()
    val orderState: StateFlow<OrderDto>
        get() = shopInCarRepo.orderState

    private val eventMutableFlow = MutableSharedFlow<PlaceOrderEvent>()
    private val eventFlow = eventMutableFlow.asSharedFlow()
    val events get() = eventFlow

    fun placeOrder(pin: String)  {
        // With no store items nothing is tracked or submitted, and no loading state is shown.
        val items = shopInCarRepo.storeItems ?: return

        // Seconds spent since the repository's start time, truncated, e.g. 90,500 ms gives 90.
        val timeTaken = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - shopInCarRepo.startTime)
        // Tracking runs before submission, so an attempt is recorded even when the order later
        // fails; storeCode must be non-null here or this throws.
        analyticManager.trackEventModel(
            StoreEvent.PlaceOrder(
                timeTaken,
                shopInCarRepo.storeCode!!.uppercase(),
                items.size,
                total,
                shopInCarRepo.plasticBagPreference,
                shopInCarRepo.isLoyaltyEligible,
                store,
                StoreTriggerEventEnum.SHOP_ONLY
            )
        )

        viewModelScope.launch {
            setLoading(true)
            val wallet = walletRepo.selectedWallet.first()
            val paymentType = WalletType.getServerName(wallet.type, true)
            // Only a "card" payment type carries a card id; other types send it as null.
            val cardId = if (paymentType == "card") wallet.cardId else null
            val stopWithCardId = cardId?.let { PaymentMetaData(it) }
            // Shared and sub-wallets pay with the owner's user id and sub-wallet account id
            // instead of a card, overriding the card metadata.
            val paymentMetaData: PaymentMetaData? = when(wallet.type) {
                WalletType.SETEL_SHARE, WalletType.SUB_WALLET -> {
                    PaymentMetaData(userId = wallet.userId, subWalletId = wallet.accountId)
                }
                else -> stopWithCardId
            }

            val orderInput = shopInCarRepo.createOrderInput(
                pin,
                paymentType,
                paymentMetaData,
                StoreTriggerEventEnum.SHOP_ONLY
            )

            // Only the first order returned is stored and checked; clearCart runs after every
            // successful submit, so a retry after success has no cart items to send.
            shopInCarRepo.submitOrder(orderInput).fold(
                onSuccess = { orders ->
                    val order = orders.first()
                    shopInCarRepo.currentOrder = order
                    shopInCarRepo.clearCart()
                    if (OrderChecks.isOrderCompleted(order)) {
                        // An order already complete on return is not tracked; screens get
                        // Completed instead of an order result.
                        eventMutableFlow.emit(PlaceOrderEvent.Completed)
                    } else {
                        shopInCarRepo.trackOrder(order)
                        orderMutableFlow.emit(order)
                    }
                },
                onFailure = { error ->
                    // Map backend error codes to UI events
                    when (error.errorCode) {
                        "5000003" -> eventMutableFlow.emit(
                            PlaceOrderEvent.ShowError(error.errorMessage))
                        "5000004",
                        "5000005" -> eventMutableFlow.emit(
                            PlaceOrderEvent.ShowError(error.errorMessage))
                        "1302007" -> eventMutableFlow.emit(
                            PlaceOrderEvent.ShowSpecialError)
                        else -> eventMutableFlow.emit(
                            PlaceOrderEvent.Completed)
                    }
                    handleError(error)
                }
            )

            // Runs after both success and failure so loading is always cleared.
            setLoading(false)
        }
    }
}
