/*
 * Turns each store-order poll result into a step of the pay-tab flow on PayTabViewModel, which
 * holds all the state: the mutex, the last handled order hash and the success flag. Results
 * without a body are dropped. Every other result is checked under the view model's pinMutex, and
 * only new orders are routed by state to a UI call or to a coroutine that builds a receipt, loads
 * the wallet or emits a subsidy breakdown. Those coroutines run in viewModelScope after the lock
 * is released. Last, any order with a state is cleared from the repository so it is not handled
 * again.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.ewallet.PayWithQRFailedFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import my.setel.client.model.store_orders.StoreOrderStateEnum
import my.setel.client.model.stations.StationStatusEnum
import payqr.InsufficientBalanceInfo
import repository.StoreOrderResult

/**
 * Bridges a Flow collect to the view model and keeps no state of its own.
 */
internal class PayTabOrderCollector(
    private val viewModel: PayTabViewModel,
) : FlowCollector<StoreOrderResult> {

    /**
     * The flow calls emit once per value and waits for it to finish, so one collector handles
     * results strictly in order.
     */
    override suspend fun emit(value: StoreOrderResult) {
        handleStoreOrder(value)
    }

    private suspend fun handleStoreOrder(newStoreOrderResult: StoreOrderResult) {
        // A result with no body is ignored completely and is not cleared from the repository
        // either.
        val storeOrder = newStoreOrderResult.body ?: return
        // The hash code of the order is stored in lastOrderIndex and used as the key for
        // skipping an order that was already handled.
        val hashCode = storeOrder.hashCode()
        // The lock is shared through the view model, so reading and writing lastOrderIndex and
        // isOtacConsumed cannot interleave with other code that holds the same mutex.
        val pinMutex = viewModel.pinMutex

        pinMutex.withLock {
            val pinVerified = viewModel.isOtacConsumed
            when {
                // After a success has set isOtacConsumed, every later order skips handling but
                // still reaches the clearing step at the end.
                pinVerified -> {}
                // this order was already handled
                viewModel.lastOrderIndex == hashCode -> return
                else -> {
                    // The hash is recorded before dispatch, so an identical order polled again
                    // returns early and also skips the clearing step.
                    viewModel.lastOrderIndex = hashCode
                    storeOrder.storeOrderStatus?.let {
                        viewModel.logStoreOrderState(it)
                    }
                    when (storeOrder.storeOrderState) {
                        null -> {
                            // An order with no state is treated as station inactive only when
                            // orderId is null or blank and the error code matches; otherwise its
                            // raw status is forwarded.
                            if (storeOrder.orderId.isNullOrBlank()
                                && storeOrder.error?.errorBody?.errorCode == "STATION_STORE_STATUS_NOT_ACTIVE") {
                                viewModel._stationStatus.value = StationStatusEnum.INACTIVE
                            } else {
                                viewModel.onStoreOrderStatusChanged(storeOrder.storeOrderStatus)
                            }
                        }

                        // succeeded path
                        StoreOrderStateEnum.CHARGE_SUCCESS,
                        StoreOrderStateEnum.CONFIRM_SUCCESS,
                        StoreOrderStateEnum.ISSUE_LOYALTY_POINTS_ERROR,
                        StoreOrderStateEnum.ISSUE_LOYALTY_POINTS_SUCCESS,
                        StoreOrderStateEnum.CSTORE_ORDER_CHARGE_SUCCESS,
                        StoreOrderStateEnum.CSTORE_PURCHASE_FUEL_SUCCESS -> {
                            // This is set while the lock is held and before the receipt coroutine
                            // starts, so a result arriving during receipt building lands in the
                            // pinVerified branch.
                            viewModel.isOtacConsumed = true
                            viewModel.viewModelScope.launch {
                                ReceiptBuilder(viewModel, storeOrder).build()
                            }
                        }

                        // purchase fuel failed path
                        StoreOrderStateEnum.INSUFFICIENT_BALANCE_ERROR,
                        StoreOrderStateEnum.CSTORE_PURCHASE_FUEL_INSUFFICIENT_BALANCE -> {
                            // If totalAmount is null, no insufficient-balance prompt is shown.
                            storeOrder.totalAmount?.let {
                                viewModel.showInsufficientBalance(InsufficientBalanceInfo(amount = it))
                            }
                        }

                        StoreOrderStateEnum.CSTORE_PURCHASE_FUEL_UNSUPPORTED_PAYMENT_METHOD -> {
                            viewModel.viewModelScope.launch {
                                WalletLoader(viewModel).load()
                            }
                        }

                        StoreOrderStateEnum.CHARGE_ERROR,
                        StoreOrderStateEnum.HAS_BLACKLIST_ITEMS,
                        StoreOrderStateEnum.VOID_SUCCESS -> viewModel.showStoreOrderFailed()

                        StoreOrderStateEnum.MAX_CHARGE_PER_YEAR_ERROR,
                        StoreOrderStateEnum.MAX_CHARGE_PER_MONTH_ERROR,
                        StoreOrderStateEnum.MAX_TRANSACTION_PER_DAY_ERROR,
                        StoreOrderStateEnum.MAX_AMOUNT_LIMIT_ERROR,
                        StoreOrderStateEnum.MAX_CHARGE_PER_DAY_ERROR -> {
                            // The state cannot be null in this branch; let only unwraps it so the
                            // emitter can be built and invoked at once.
                            storeOrder.storeOrderState?.let {
                                PayTabViewModel.StoreOrderErrorEmitter(it, viewModel)()
                            }
                        }

                        StoreOrderStateEnum.CSTORE_PURCHASE_FUEL_MULTIPLE_ACTIVE_ORDERS -> {
                            viewModel.showGeneralFailure()
                        }

                        // error handling path
                        StoreOrderStateEnum.CSTORE_PURCHASE_FUEL_DISABLED -> viewModel.showPayWithQrFailed(
                            storeOrder.message.orEmpty(),
                            storeOrder.description.orEmpty(),
                            PayWithQRFailedFragment.FailReason.FuelPurchaseDisabled
                        )
                        StoreOrderStateEnum.CSTORE_PURCHASE_FUEL_PRE_AUTH_TIMEOUT -> viewModel.showPayWithQrFailed(
                            storeOrder.message.orEmpty(),
                            storeOrder.description.orEmpty(),
                            PayWithQRFailedFragment.FailReason.FuelPurchaseTimeOut
                        )
                        StoreOrderStateEnum.CSTORE_PURCHASE_FUEL_PRE_AUTH_ERROR -> viewModel.showPayWithQrFailed(
                            storeOrder.message.orEmpty(),
                            storeOrder.description.orEmpty(),
                            PayWithQRFailedFragment.FailReason.FuelPurchaseError
                        )

                        // present breakdown path
                        StoreOrderStateEnum.CSTORE_PURCHASE_FUEL_SUBSIDY_BREAKDOWN,
                        StoreOrderStateEnum.CSTORE_PURCHASE_FUEL_SUBSIDY_BREAKDOWN_ERROR -> {
                            viewModel.viewModelScope.launch {
                                BreakdownEmitter(viewModel, storeOrder).emit()
                            }
                        }

                        else -> {
                            viewModel.onStoreOrderStatusChanged(storeOrder.storeOrderStatus)
                        }
                    }
                }
            }
        }
        // consume store order poll result
        if (storeOrder.storeOrderState != null) {
            // This clears only orders whose state is non-null, so a null-state order such as the
            // inactive-station case stays in the repository.
            viewModel.storeOrderRepo.setOrder(null)
        }
    }
}
