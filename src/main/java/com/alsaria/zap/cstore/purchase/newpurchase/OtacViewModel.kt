/*
 * Handles a submitted code for the default wallet. A non-blank code is sent to the order
 * repository; on success, or at once when the code is null or blank, the wallet session is cleared
 * and one event goes out on otacFlow. Failures go to handleError and emit nothing, and loading is
 * switched on only around the repository call.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.repo.WalletRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import my.setel.client.model.orders.PaymentMetaData
import repository.StoreOrderRepo
import base.BaseViewModel

class OtacViewModel @Inject constructor(
    val walletRepo: WalletRepository,
    private val storeOrderRepo: StoreOrderRepo
) : BaseViewModel() {
    /**
     * Has no replay, so an event emitted while nothing collects otacFlow is lost.
     */
    private val otacEvents = MutableSharedFlow<Unit>()
    val otacFlow: SharedFlow<Unit> = otacEvents.asSharedFlow()

    fun submitOtac(otac: String?) {
        viewModelScope.launch {
            if (!otac.isNullOrBlank()) {
                validateOtac(otac)
            } else {
                walletRepo.clearWalletSession()
                otacEvents.emit(Unit )
            }
        }
    }

    private fun validateOtac(otac: String) {
        viewModelScope.launch {
            // Only the first value of the default wallet is read; if it is null, nothing runs,
            // loading is never shown and no event is emitted.
            walletRepo.observeDefaultWallet().first()?.let { defaultWallet ->
                val paymentChannel = WalletType.getServerName(defaultWallet.type)
                // Left null when the wallet has no cardId.
                val paymentMetaData = defaultWallet.cardId?.let { PaymentMetaData(it) }
                viewModelScope.launch {
                    setLoading(true)

                    when (val result = storeOrderRepo.generateOtac(paymentProvider = paymentChannel, paymentMetaData = paymentMetaData, pinToken = otac)) {
                        is Either.Value -> {
                            walletRepo.clearWalletSession()
                            otacEvents.emit(Unit )
                        }

                        is Either.Failure -> handleError(result.error)
                    }

                    setLoading(false)
                }
            }
        }
    }
}
