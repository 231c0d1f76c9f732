/*
 * Submits a shop-in-car order and reports the outcome to the screen. placeOrder first logs an
 * analytics event built from the repo's cart, then, in viewModelScope, reads the selected wallet,
 * derives the payment method and metadata, and asks the repo to create the order. A created order
 * is stored on the repo, clearState is called, and the order is either published and emitted on
 * orders or, if its hold amount failed, answered with a default PIN state on events. A failure is
 * mapped to a PIN entry state on events and then passed to handleError. store, total and
 * orderState read straight through to the repo.
 */
package com.alsaria.zap.shopincar.checkout

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.StoreEvent
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.isHoldAmountFailed
import base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import my.setel.client.model.orders.PaymentMetaData
import my.setel.client.model.store_orders.OrderDto
import my.setel.client.model.stores.Store
import my.setel.client.model.stores.StoreTriggerEventEnum
import java.math.BigDecimal
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CheckoutViewModel2 @Inject constructor(
    private val shopInCarRepo: ShopInCarRepo,
    val walletRepo: WalletRepository,
    private val analyticManager: AnalyticManager
) : BaseViewModel() {
    val store: Store?
        get() = shopInCarRepo.currentStore

    val total: BigDecimal
        get() = shopInCarRepo.cartTotal

    val orderState: StateFlow<OrderDto?>
        get() = shopInCarRepo.orderFlow

    /**
     * These shared flows have no replay or buffer, so emit waits for current collectors and a
     * value is lost if nothing is collecting at that moment.
     */
    private val mutableOrders = MutableSharedFlow<OrderDto>()
    val orders = mutableOrders.asSharedFlow()

    private val mutableEvents = MutableSharedFlow<PinEntryState>()
    val events = mutableEvents.asSharedFlow()

    /**
     * Places the order with the given [pin]
     */
    fun placeOrder(pin: String) {
        // Returns before any analytics or network call when the repo gives no cart items.
        val items = shopInCarRepo.getCartItemsWithPending() ?: return

        // Whole seconds since the last sync, truncated: 90,500 ms elapsed gives 90.
        val duration = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - shopInCarRepo.lastSyncTime)

        analyticManager.trackEventModel(
            event = StoreEvent.SubmitShopInCarOrderEvent(
                pickupDuration = duration,
                vehicleNumber = shopInCarRepo.vehiclePlate!!.uppercase(Locale.ROOT),
                purchaseItem = items.size,
                orderValue = total,
                plasticBag = shopInCarRepo.plasticBagPreference,
                queueNumberRequested = shopInCarRepo.hasPendingItem,
                store = store,
                tapEventModelKind = StoreTriggerEventEnum.SHOP_ONLY
            )
        )

        viewModelScope.launch {
            // Paired with setLoading(false) at the end; both the success and failure branches
            // reach it.
            setLoading(true)
            //Construct states
            val selectedWallet = walletRepo.observeWallet().first()
            val selectedPaymentMethod = WalletType.getServerName(selectedWallet.type, true)
            // The wallet counts as a card only when its server name is "card".
            val selectedCard =
                selectedPaymentMethod.takeIf { it == "card" }?.let { selectedWallet }
            val selectedCardId = selectedCard?.cardId
            // SETEL_SHARE and SUB_WALLET wallets take precedence and send circle owner and wallet
            // ids; otherwise a card sends its card id; any other wallet sends no metadata.
            val selectedPaymentMeta = selectedWallet.takeIf { it.type in listOf(WalletType.SETEL_SHARE, WalletType.SUB_WALLET) }
                ?.let { PaymentMetaData(circle_owner_id = it.circleOwnerId, wallet_id = it.id) }
                ?: selectedCardId?.let { PaymentMetaData(card_id = it) }

            val orderInput = shopInCarRepo.buildCreateOrderInput(
                pin = pin,
                paymentMethod = selectedPaymentMethod,
                paymentMetaData = selectedPaymentMeta,
                storeTriggerEventEnum = StoreTriggerEventEnum.SHOP_ONLY
            )

            val result = shopInCarRepo.createOrders(orderInput)

            if (result is Either.Value) {
                // Only the first order in the returned list is used.
                val order = result.value.first()
                shopInCarRepo.setOrder(order)

                // Clear
                shopInCarRepo.clearState()

                // When the hold amount failed, the order is neither published nor emitted, and the
                // PIN screen gets its default state.
                if (order.isHoldAmountFailed()) {
                    mutableEvents.emit(PinEntryState.DefaultState.defaultInstance)
                } else {
                    shopInCarRepo.publishOrder(order)
                    mutableOrders.emit(order)
                }
            }

            if (result is Either.Failure) {
                // "5000003" to "5000005" show the server's message, "1302007" marks the PIN
                // invalid, and any other code resets to the default state.
                val partialState = when (result.error.errorCode) {
                    "5000003", "5000004", "5000005" -> PinEntryState.ErrorState(
                        result.error.errorMessage
                    )

                    "1302007" -> PinEntryState.InvalidPinState.invalidPinInstance
                    else -> PinEntryState.DefaultState.defaultInstance
                }
                mutableEvents.emit(partialState)
            }

            // Runs after the PIN state is emitted, so the screen gets the state before handleError
            // runs.
            if (result is Either.Failure) {
                handleError(result.error)
            }
            setLoading(false)
        }
    }
}
