/*
 * Declares abstract access to PaymentTransaction rows. It offers a PagingSource for paged lists
 * filtered by type and Flow reads of all rows, or of one row by id or order id. It also has a
 * suspend insert and two suspend deletes.
 */
package com.alsaria.zap.db

import androidx.paging.PagingSource
import app.model.PaymentTransaction
import kotlinx.coroutines.flow.Flow
import my.setel.client.model.payments.TransactionDto.TypeEnum

abstract class TransactionDao : BaseDao<PaymentTransaction>() {
    // GET PAGINATED TRANSACTIONS WITH TYPE FILTERING
    abstract fun getPagedTransactions(
        types: List<TypeEnum?>
    ): PagingSource<Int, PaymentTransaction>

    abstract fun getAllTransactions(): Flow<List<PaymentTransaction>>

    /**
     * types defaults to a list holding only DELAY_REWARDS, so a caller that omits it passes just
     * that type along with isFilter.
     */
    abstract suspend fun deleteAllTransactionWithFilter(
        isFilter: Boolean,
        types: List<TypeEnum?> = listOf(TypeEnum.DELAY_REWARDS)
    )

    abstract suspend fun deleteAllRewardsTransaction(
        isFilter: Boolean,
        types: List<TypeEnum?> = listOf(TypeEnum.DELAY_REWARDS)
    )

    abstract fun getTransactionById(transactionId: String): Flow<PaymentTransaction?>

    abstract fun getTransactionByOrderId(orderId: String): Flow<PaymentTransaction?>

    abstract suspend fun insertSuspend(transaction: PaymentTransaction)
}
