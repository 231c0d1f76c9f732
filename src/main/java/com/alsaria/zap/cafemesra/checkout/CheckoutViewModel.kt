/*
 * Submits a pickup order paid from the user's current wallet and reports the outcome through two
 * replaying shared flows: orders carries a placed order and events carries a CheckoutEvent for
 * each failure. placeOrder turns the wallet into a server wallet name plus optional card metadata,
 * has the repo build the order input, then submits it. Loading is switched on at submission and
 * off on each outcome. The exception is one error code, which hands loading to fetchQuotation so
 * it is cleared after the store refresh.
 */
package com.alsaria.zap.cafemesra.checkout

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.CafeMesraEvent
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.repo.CafeMesraRepo
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.isHoldAmountFailed
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import my.setel.client.model.orders.PaymentMetaData
import my.setel.client.model.store_orders.OrderDto

class CheckoutViewModel @Inject constructor(
    private val cafeMesraRepo: CafeMesraRepo,
    val walletRepo: WalletRepository,
    private val analyticManager: AnalyticManager,
) : BaseViewModel() {
    /**
     * The latest order and event are replayed, so one emitted while the screen is stopped still
     * reaches it when it starts again; the screen clears an event that reopens PIN entry once it
     * has acted on it (clearEvents).
     */
    private val mutableOrders = MutableSharedFlow<OrderDto>(replay = 1)
    val orders = mutableOrders.asSharedFlow()

    private val mutableEvents = MutableSharedFlow<CheckoutEvent>(replay = 1)
    val events = mutableEvents.asSharedFlow()

    /**
     * Loading stays on while the store is refetched and is cleared only after that call returns; a
     * null storeId clears it at once so the spinner cannot stick.
     */
    private fun fetchQuotation(storeId: String?) {
        if (storeId == null) {
            setLoading(false)
            return
        }
        viewModelScope.launch {
            cafeMesraRepo.fetchStore(storeId)
            setLoading(false)
        }
    }

    fun placeOrder(pin: String) {
        // With no cart items nothing is launched, so loading, orders and events all stay
        // unchanged.
        if (cafeMesraRepo.storeItems.isNullOrEmpty()) {
            return
        }
        viewModelScope.launch {
            setLoading(true)
            // Suspends until the wallet flow yields a non-null wallet, and uses only that first
            // value.
            val orderInput =
                walletRepo.observeWallet().filterNotNull().first().let { wallet ->
                    val walletType = WalletType.getServerName(wallet.type, true)
                    // Card metadata is sent only for the "card" server name and only when cardId
                    // is present; every other wallet type sends null.
                    val paymentMetaData =
                        when (walletType) {
                            "card" -> {
                                wallet.cardId?.let {
                                    PaymentMetaData(it)
                                }
                            }

                            else -> {
                                null
                            }
                        }
                    cafeMesraRepo.buildPickupOrderInput(pin, walletType, paymentMetaData)
                }
            when (val result = cafeMesraRepo.placeOrder(orderInput)) {
                is Either.Value -> {
                    setLoading(false)
                    // Only the first returned order is inspected and emitted.
                    val order = result.value.first()
                    // A held-amount failure is reported as the generic Default event, and the cart
                    // is kept because clearCart is not reached.
                    if (order.isHoldAmountFailed()) {
                        analyticManager.trackEventModel(CafeMesraEvent.OrderSubmitFail("ORDER_HOLD_AMOUNT_ERROR"))
                        mutableEvents.emit(CheckoutEvent.Default)
                        return@launch
                    }
                    // The cart is cleared before the order is emitted, so a collector reacting to
                    // the order already sees an empty cart.
                    cafeMesraRepo.clearCart()
                    mutableOrders.emit(order)
                }

                is Either.Failure -> {
                    analyticManager.trackEventModel(CafeMesraEvent.OrderSubmitFail(result.error.errorCode, result.error.errorMessage))
                    // For this code, loading is handed to fetchQuotation's coroutine, while the
                    // cart is cleared straight away without waiting for the refresh.
                    if (result.error.errorCode == "1301020") {
                        fetchQuotation(cafeMesraRepo.store?.storeId)
                        cafeMesraRepo.clearCart()
                    } else {
                        setLoading(false)
                    }
                    // Three listed codes pass the server message through ErrorMessage; any
                    // unlisted code falls back to Default.
                    mutableEvents.emit(
                        when (result.error.errorCode) {
                            "1302007" -> CheckoutEvent.InvalidPin
                            "1301020" -> CheckoutEvent.OutletNotAvailable
                            "5000003", "5000004",
                            "5000005",
                            -> CheckoutEvent.ErrorMessage(result.error.errorMessage)

                            else -> CheckoutEvent.Default
                        },
                    )
                }
            }
        }
    }

    /**
     * Only the replayed event is cleared, so the screen does not act on it again when it starts
     * collecting after the PIN screen closes.
     */
    fun clearEvents() {
        mutableEvents.resetReplayCache()
    }
}
