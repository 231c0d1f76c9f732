/*
 * Builds an ExpiringTransactionItem for a detail screen. The transaction id is read from saved
 * state and used to observe that transaction in the repository, and each emission is mapped to an
 * item. Only a non-null transaction whose sub type resolves to REWARDS yields an item; a missing
 * transaction or any other sub type emits null.
 */
package com.alsaria.zap.expirywallet

import androidx.lifecycle.SavedStateHandle
import repository.TransactionsRepository
import com.alsaria.zap.ui.adapter.TransactionSubType
import com.alsaria.zap.utils.savedStateValue
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import base.BaseViewModel

@HiltViewModel
class ExpiringTransactionDetailViewModel @Inject constructor(
    paymentTransactionRepo: TransactionsRepository,
    handle: SavedStateHandle,
) : BaseViewModel() {

    private val transactionId: String by handle.savedStateValue()

    val transactionItems: Flow<ExpiringTransactionItem?> = paymentTransactionRepo
        .observeTransaction(transactionId)
        .map {
            if (it != null) {
                val transactionSubType = TransactionSubType.fromValue(it.subType)
                if (transactionSubType == TransactionSubType.REWARDS) {
                    // An empty description becomes a null txId, so blank and missing descriptions
                    // end up the same in the item.
                    return@map ExpiringTransactionItem(
                        txId = it.description?.takeIf { it.isNotEmpty() },
                        createdAt = it.createdAt,
                        updatedAt = it.updatedAt,
                        referenceType = it.referenceType,
                        reference = it.reference,
                        status = it.status,
                        referenceId = it.referenceId
                    )
                }
            }

            return@map null
        }
}
