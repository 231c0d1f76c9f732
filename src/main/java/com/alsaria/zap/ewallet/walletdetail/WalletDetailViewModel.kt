/*
 * Holds sub-wallet balances for a screen. The balances reach the screen only through the
 * repository's observed StateFlow, while init launches one fetch in viewModelScope and marks
 * loading around it.
 */
package com.alsaria.zap.ewallet.walletdetail

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.WalletRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import my.setel.client.model.payments.SubWalletBalancesResponse
import base.BaseViewModel

@HiltViewModel
class WalletDetailViewModel @Inject constructor(
    private val walletRepo: WalletRepository
) : BaseViewModel() {

    val subWalletBalances: StateFlow<SubWalletBalancesResponse?> = walletRepo.observeSubWalletBalances()

    init {
        viewModelScope.launch {
            setLoading(true)

            val result = walletRepo.fetchSubWalletBalances()
            // Only a Failure is acted on, and setLoading(false) still runs after it, so the
            // success value is ignored and display relies on the observed flow.
            if (result is Either.Failure) handleError(result.error)

            setLoading(false)
        }
    }
}
