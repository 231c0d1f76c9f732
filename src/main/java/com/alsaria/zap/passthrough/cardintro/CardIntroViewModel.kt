/*
 * Finishes the card-selection intro for a pass-through wallet. onContinue either saves the wallet
 * straight away or first sends the pending one-time code, with the wallet type and optional card,
 * to the order repository. Saving clears the intro flag, selects the wallet and then emits on
 * eventFlow. The same event is also emitted when the code update fails, before the error is
 * handled.
 */
package com.alsaria.zap.passthrough.cardintro

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.savedStateOptionalValue
import com.alsaria.zap.utils.savedStateValue
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import my.setel.client.model.orders.PaymentMetaData
import repository.StoreOrderRepo

class CardIntroViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    val walletRepo: WalletRepository,
    private val storeOrderRepo: StoreOrderRepo,
    handle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Both wallet values are read from saved state each time they are used.
     */
    private val walletId by handle.savedStateValue<String>()
    private val walletType by handle.savedStateValue<WalletType>()
    // Note that the card id could be null
    private val cardId by handle.savedStateOptionalValue<String>()

    /**
     * Has no replay, so a collector that is not subscribed at emit time misses the event.
     */
    private val _eventFlow = MutableSharedFlow<Unit>()
    val eventFlow: SharedFlow<Unit> = _eventFlow.asSharedFlow()

    fun saveWalletId(walletId: String) {
        viewModelScope.launch {
            // The intro flag is cleared before the wallet is selected, and the event is emitted
            // only after both finish.
            completeIntro()
            walletRepo.selectWallet(walletId)
            _eventFlow.emit(Unit)
        }
    }

    fun onContinue() {
        val otac = storeOrderRepo.getOtacFlow().value?.otac
        // A missing or blank code skips the server update and only saves the wallet.
        if (otac.isNullOrBlank()) {
            saveWalletId(walletId)
            return
        }
        val walletType = WalletType.getServerName(walletType)
        // Metadata is built only when saved state holds a card id; otherwise null is sent.
        val metadata = cardId?.let { PaymentMetaData(it) }
        viewModelScope.launch {
            when (val result = storeOrderRepo.updateOtac(otac, walletType, metadata)) {
                is Either.Failure -> {
                    _eventFlow.emit(Unit)
                    handleError(result.error)
                }
                is Either.Value -> {
                    // saveWalletId launches its own coroutine, so this one ends without waiting
                    // for it.
                    saveWalletId(walletId)
                }
            }
        }
    }

    /**
     * Stores a copy of the current profile with only showSelectCardIntro changed to false.
     */
    private fun completeIntro() {
        val existingProfile = accountRepo.getPassThroughProfile()
        accountRepo.saveShowPassThroughProfile(
            existingProfile.copy(
                showSelectCardIntro = false
            )
        )
    }
}
