/*
 * Works out which account-deletion outcome to report when the user asks to delete their account.
 * It fetches the wallet and treats a missing balance as zero. A zero balance emits ZeroBalance.
 * Any other balance triggers a lookup of the latest KYC verification, which emits KycApproved or
 * KycNotApproved carrying that balance. Outcomes reach the UI through eventFlow, and failures at
 * either step go to handleError.
 */
package com.alsaria.zap.profile.deleteaccount.intro

import accountdeletion.AccountDeletionState
import accountdeletion.AccountDeletionState.KycApproved
import accountdeletion.AccountDeletionState.KycNotApproved
import accountdeletion.AccountDeletionState.ZeroBalance
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.repo.WalletRepository
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.kyc.FetchLatestVerification

class DeleteAccountIntroViewModel @Inject constructor(
    private val walletRepo: WalletRepository,
    private val checkKycApprovedUseCase: FetchLatestVerification,
) : BaseViewModel() {

    /**
     * With the default zero replay and no buffer, an event emitted while nothing collects
     * eventFlow is lost, so the screen must be collecting before deleteAccount is called.
     */
    private val events = MutableSharedFlow<AccountDeletionState>()
    val eventFlow: SharedFlow<AccountDeletionState> = events.asSharedFlow()

    // A remaining balance needs an approved KYC verification before the account can go.
    private suspend fun verifyKycForBalance(balance: BigDecimal) {
        checkKycApprovedUseCase.fetchLatestVerification()
            .onValue {
                if (it.isApproved()) {
                    events.emit(KycApproved)
                } else {
                    events.emit(KycNotApproved(balance))
                }
            }
            .onFailure { e -> handleError(e) }
    }

    fun deleteAccount() {
        viewModelScope.launch {
            setLoading(true)
            walletRepo.fetchWallet()
                .onValue { wallet ->
                    // A wallet without a balance has nothing to refund.
                    val balance = wallet.balance ?: BigDecimal.ZERO
                    // compareTo ignores scale, so a balance of 0.00 counts as zero here, whereas
                    // equals would report it as different from BigDecimal.ZERO.
                    if (balance.compareTo(BigDecimal.ZERO) == 0) {
                        events.emit(ZeroBalance)
                    } else {
                        verifyKycForBalance(balance)
                    }
                }
                .onFailure { e -> handleError(e) }
            // Runs only after the wallet fetch and any KYC lookup and emit have finished, because
            // each step suspends in turn.
            setLoading(false)
        }
    }
}
