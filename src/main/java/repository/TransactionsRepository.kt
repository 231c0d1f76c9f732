/*
 * Declares the transactions data contract. One-shot suspend calls return Either, carrying a
 * DomainError or a value, and sit beside observable streams. The StateFlow getters always hold a
 * current value, while the SharedFlow getters deliver events such as errors, payment events,
 * transaction updates and online banking responses. The paging methods return a Flow of
 * PagingData, and further members handle filter state, search history, sessions, pending ratings
 * and the cache.
 */
package repository

import androidx.paging.PagingData
import com.alsaria.zap.db.model.PaymentEvent
import com.alsaria.zap.model.CreditCard
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.payments.history.filter.TransactionFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import app.model.PaymentTransaction
import my.setel.client.model.payments.DuitNowSessionResponse
import my.setel.client.model.payments.EmailStatementDto
import my.setel.client.model.payments.IndexTransactionsDto
import my.setel.client.model.payments.OnlineBankingPendingResponse
import my.setel.client.model.payments.TimelineTransactionDto
import my.setel.client.model.payments.TransactionDto
import my.setel.client.model.payments.TransactionPendingResponse
import payment2.Ipay88Config
import java.util.ArrayList
import java.util.Date
import kotlin.Pair

interface TransactionsRepository {
    fun postPaymentEvent(paymentEvent: PaymentEvent)

    suspend fun fetchTimeline(
        orderId: String? = null,
        transactionId: String? = null
    ): Either<DomainError, List<TimelineTransactionDto>>

    suspend fun fetchDuitNowSession(id: String): Either<DomainError, DuitNowSessionResponse>

    suspend fun getIndexTransactions(): Either<DomainError, List<IndexTransactionsDto>>

    suspend fun fetchLatestTransactions(): Either<DomainError, List<IndexTransactionsDto>>

    suspend fun fetchRewardsTransactions(): Either<DomainError, List<IndexTransactionsDto>>

    suspend fun fetchAllRewardsTransactions(): Either<DomainError, List<IndexTransactionsDto>>

    suspend fun getTransactionDetail(id: String): Either<DomainError, TransactionDto>

    suspend fun getTransactionsByReference(
        referenceId: String?,
        referenceType: IndexTransactionsDto.ReferenceType? = null
    ): Either<DomainError, List<IndexTransactionsDto>>

    suspend fun getRewardsTransactionsByReference(referenceId: String?): Either<DomainError, List<IndexTransactionsDto>>

    fun getLastTransactionId(): String

    fun observeTransaction(id: String): Flow<PaymentTransaction?>

    /**
     * The success value pairs two nullable strings, so either one may be null even when the call
     * succeeds.
     */
    suspend fun tokenizeCard(creditCard: CreditCard, config: Ipay88Config): Either<DomainError, Pair<String?, String?>>

    fun removeTransaction(id: String)

    suspend fun updateTransaction(transaction: TransactionDto)

    suspend fun handleOnlineBankingPending(response: OnlineBankingPendingResponse)

    /**
     * A SharedFlow, unlike the StateFlow getters, is not required to hold a current value, so
     * errors come through here as events.
     */
    fun getErrorEvents(): SharedFlow<DomainError>

    fun observeTransactionItems(): Flow<List<PaymentTransaction>>

    fun getTransactionItems(): StateFlow<List<PaymentTransaction>>

    fun getIndexTransactionsState(): StateFlow<List<IndexTransactionsDto>>

    fun getDuitNowSessionState(): StateFlow<DuitNowSessionResponse?>

    fun getPendingTransaction(): StateFlow<TransactionPendingResponse?>

    fun getTransactionUpdates(): SharedFlow<TransactionDto>

    fun getPaymentEvents(): SharedFlow<PaymentEvent>

    fun getOnlineBankingEvents(): SharedFlow<OnlineBankingPendingResponse>

    /**
     * Takes the whole Either, so a failed pending-transaction lookup is handed over as well as a
     * success.
     */
    suspend fun savePendingTransaction(response: Either<DomainError, TransactionPendingResponse>)

    /**
     * Accepts null, matching the nullable value of getDuitNowSessionState.
     */
    suspend fun saveDuitNowSession(transaction: DuitNowSessionResponse?)

    fun observeOrderTransactions(orderId: String): Flow<PaymentTransaction?>

    suspend fun refreshTransactions()

    /**
     * Dates arrive here as Date, while TransactionPagingSource takes them as strings; the filter
     * and the rewards flag match that class's parameters.
     */
    fun getTransactionPages(
        types: List<TransactionDto.TypeEnum?>,
        startDate: Date?,
        endDate: Date?,
        transactionFilter: TransactionFilter?,
        isRewardsDelayTransactionEnabled: Boolean
    ): Flow<PagingData<PaymentTransaction>>

    /**
     * Takes no date range or filter, like the member fetch in TransactionPagingSource, which
     * passes neither.
     */
    fun getTransactionPagesForMember(
        types: List<TransactionDto.TypeEnum?>,
        memberId: String
    ): Flow<PagingData<PaymentTransaction>>

    fun selectOrder(orderId: String?)

    suspend fun sendEmail(emailStatementDto: EmailStatementDto): Either<DomainError, Unit>

    suspend fun syncPendingTransactions()

    suspend fun clearCache()

    fun replaceRecentSearches(data: List<String>)

    /**
     * Returns a mutable java.util.ArrayList, while replaceRecentSearches takes a read-only List.
     */
    fun getSearchHistory(): ArrayList<String>

    fun getFilterEnabledState(): StateFlow<Boolean>

    fun getLoadingState(): StateFlow<Boolean>

    suspend fun setFilterActive(isFilter: Boolean)

    fun storeSession(sessionId: String?, referenceId: String?)

    fun isPendingRating(referenceId: String): Boolean

    /**
     * Unlike getTransactionDetail, which returns a TransactionDto, this returns the app's
     * PaymentTransaction model.
     */
    suspend fun fetchTransaction(transactionId: String): Either<DomainError, PaymentTransaction>
}
