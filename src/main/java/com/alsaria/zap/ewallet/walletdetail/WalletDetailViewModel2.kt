/*
 * Exposes sub-wallet balances as the repository's observed StateFlow and, on creation, starts one
 * fetch of them in viewModelScope.
 */
package com.alsaria.zap.ewallet.walletdetail

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.WalletRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import my.setel.client.model.payments.SubWalletBalancesResponse

class WalletDetailViewModel2 @Inject constructor(
    private val walletRepo: WalletRepository
) : BaseViewModel() {

    val balances: StateFlow<SubWalletBalancesResponse?> = walletRepo.observeSubWalletBalances()

    init {
        viewModelScope.launch {
            // Loading is set before the fetch and cleared after it whether or not it failed; only
            // a failure is acted on here, by passing it to handleError.
            setLoading(true)
            val either = walletRepo.fetchSubWalletBalances()
            if (either is Either.Failure) {
                handleError(either.error)
            }
            setLoading(false)
        }
    }
}
