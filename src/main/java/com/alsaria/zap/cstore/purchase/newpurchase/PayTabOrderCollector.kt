package com.alsaria.zap.cstore.purchase.newpurchase

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.ewallet.PayWithQRFailedFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import my.setel.client.model.store_orders.StoreOrderStateEnum
import payqr.StoreOrderFail
import repository.StoreOrderResult

/**
 * Collects store order results and routes each one to the view model, handling a given order at
 * most once unless the PIN is already verified.
 */
internal class PayTabOrderCollector(
    private val viewModel: PayTabViewModel,
) : FlowCollector<StoreOrderResult> {

    override suspend fun emit(value: StoreOrderResult) {
        handleStoreOrder(value)
    }

    private suspend fun handleStoreOrder(newStoreOrderResult: StoreOrderResult) {
        // Results without a store order response are dropped entirely, so the poll result is not
        // consumed for them either.
        val storeOrder = newStoreOrderResult.storeOrderResponse ?: return
        // The hash code of the order is stored in selectedDrawnActionIndex and used as the key for
        // skipping an order that was already handled.
        val hashCode = storeOrder.hashCode()
        val pinMutex = viewModel.pinMutex

        // The lock makes the verified check, the duplicate check and the index update one step, so
        // two emissions cannot both pass as new.
        pinMutex.withLock {
            val pinVerified = viewModel.isPinVerified
            when {
                // Once the PIN is verified, later results are ignored here but still fall through
                // to consuming the poll result below.
                pinVerified -> {}
                // this order was already handled
                viewModel.selectedDrawnActionIndex == hashCode -> return
                else -> {
                    // Recorded before any handling, so a repeat emission of an equal order returns
                    // early even if handling below launches async work.
                    viewModel.selectedDrawnActionIndex = hashCode
                    storeOrder.storeOrderStatus?.let {
                        viewModel.updateStoreOrderStatus(it)
                    }
                    when (storeOrder.storeOrderState) {
                        null -> {
                            // A station inactive error only counts when no order id exists; any
                            // other null state is reported through the status instead.
                            if (storeOrder.orderId.isNullOrBlank()
                                && storeOrder.error?.code == "STATION_STORE_STATUS_NOT_ACTIVE") {
                                viewModel.triggerShowStationUnavailabilityEvent()
                            } else {
                                viewModel.onStoreOrderStatus(storeOrder.storeOrderStatus)
                            }
                        }

                        // succeeded path
                        StoreOrderStateEnum.CHARGE_SUCCESS,
                        StoreOrderStateEnum.CONFIRM_SUCCESS,
                        StoreOrderStateEnum.ISSUE_LOYALTY_POINTS_ERROR,
                        StoreOrderStateEnum.ISSUE_LOYALTY_POINTS_SUCCESS,
                        StoreOrderStateEnum.CSTORE_ORDER_CHARGE_SUCCESS,
                        StoreOrderStateEnum.CSTORE_PURCHASE_FUEL_SUCCESS -> {
                            // Marking verified here makes every later result skip handling.
                            viewModel.setPinVerified(true)
                            viewModel.viewModelScope.launch {
                                viewModel.createReceiptMap(storeOrder)
                            }
                        }

                        // purchase fuel failed path
                        StoreOrderStateEnum.INSUFFICIENT_BALANCE_ERROR,
                        StoreOrderStateEnum.CSTORE_PURCHASE_FUEL_INSUFFICIENT_BALANCE -> {
                            // Without a total amount the insufficient balance case does nothing.
                            storeOrder.totalAmount?.let {
                                viewModel.handleInsufficientBalance(StoreOrderFail(storeOrder.orderId, it))
                            }
                        }

                        StoreOrderStateEnum.CSTORE_PURCHASE_FUEL_UNSUPPORTED_PAYMENT_METHOD -> {
                            viewModel.viewModelScope.launch {
                                viewModel.loadWalletBalance()
                            }
                        }

                        StoreOrderStateEnum.CHARGE_ERROR,
                        StoreOrderStateEnum.HAS_BLACKLIST_ITEMS,
                        StoreOrderStateEnum.VOID_SUCCESS -> viewModel.triggerSuccessEvent()

                        StoreOrderStateEnum.MAX_CHARGE_PER_YEAR_ERROR,
                        StoreOrderStateEnum.MAX_CHARGE_PER_MONTH_ERROR,
                        StoreOrderStateEnum.MAX_TRANSACTION_PER_DAY_ERROR,
                        StoreOrderStateEnum.MAX_AMOUNT_LIMIT_ERROR,
                        StoreOrderStateEnum.MAX_CHARGE_PER_DAY_ERROR -> {
                            // The state is non-null in this branch; the let only unwraps it for
                            // the call.
                            storeOrder.storeOrderState?.let {
                                viewModel.handleLimitError(it)
                            }
                        }

                        StoreOrderStateEnum.CSTORE_PURCHASE_FUEL_MULTIPLE_ACTIVE_ORDERS -> {
                            viewModel.handleMultipleActiveOrders()
                        }

                        // error handling path
                        StoreOrderStateEnum.CSTORE_PURCHASE_FUEL_DISABLED -> viewModel.forwardPayFailure(
                            storeOrder.message,
                            storeOrder.description,
                            PayWithQRFailedFragment.FailReason.FuelPurchaseDisabled
                        )
                        StoreOrderStateEnum.CSTORE_PURCHASE_FUEL_PRE_AUTH_TIMEOUT -> viewModel.forwardPayFailure(
                            storeOrder.message,
                            storeOrder.description,
                            PayWithQRFailedFragment.FailReason.FuelPurchaseTimeOut
                        )
                        StoreOrderStateEnum.CSTORE_PURCHASE_FUEL_PRE_AUTH_ERROR -> viewModel.forwardPayFailure(
                            storeOrder.message,
                            storeOrder.description,
                            PayWithQRFailedFragment.FailReason.FuelPurchaseError
                        )

                        // present breakdown path
                        StoreOrderStateEnum.CSTORE_PURCHASE_FUEL_SUBSIDY_BREAKDOWN,
                        StoreOrderStateEnum.CSTORE_PURCHASE_FUEL_SUBSIDY_BREAKDOWN_ERROR -> {
                            viewModel.viewModelScope.launch {
                                viewModel.handleSubsidyBreakdownState(storeOrder)
                            }
                        }

                        else -> {
                            viewModel.onStoreOrderStatus(storeOrder.storeOrderStatus)
                        }
                    }
                }
            }
        }
        // consume store order poll result
        if (storeOrder.storeOrderState != null) {
            viewModel.storeOrderRepo.consumePollOrderResult()
        }
    }
}
