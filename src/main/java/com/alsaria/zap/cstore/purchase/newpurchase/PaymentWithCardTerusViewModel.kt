/*
 * Takes a one-time code from the user and either just refreshes the wallet or sends the code to
 * the account repository with the wallet's payment details. Both paths refresh the wallet and then
 * emit on submitEvents, which the screen observes through sharedSubmitEvents to move on.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import my.setel.client.model.orders.PaymentMetaData

class PaymentWithCardTerusViewModel
    @Inject
    constructor(
        val walletRepo: WalletRepository,
        val accountRepo: AccountRepository,
    ) : BaseViewModel() {
        // This has no replay, so an event emitted while nothing is collecting is lost.
        private val submitEvents = MutableSharedFlow<Unit>()
        val sharedSubmitEvents: SharedFlow<Unit> = submitEvents.asSharedFlow()

        fun submitOtac(otac: String?) {
            viewModelScope.launch {
                // A null, empty or whitespace-only code such as "  " skips code generation.
                if (otac.isNullOrBlank()) {
                    walletRepo.refreshWallet()
                    // Why should be a submit event emitted here?
                    submitEvents.emit(Unit)
                } else {
                    generateOtac(otac)
                }
            }
        }

        private fun generateOtac(otac: String) {
            viewModelScope.launch {
                // first() reads only the current wallet value, not later updates.
                val wallet = walletRepo.observeWallet().first()
                val paymentType = WalletType.getServerName(wallet.walletType())
                // If the wallet has no payment reference, null metadata is sent.
                val paymentMetaData = wallet.paymentReference()?.let { ref -> PaymentMetaData(ref) }
                performOperation(
                    block = {
                        accountRepo.generateOtac(otac, paymentType, paymentMetaData)
                    },
                    doOnSuccess = {
                        walletRepo.refreshWallet()
                        submitEvents.emit(Unit)
                    },
                )
            }
        }
    }
