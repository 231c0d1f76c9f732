package com.alsaria.zap.dashboard

import app.model.Account
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.dashboard.model.PlaceRow
import com.alsaria.zap.data.repo.FuelRepoImpl
import com.alsaria.zap.manager.WifiState
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.launchdarkly.OneTapFuelVariableConfig
import com.alsaria.zap.payments.history.ReceiptDestination
import comparison.ComparisonUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import my.setel.client.model.parking.streetparking.StreetParkingData
import my.setel.client.model.payments.TransactionDto
import payqr.toPresentationModel

class DashboardViewModel {
    private suspend fun streetParkingFetchContinuation(
        showLoading: Boolean,
        baseViewModel: BaseViewModel?,
        handleErrors: Boolean,
        streetParkingId: String,
        vehicle: String,
        source: String,
    ) {
        if (showLoading) baseViewModel?.setLoading(true)
        val res = this.streetParkingRepo.fetchStreetParkingData(streetParkingId)
        when (res) {
            is Either.Value -> this.navigationEvents.emit(
                DashboardAction.ShowOnStreetParkingDetail((res.value as StreetParkingData).copy(vehicle = vehicle), source)
            )
            else -> {}
        }
        // Errors are reported only when the caller asks, and only after any success event has been
        // emitted.
        if (handleErrors && res is Either.Failure<*>) {
            baseViewModel?.handleError(res.error)
        }
        // Loading is turned off only if this call turned it on, which keeps calls without a loader
        // from hiding another call's spinner.
        if (showLoading) baseViewModel?.setLoading(false)
    }
    private suspend fun managerStateContinuation(newState: WifiState) {
        // A session reset and full refresh happen only when the previous state was Unavailable or
        // Weak and the new one is Available, so a repeated Available does not refresh again.
        if (this.userSessionManager is WifiState.Unavailable || this.userSessionManager is WifiState.Weak) {
            if (newState is WifiState.Available) {
                this.resetSessionAndRefresh()
                this.refreshAll()
            }
        }
        // The stored state is updated after the check, so the check above still sees the previous
        // state.
        this.setUserSession(newState)
    }
    private suspend fun parkingFetchContinuation(showLoading: Boolean, baseViewModel: BaseViewModel?, handleErrors: Boolean) {
        if (showLoading) baseViewModel?.setLoading(true)
        val res = this.parkingRepo.refreshActiveSession()
        if (handleErrors && res is Either.Failure<*>) {
            baseViewModel?.handleError(res.error)
        }
        if (showLoading) baseViewModel?.setLoading(false)
    }
    // Picks the order with the earliest creation time and resumes tracking it.
    private suspend fun earliestOrderFetchContinuation(
        showLoading: Boolean,
        baseViewModel: BaseViewModel?,
        handleErrors: Boolean,
    ) {
        if (showLoading) baseViewModel?.setLoading(true)
        val res = this.fuelPurchaseRepository.getReadOrders()
        when (res) {
            is Either.Value -> this.mutableLocationName.value = res.value.takeIf { it.isNotEmpty() }?.minByOrNull { it.createdAt!!.getTime() }?.let { order ->
                this.fuelPurchaseRepository.setOrderId(order.orderId)
                this.fuelPurchaseRepository.updateFuelOrderStatus(FuelRepoImpl.toFuelProgressStatus(order))
                this.purchaseHelper.start(
                    viewModel = this,
                    orderId = order.orderId!!,
                    action = EmptyAction,
                    callback = NoOpCallback,
                )
                order.orderId!!
            } ?: run {
                this.fuelPurchaseRepository.setOrderId(null)
                null
            }
            is Either.Failure<*> -> {
                // On failure the order id and location name are cleared, so no earlier order stays
                // selected.
                res.error
                this.fuelPurchaseRepository.setOrderId(null)
                this.mutableLocationName.value = null
            }
        }
        if (handleErrors && res is Either.Failure<*>) {
            baseViewModel?.handleError(res.error)
        }
        if (showLoading) baseViewModel?.setLoading(false)
    }
    private suspend fun payWithQrHistoryContinuation(showLoading: Boolean, baseViewModel: BaseViewModel?, handleErrors: Boolean) {
        if (showLoading) baseViewModel?.setLoading(true)
        val res = this.authRepo.fetchLatestTransactions()
        when (res) {
            is Either.Value -> {
                // The newest stored transaction is matched to the fetched list by referenceId to
                // get its type. With no stored transaction, no receipt is read.
                val latest = this.authRepo.latestTransactions().value.firstOrNull()
                val typeEnum = TransactionDto.TypeEnum.Companion.fromValue(res.value.find { it.referenceId == latest?.referenceId }?.type?.value)
                latest?.referenceId?.let { refId ->
                    val paymentReceipt = this.walletRepo.readPayWithScanQRHistory(refId, typeEnum)
                    // A receipt event is emitted only when the receipt read succeeds. A failed
                    // read here is never passed to handleError.
                    if (paymentReceipt is Either.Value) {
                        val model = paymentReceipt.value.toPresentationModel()
                        this.actionEvents.emit(
                            DashboardAction.EWalletReceipt(
                                ReceiptDestination.EWalletTransaction2(
                                    `transaction` = model,
                                ),
                            ),
                        )
                    }
                }
            }
            else -> {}
        }
        if (handleErrors && res is Either.Failure<*>) {
            baseViewModel?.handleError(res.error)
        }
        if (showLoading) baseViewModel?.setLoading(false)
    }
    object EmptyAction : () -> Unit {
        fun doNothing() {}
        override fun invoke() {
            EmptyAction.doNothing()
        }
    }
    private inner class RefreshFlagCollector : FlowCollector<Boolean> {
        suspend fun onRefreshFlag(refresh: Boolean) {
            val shouldRefresh = this@DashboardViewModel.parkingSessionRepo.shouldRefresh()
            if (refresh && shouldRefresh) {
                // This refresh runs in its own coroutine with no loader and no error handling, so
                // it never blocks the flow collector. Both the flag and the repo must agree.
                this@DashboardViewModel.viewModelScope.launch { this@DashboardViewModel.parkingFetchContinuation(false, this@DashboardViewModel, false) }
            }
        }
        override suspend fun emit(value: Boolean) = onRefreshFlag(value)
    }
    private class PlaceRowComparator<T> : Comparator<Any> {
        /**
         * Both arguments must be PlaceRow, or the cast throws. Rows are ordered by distance.
         */
        override fun compare(first: Any, second: Any): Int = ComparisonUtils.compareValues((first as PlaceRow).distance, (second as PlaceRow).distance)
    }
    class OneTapFuelEnabledPredicate {
        suspend operator fun invoke(config: OneTapFuelVariableConfig, account: Account?): Boolean {
            if (!config.enabled) {
                return false
            } else {
                // A null account or null settings counts as disabled. The remote config switch is
                // checked first.
                return account?.oneTapFuelSettings?.enabled == true
            }
        }
    }
}
