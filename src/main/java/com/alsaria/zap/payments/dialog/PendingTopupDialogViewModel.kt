/*
 * Drives the pending top-up dialog by exposing pending transaction lists and repository errors,
 * and emitting otacSignal once wallets are synced. loadPendingTopup refreshes wallets and either
 * submits the stored OTAC or syncs wallets directly. A submission calls generateOtac with the
 * selected wallet's server name and optional id, and on success syncs wallets before signalling.
 */
package com.alsaria.zap.payments.dialog

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.AccountRepository
import repository.TransactionsRepository
import com.alsaria.zap.repo.WalletRepository
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import my.setel.client.model.orders.PaymentMetaData
import my.setel.client.model.payments.TransactionDto
import my.setel.client.model.store_orders.GenerateOtacResponse
import base.BaseViewModel

class PendingTopupDialogViewModel @Inject constructor(
    private val paymentTransactionRepo: TransactionsRepository,
    val walletRepo: WalletRepository,
    val accountRepo: AccountRepository,
) : BaseViewModel() {

    /**
     * Read anew on every access, so each check sees the current OTAC state; null when that state
     * holds null.
     */
    private val otacResponse: GenerateOtacResponse?
        get() = accountRepo.getOtacState().value as GenerateOtacResponse?

    val pendingTransactions: Flow<ArrayList<TransactionDto>> = PendingTransactionsFlow(
        paymentTransactionRepo.pendingTransactionsFlow().filterNotNull(),
    )

    val errors: SharedFlow<DomainError> = paymentTransactionRepo.errorFlow()
    /**
     * Has no replay or buffer, so a signal emitted while nothing collects is lost.
     */
    private val _otacSignal = MutableSharedFlow<Unit>()
    val otacSignal: SharedFlow<Unit> = _otacSignal.asSharedFlow()

    private fun submitOtac() {
        viewModelScope.launch {
            // Without an OTAC the submission ends here, with no loading change and no signal.
            val otac = otacResponse?.otac ?: return@launch
            val selectedWallet = walletRepo.walletFlow().first()
            val selectedWalletServerName = WalletType.getServerName(selectedWallet.walletType)
            // A wallet without an id sends null metadata.
            val paymentMetaData = selectedWallet.walletId?.let {
                PaymentMetaData(it)
            }
            viewModelScope.launch {
                setLoading(true)

                when (
                    val top = accountRepo.generateOtac(
                        otac,
                        selectedWalletServerName,
                        paymentMetaData,
                    )
                ) {
                    is Either.Value -> {
                        walletRepo.syncWallets()
                        _otacSignal.emit(Unit)
                    }
                    is Either.Failure -> {
                        // No signal is emitted on failure; loading is still cleared below.
                        handleError(top.error)
                    }
                }
                setLoading(false)
            }
        }
    }

    /**
     * The refresh runs in its own coroutine, unordered with the branch below. For example,
     * isPayTabFragment true with no OTAC takes the sync-and-signal path.
     */
    fun loadPendingTopup(isPayTabFragment: Boolean) {
        viewModelScope.launch {
            walletRepo.refreshWallets()
        }
        viewModelScope.launch {
            if (isPayTabFragment && otacResponse?.otac != null) {
                submitOtac()
            } else {
                walletRepo.syncWallets()
                _otacSignal.emit(Unit)
            }
        }
    }
}
