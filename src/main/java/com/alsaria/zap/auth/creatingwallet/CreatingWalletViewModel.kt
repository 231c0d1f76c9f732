package com.alsaria.zap.auth.creatingwallet

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.repo.AccountRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Backs CreatingWalletActivity: creates the wallet with the PIN that registration handed over.
 */
class CreatingWalletViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
) : BaseViewModel() {

    private val walletCreated = MutableSharedFlow<Boolean>()

    /** true once the wallet exists, false when creating it failed (the error goes to the view). */
    val walletCreatedEvents: SharedFlow<Boolean> = walletCreated.asSharedFlow()

    fun createWallet(pin: String) {
        viewModelScope.launch {
            setLoading(true)
            accountRepo.createPin(pin)
                .onValue { walletCreated.emit(true) }
                .onFailure {
                    handleError(it)
                    walletCreated.emit(false)
                }
            setLoading(false)
        }
    }
}
