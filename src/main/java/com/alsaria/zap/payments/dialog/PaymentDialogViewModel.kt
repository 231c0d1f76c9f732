/*
 * Supplies a payment dialog with pending transactions, payment error events, a wallet top-up
 * feature flag and a one-shot refreshed signal. loadPaymentOptions resets the last-used payment
 * method, then either pays a pending one-time code or clears the wallet session and signals
 * refreshed. Payment reads the current code from the store order repository and the default
 * wallet, sends them through updateOtac, and on success clears the session and signals refreshed.
 */
package com.alsaria.zap.payments.dialog

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.WalletRepository
import app.featureflags.FeatureFlag
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import my.setel.client.model.orders.PaymentMetaData
import my.setel.client.model.payments.TransactionDto
import my.setel.client.model.store_orders.GenerateOtacResponse
import repository.StoreOrderRepo
import repository.TransactionsRepository

class PaymentDialogViewModel @Inject constructor(
    paymentTransactionRepo: TransactionsRepository,
    private val walletRepo: WalletRepository,
    featureManager: FeatureManager,
    private val storeOrderRepo: StoreOrderRepo,
) : BaseViewModel() {

    /**
     * A null result from the repository becomes an empty list, so collectors never receive null.
     */
    val pendingTransactions: Flow<ArrayList<TransactionDto>> = paymentTransactionRepo
        .getPendingTransaction()
        .map { it?.list ?: arrayListOf() }

    val paymentErrors: SharedFlow<DomainError> = paymentTransactionRepo.getErrorEvents()

    // Emits once the wallet session has been cleared
    private val mutableRefreshed = MutableSharedFlow<Unit>()
    val refreshed: SharedFlow<Unit> = mutableRefreshed.asSharedFlow()

    /**
     * Seeding stateIn with getBoolean makes value usable before the observed flow emits, and
     * Eagerly starts collecting as soon as the view model exists.
     */
    val featureEnabled: StateFlow<Boolean> =
        featureManager
            .observeBoolean(FeatureFlag.WalletTopupTopup20On)
            .distinctUntilChanged()
            .stateIn(viewModelScope, started = SharingStarted.Eagerly, featureManager.getBoolean(FeatureFlag.WalletTopupTopup20On))

    /**
     * Read fresh from the repository's flow on every access, so each check sees the latest code.
     */
    private val otacResponse: GenerateOtacResponse?
        get() = storeOrderRepo.getOtacFlow().value

    private fun launchPayment() {
        viewModelScope.launch {
            // A missing response, code or default wallet ends the coroutine quietly, before
            // loading is shown.
            val response = otacResponse ?: return@launch
            val otac = response.otac ?: return@launch
            val selectedWallet = walletRepo.observeDefaultWallet().first() ?: return@launch
            val paymentType = WalletType.getServerName(selectedWallet.type)
            // A wallet without a cardId sends null metadata.
            val data = selectedWallet.cardId?.let { PaymentMetaData(it) }

            viewModelScope.launch {
                setLoading(true)
                val generateOtacResponse =
                    storeOrderRepo.updateOtac(otac, paymentType, paymentMetaData = data)
                // The session is cleared before refreshed is emitted, so collectors react to the
                // cleared state.
                if (generateOtacResponse is Either.Value) {
                    walletRepo.clearWalletSession()
                    mutableRefreshed.emit(Unit)
                }
                if (generateOtacResponse is Either.Failure) {
                    handleError(generateOtacResponse.error)
                }
                setLoading(false)
            }
        }
    }

    fun loadPaymentOptions(isPayTabFragment: Boolean) {
        // This runs in its own coroutine, so it may finish before or after the branch below.
        viewModelScope.launch { walletRepo.resetLastUsedPaymentMethod() }

        viewModelScope.launch {
            // On the pay tab a pending one-time code is paid right away
            if (isPayTabFragment && otacResponse?.otac != null) {
                launchPayment()
                // Returning skips the refresh here; on this path refreshed comes only from a
                // successful payment.
                return@launch
            }

            walletRepo.clearWalletSession()
            mutableRefreshed.emit(Unit)
        }
    }
}
