/*
 * Places a Cafe Mesra store order from the repository's cart, paying with the currently selected
 * wallet. placeOrder builds the payment method and metadata from that wallet, has the repository
 * create the order, and reports the result on two shared flows. A finished order goes to
 * orderFlow, while pending or failed outcomes go to stateFlow. Loading is switched on before the
 * request and off after either outcome.
 */
package com.alsaria.zap.cafemesra.checkout

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.repo.CafeMesraRepo
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.OrderChecks
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import my.setel.client.model.orders.PaymentMetaData
import my.setel.client.model.store_orders.OrderDto

class CafeMesraPlaceOrderViewModel @Inject constructor(
    private val cafeMesraRepo: CafeMesraRepo,
    val walletRepo: WalletRepository,
) : BaseViewModel() {
    /**
     * Default MutableSharedFlow has no replay, so an order emitted while nothing is collecting is
     * lost.
     */
    private val mutableOrderFlow = MutableSharedFlow<OrderDto>()
    val orderFlow: SharedFlow<OrderDto> = mutableOrderFlow.asSharedFlow()

    private val mutableStateFlow = MutableSharedFlow<PlaceOrderState>()
    val stateFlow: SharedFlow<PlaceOrderState> = mutableStateFlow.asSharedFlow()

    fun placeOrder(pin: String) {
        val storeItems = cafeMesraRepo.storeItems()

        // A null or empty cart returns before loading starts, so neither flow emits.
        if (storeItems.isNullOrEmpty()) return

        viewModelScope.launch {
            setLoading(true)

            // first() takes the wallet currently selected, suspending until the flow yields one.
            val wallet = walletRepo.selectedWalletFlow().first()
            val paymentMethod = WalletType.getServerName(wallet.walletType, true)

            // Only a "card" payment method carries the wallet's card token.
            val paymentToken = if (paymentMethod == "card") wallet.cardToken else null

            // Shared and sub-wallets are identified by id and name, card wallets by token, and any
            // other wallet sends no metadata.
            val paymentMetaData =
                if (wallet.walletType in listOf(com.alsaria.zap.model.WalletType.SETEL_SHARE, com.alsaria.zap.model.WalletType.SUB_WALLET)) {
                    PaymentMetaData(
                        walletId = wallet.walletId,
                        walletName = wallet.walletName,
                    )
                } else if (paymentToken != null) {
                    PaymentMetaData(
                        token = paymentToken,
                    )
                } else {
                    null
                }

            val orderInput = cafeMesraRepo.buildOrderInput(pin, paymentMethod, paymentMetaData)

            val result = cafeMesraRepo.createOrder(orderInput)
            when (result) {
                is Either.Value -> {
                    val order = result.value.first()
                    cafeMesraRepo.saveOrder(order)
                    // A pending-action order is saved but the cart is kept, and Dismissed is
                    // emitted instead of the order.
                    if (OrderChecks.isPendingAction(order)) {
                        mutableStateFlow.emit(PlaceOrderState.Dismissed)
                    } else {
                        cafeMesraRepo.clearCart()
                        cafeMesraRepo.setLastOrder(order)
                        mutableOrderFlow.emit(order)
                    }
                }
                is Either.Failure -> {
                    // Codes "5000003" to "5000005" show the server's message, "1302007" maps to
                    // LimitExceeded, and any other code just dismisses.
                    val message = when (result.error.errorCode) {
                        "5000003", "5000004", "5000005" -> {
                            PlaceOrderState.ErrorMessage(result.error.errorMessage)
                        }
                        "1302007" -> {
                            PlaceOrderState.LimitExceeded
                        }
                        else -> {
                            PlaceOrderState.Dismissed
                        }
                    }
                    mutableStateFlow.emit(message)
                }
            }
            // Failures reach handleError only after the state is emitted.
            if (result is Either.Failure) {
                handleError(result.error)
            }
            setLoading(false)
        }
    }
}
