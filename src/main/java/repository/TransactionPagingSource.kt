/*
 * Paging RemoteMediator that fills the local Room transaction table from the server. Each load
 * picks a page, fetches it either for one member or through a filtered history search, and writes
 * the rows marked isFilter = true inside a database transaction. On a refresh with the
 * rewards-delay flag on and a broad filter, the stored pending cashback rows from a separate API
 * are replaced as well. pageNumber and endReached carry the paging state from one call to the
 * next.
 */
package repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.InitializeAction
import androidx.paging.RemoteMediator.MediatorResult
import androidx.room.withTransaction
import com.alsaria.zap.db.ZapDatabase
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.toPaymentTransaction
import com.alsaria.zap.network.services.PaymentTransactionService
import com.alsaria.zap.payments.history.filter.TransactionFilter
import com.alsaria.zap.repo.ViewType
import app.model.PaymentTransaction
import app.network.providers.PendingCashbackApi

@OptIn(ExperimentalPagingApi::class)
class TransactionPagingSource(
    private val networkPageSize: Int,
    private val startDate: String? = null,
    private val endDate: String? = null,
    private val transactionFilter: TransactionFilter? = null,
    private val service: PaymentTransactionService,
    private val rewardsTransactionsService: PendingCashbackApi? = null,
    private val database: ZapDatabase,
    private val memberId: String? = null,
    private val isRewardsDelayTransactionEnabled: Boolean = false
) : RemoteMediator<Int, PaymentTransaction>() {

    /**
     * Next page to request on APPEND. It is set to page + 1 after each successful load, so a
     * refresh of page 1 resets it to 2, and Volatile makes that write visible to the next load.
     */
    @Volatile
    private var pageNumber = 1
    /**
     * True once a page came back shorter than networkPageSize. APPEND then stops without a network
     * call until a successful REFRESH computes it again.
     */
    @Volatile
    private var endReached = false

    override suspend fun load(loadType: LoadType, state: PagingState<Int, PaymentTransaction>): MediatorResult {
        val page = when (loadType) {
            LoadType.REFRESH -> 1
            // Pages are only added at the end, so there is never anything to prepend.
            LoadType.PREPEND -> return MediatorResult.Success(true)
            LoadType.APPEND -> {
                if (endReached) {
                    return MediatorResult.Success(true)
                }

                pageNumber
            }
        }

        // The member call passes none of the dates or the filter; those reach only the search
        // call.
        val response = if (memberId != null) {
            // Fetch member-specific transactions
            service.fetchMemberTransactions(memberId, networkPageSize, page)
        } else {
            // Fetch regular transactions
            service.searchTransactions(
                viewType = ViewType.HISTORY,
                perPage = networkPageSize,
                page = page,
                fromDate = startDate,
                toDate = endDate,
                referenceType = transactionFilter?.type?.value,
                isCircleTransaction = transactionFilter?.setelShareFilter,
            )
        }

        /**
         * Rewards transactions is loading from a different endpoint
         * so we should be cross-checking if only all those transactions are loaded with the current filter
         */
        if (loadType == LoadType.REFRESH && isRewardsDelayTransactionEnabled &&
            transactionFilter in listOf(
                TransactionFilter.None,
                TransactionFilter.Others,
                TransactionFilter.OthersSetelShare,
                TransactionFilter.All,
                TransactionFilter.AllSetelShare
            )
        ) {
            // Runs only on REFRESH, so rewards rows are replaced once per refresh and not once per
            // page. A null filter is not in the list above, and a null service yields null, so
            // both cases skip this step.
            val rewardsTransactions = rewardsTransactionsService?.getPendingCashbackTransactions(fromDate = startDate, toDate = endDate)
            // A failed rewards call is ignored and leaves the old rewards rows in place; the main
            // response still decides the result.
            if (rewardsTransactions is Either.Value) {
                val rewardTransactions = rewardsTransactions.value.map { transactionDto ->
                    transactionDto.toPaymentTransaction(isFilter = true)
                }
                database.withTransaction {
                    database.getTransactionDao().deleteAllRewardsTransaction(isFilter = true)
                    database.getTransactionDao().insertAllSuspend(rewardTransactions)
                }
            }
        }

        // The paging fields change only on success, so a failed APPEND retries the same page
        // number.
        return when (response) {
            is Either.Value -> {
                val transactions = response.value

                // For example, with networkPageSize 20, 7 returned items set this to true. Exactly
                // 20 items keep it false and cost one more APPEND, which may come back empty.
                endReached = transactions.size < networkPageSize
                pageNumber = page + 1

                database.withTransaction {
                    // Only a refresh clears the filtered rows, so appended pages add to the rows
                    // stored by earlier pages.
                    if (loadType == LoadType.REFRESH) {
                        database.getTransactionDao().deleteAllTransactionWithFilter(isFilter = true)
                    }

                    database.getTransactionDao().insertAllSuspend(transactions.map { it.toPaymentTransaction(isFilter = true) })
                }

                MediatorResult.Success(endReached)
            }
            is Either.Failure -> when (val error = response.error) {
                is DomainError.NetworkException -> MediatorResult.Error(error.throwable)
                else -> MediatorResult.Error(Exception(error.errorMessage))
            }
        }
    }

    /**
     * Paging always starts with a network refresh rather than showing only the cached rows.
     */
    override suspend fun initialize(): InitializeAction {
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }
}
