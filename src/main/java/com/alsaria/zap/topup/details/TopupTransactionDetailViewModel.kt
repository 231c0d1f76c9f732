/*
 * Exposes one transaction as a flow for the detail screen. It looks the transaction up in the
 * repository by an id read from the saved state handle.
 */
package com.alsaria.zap.topup.details

import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import com.alsaria.zap.utils.savedStateValue
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import repository.TransactionsRepository

@HiltViewModel
class TopupTransactionDetailViewModel @Inject constructor(
    paymentTransactionRepo: TransactionsRepository,
    handle: SavedStateHandle,
) : BaseViewModel() {

    private val transactionId: String by handle.savedStateValue()

    /**
     * A null from the repository stays null here; the fragment filters those values out.
     */
    val transactions: Flow<TopupTransaction?> =
        paymentTransactionRepo
            .observeTransaction(transactionId)
            .map { it?.toTopupTransaction() }
}
