/*
 * Backs a card intro sheet using the wallet id, wallet type and optional card id taken from the
 * navigation arguments. generateOtac either refreshes the wallet directly or first asks the
 * account repository to generate one for the wallet's server name. Every refresh updates the
 * passthrough state, refreshes the wallet and emits a refresh event, and a failed generation emits
 * the same event without refreshing.
 */
package com.alsaria.zap.passthrough.cardintro

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.nullableArgument
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import my.setel.client.model.orders.PaymentMetaData

@HiltViewModel
class CardIntroBottomSheetDialogViewModel @Inject constructor(
    val accountRepo: AccountRepository,
    val walletRepo: WalletRepository,
    handle: SavedStateHandle,
) : BaseViewModel() {

    private val walletId: String by handle.argument()
    private val walletType: WalletType by handle.argument()
    /**
     * Optional; without it, no payment metadata is sent with the generation request.
     */
    private val cardId: String? by handle.nullableArgument()

    /**
     * Emitted both after a refresh and on a failed generation, so collectors cannot tell the two
     * apart.
     */
    private val mutableRefreshEvents = MutableSharedFlow<Unit>()
    val refreshEvents: SharedFlow<Unit> = mutableRefreshEvents.asSharedFlow()

    // Stores a copy of the current passthrough state with its last flag cleared
    private fun resetPassthroughState() {
        val passthroughState = accountRepo.getPassthroughState()
        accountRepo.updatePassthroughState(passthroughState.copy(isEnabled = false))
    }

    /**
     * The parameter shadows the walletId argument property; generateOtac passes the argument
     * value.
     */
    fun refreshWallet(walletId: String) {
        viewModelScope.launch {
            resetPassthroughState()

            walletRepo.refreshWallet(walletId)
            mutableRefreshEvents.emit(Unit)
        }
    }

    fun generateOtac() {
        // without an otac in the account only the wallet is refreshed
        val otac = accountRepo.getOtacResponse().value?.otac

        if (otac.isNullOrBlank()) {
            refreshWallet(walletId = walletId)
        } else {
            val walletName = WalletType.getServerName(walletType)
            val paymentMetaData = cardId?.let { PaymentMetaData(cardId = it) }

            // On success refreshWallet launches a new coroutine, so the refresh event follows that
            // refresh rather than the generation itself.
            fetch(showLoading = false, handleError = true) {
                accountRepo.generateOtac(
                    otac = otac,
                    walletType = walletName,
                    paymentMetaData = paymentMetaData,
                ).doOnFailure {
                    mutableRefreshEvents.emit(Unit)
                }.doOnSuccess {
                    refreshWallet(walletId = walletId)
                }
            }
        }
    }
}
