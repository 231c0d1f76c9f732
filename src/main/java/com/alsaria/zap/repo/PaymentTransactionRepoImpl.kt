/*
 * Serves payment transactions to the app from remote services, a Room table reached through
 * transactionDao, and a preference list of reference ids. Network lists are fetched one page of 80
 * at a time. Some results are written to the database, whose Flows feed the observe methods and
 * the Pager streams. Others are held in in-memory StateFlows that later calls filter or overwrite:
 * the pending response, index transactions, balance items and the DuitNow session. SharedFlows
 * carry errors, transaction updates, online-banking results and payment events from emitters to
 * collectors, and card tokenization posts a form over OkHttp and turns its callback into a suspend
 * result.
 */
package com.alsaria.zap.repo

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.Pager
import androidx.room.withTransaction
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.alsaria.zap.db.ZapDatabase
import com.alsaria.zap.db.model.PaymentEvent
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.model.CreditCard
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.map
import com.alsaria.zap.model.toPaymentTransaction
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.ExpiredSecurityTokenException
import com.alsaria.zap.model.errors.NoNetworkException
import com.alsaria.zap.network.services.BudgetsService
import com.alsaria.zap.network.services.DuitNowService
import com.alsaria.zap.network.services.PaymentTransactionService
import com.alsaria.zap.network.services.PaymentsApiRepository
import com.alsaria.zap.payments.history.filter.TransactionFilter
import com.alsaria.zap.utils.formatDate
import app.dispatch.DispatcherProvider
import app.network.providers.PendingCashbackApi
import app.model.PaymentTransaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import my.setel.client.model.payments.DuitNowSessionResponse
import my.setel.client.model.payments.EmailStatementDto
import my.setel.client.model.payments.IndexTransactionsDto
import my.setel.client.model.payments.OnlineBankingPendingResponse
import my.setel.client.model.payments.TimelineTransactionDto
import my.setel.client.model.payments.TransactionDto
import my.setel.client.model.payments.TransactionPendingResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import payment2.Ipay88Config
import repository.TransactionPagingSource
import repository.TransactionsRepository
import kotlin.coroutines.cancellation.CancellationException

/**
 * A singleton, so every injected caller shares the same flows and DAO. The in-memory lists are
 * lost when the process ends, while database rows and preference entries persist.
 */
@Singleton
class PaymentTransactionRepoImpl @Inject constructor(
    override val scope: CoroutineScope,
    override val dispatchers: DispatcherProvider,
    private val transactionsService: PaymentTransactionService,
    private val walletsService: PaymentsApiRepository,
    private val paymentPurchaseService: DuitNowService,
    override val database: ZapDatabase,
    private val preferenceManager: PreferenceManager,
    private val rewardsTransactionsService: PendingCashbackApi,
    private val budgetsService: BudgetsService
) : TransactionalRepository(),
    TransactionsRepository {
    companion object;

    private val transactionDao = database.getTransactionDao()
    /**
     * Starts as null, before anything has been read. Only a successful savePendingTransaction
     * replaces it.
     */
    private val pendingResponse = MutableStateFlow<TransactionPendingResponse?>(value = null)
    /**
     * Created with no replay or buffer, so emit suspends until each current collector has the
     * error. An error emitted while nobody collects is dropped.
     */
    private val errorEvents = MutableSharedFlow<DomainError>()
    /**
     * Recomputed on every savePendingTransaction call, whether it succeeds or fails.
     */
    private val showLoadingState = MutableStateFlow(false)
    private val showFilter = MutableStateFlow(false)
    private val duitNowSessionFlow = MutableStateFlow<DuitNowSessionResponse?>(null)
    /**
     * Filled by getIndexTransactions and trimmed by selectOrder.
     */
    private val balanceTransactionsFlow = MutableStateFlow<List<PaymentTransaction>>(emptyList())
    /**
     * Same no-replay behaviour as errorEvents: subscribers only see events emitted after they
     * start collecting.
     */
    private val onlineBankingEvents = MutableSharedFlow<OnlineBankingPendingResponse>()
    private val transactionEvents = MutableSharedFlow<TransactionDto>()
    private val paymentEvents = MutableSharedFlow<PaymentEvent>()

    override fun getPendingTransaction(): StateFlow<TransactionPendingResponse?> =
        pendingResponse.asStateFlow()

    override suspend fun savePendingTransaction(response: Either<DomainError, TransactionPendingResponse>) {
        // A failure keeps the last pending response and is only reported as an error event.
        when (response) {
            is Either.Failure -> errorEvents.emit(response.error)
            is Either.Value -> pendingResponse.value = response.value
        }

        // Loading shows only for a successful, non-empty list, and a failure resets both flags to
        // false while pendingResponse keeps its older value. Example: three items with one
        // isLatest true give loading true and filter true, and an empty list gives false and
        // false.
        showLoadingState.value = response is Either.Value && response.value.list.isNotEmpty()
        // The comparison with == true makes a null isLatest count as not latest.
        showFilter.value =
            (response as? Either.Value)?.value?.list?.any { it.isLatest == true } == true
    }

    override suspend fun syncPendingTransactions() {
        // All handling, including error events, happens in savePendingTransaction.
        savePendingTransaction(walletsService.readPendingTransactions())
    }

    override suspend fun refreshTransactions() {
        try {
            val result = transactionsService.listTransactions(
                ViewType.HISTORY,
                perPage = 80,
                page = 1
            )

            // Delete and insert run in one transaction, so observers never see the table emptied
            // between them, and a failed insert rolls back the delete.
            database.withTransaction {
                transactionDao.deleteAllTransactionWithFilter(false)
                transactionDao.insertAllSuspend(result.map { it.toPaymentTransaction(false) })
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the caller's coroutine still stops. Without this, the
            // catch below would swallow it.
            throw e
        } catch (e: Exception) {
            // A failed refresh keeps the cached transactions.
        }
    }

    /**
     * The DAO Flow can re-emit whenever the table changes, even if this row did not.
     * distinctUntilChanged drops those repeated equal values.
     */
    override fun observeOrderTransactions(orderId: String): Flow<PaymentTransaction?> =
        transactionDao.getTransactionByOrderId(orderId).distinctUntilChanged()

    override fun observeTransaction(id: String): Flow<PaymentTransaction?> =
        transactionDao.getTransactionById(id).distinctUntilChanged()

    override fun observeTransactionItems(): Flow<List<PaymentTransaction>> =
        transactionDao.getAllTransactions().distinctUntilChanged()

    /**
     * Reads the stored id list, changes it and writes it back. remove drops only the first
     * matching entry, and an absent id still writes the list back unchanged.
     */
    override fun removeTransaction(id: String) {
        val recentTransactions =
            preferenceManager.getStringList(
                "KEY_LIST_PENDING_TRANSACTION",
                ArrayList<String>()
            )

        recentTransactions.remove(id)
        preferenceManager.putStringList("KEY_LIST_PENDING_TRANSACTION", recentTransactions)
    }

    override suspend fun clearCache() {
        database.withTransaction {
            transactionDao.deleteAllTransactionWithFilter(true)
        }
    }

    /**
     * Checks the same preference list that removeTransaction, getSearchHistory and
     * replaceRecentSearches use.
     */
    override fun isPendingRating(referenceId: String): Boolean {
        val recentTransactions =
            preferenceManager.getStringList(
                "KEY_LIST_PENDING_TRANSACTION",
                ArrayList<String>()
            )

        return referenceId in recentTransactions
    }

    override suspend fun getIndexTransactions(): Either<DomainError, List<IndexTransactionsDto>> {
        return withContext(dispatchers.backgroundDispatcher) {
            val response = transactionsService.listTransactionsByReference(
                viewType = ViewType.SERVED_PENDING,
                perPage = 80,
                page = 1,
                referenceType = IndexTransactionsDto.ReferenceType.FUEL_ORDER
            )

            // Only a success replaces balanceTransactionsFlow. A failure keeps the previous items
            // and is returned as is.
            if (response is Either.Value) {
                balanceTransactionsFlow.value = response.value.map {
                    it.toPaymentTransaction(false)
                }
            }

            return@withContext response
        }
    }

    override fun getTransactionItems(): StateFlow<List<PaymentTransaction>> =
        balanceTransactionsFlow.asStateFlow()

    /**
     * Removes every item whose orderId equals the argument. Example: order ids A, B, A with
     * orderId A leave only B, and a null argument removes the items whose orderId is null.
     */
    override fun selectOrder(orderId: String?) {
        balanceTransactionsFlow.value = balanceTransactionsFlow.value.filter {
            it.orderId != orderId
        }
    }

    @OptIn(ExperimentalPagingApi::class)
    override fun getTransactionPages(
        types: List<TransactionDto.TypeEnum?>,
        startDate: Date?,
        endDate: Date?,
        transactionFilter: TransactionFilter?,
        isRewardsDelayTransactionEnabled: Boolean
    ): Flow<PagingData<PaymentTransaction>> {
        // Each call builds a new Pager. Pages come from the DAO, filtered by types, 40 at a time
        // after a first load of 120, while the mediator requests 80 per network call. Null dates
        // pass as null, and set dates pass as yyyy-MM-dd strings.
        return Pager(
            config = PagingConfig(
                pageSize = 40,
                enablePlaceholders = false,
                initialLoadSize = 120
            ),
            remoteMediator = TransactionPagingSource(
                networkPageSize = 80,
                startDate = startDate?.formatDate("yyyy-MM-dd"),
                endDate = endDate?.formatDate("yyyy-MM-dd"),
                transactionFilter = transactionFilter,
                service = transactionsService,
                rewardsTransactionsService = rewardsTransactionsService,
                database = database,
                isRewardsDelayTransactionEnabled = isRewardsDelayTransactionEnabled
            ),
            pagingSourceFactory = {
                transactionDao.getPagedTransactions(types)
            }
        ).flow
    }

    override suspend fun fetchRewardsTransactions(): Either<DomainError, List<IndexTransactionsDto>> {
        return transactionsService.searchTransactions(ViewType.PENDING_BALANCE, 80, 1)
    }

    /**
     * Shared by fetchLatestTransactions, getRewardsTransactionsByReference and storeSession. Each
     * success of the first two replaces it.
     */
    private val transactionsFlow = MutableStateFlow<List<IndexTransactionsDto>>(emptyList())

    override fun getIndexTransactionsState(): StateFlow<List<IndexTransactionsDto>> =
        transactionsFlow.asStateFlow()

    override fun storeSession(sessionId: String?, referenceId: String?) {
        // The stored key is cleared on a case-insensitive match. Example: stored ABC and sessionId
        // abc clear it, and a null sessionId never matches the non-null stored string.
        if (sessionId.equals(getLastTransactionId(), ignoreCase = true)) {
            preferenceManager.removeKey("KEY_DUITNOW_PENDING_TRANSACTION")
        }

        // A null referenceId leaves the list as it is.
        if (transactionsFlow.value.isNotEmpty() && referenceId != null) {
            transactionsFlow.value = transactionsFlow.value.filter {
                it.referenceId != referenceId
            }
        }
    }

    override suspend fun fetchTimeline(
        type: String?,
        referenceIds: String?
    ): Either<DomainError, List<TimelineTransactionDto>> {
        return withContext(dispatchers.backgroundDispatcher) {
            transactionsService.fetchTimeline(type, referenceIds)
        }
    }

    override fun postPaymentEvent(paymentEvent: PaymentEvent) {
        // emit can suspend while collectors receive the event, so it is launched in the injected
        // scope and this function returns at once. An event posted with no collector is lost.
        scope.launch {
            getPaymentEvents().emit(paymentEvent)
        }
    }

    override suspend fun setFilterActive(filterApplied: Boolean) {
        database.withTransaction {
            transactionDao.deleteAllTransactionWithFilter(filterApplied)
        }
    }

    override suspend fun updateTransaction(transaction: TransactionDto) {
        // Only collectors of getTransactionUpdates see the DTO; nothing is written to the
        // database.
        transactionEvents.emit(transaction)
    }

    @OptIn(ExperimentalPagingApi::class)
    override fun getTransactionPagesForMember(types: List<TransactionDto.TypeEnum?>, memberId: String): Flow<PagingData<PaymentTransaction>> {
        // Same paging setup as getTransactionPages, but the mediator gets only memberId, with no
        // dates, filter or rewards service.
        return Pager(
            config = PagingConfig(
                pageSize = 40,
                enablePlaceholders = false,
                initialLoadSize = 120
            ),
            remoteMediator = TransactionPagingSource(
                networkPageSize = 80,
                service = transactionsService,
                database = database,
                memberId = memberId
            ),
            pagingSourceFactory = {
                transactionDao.getPagedTransactions(types)
            }
        ).flow
    }

    override suspend fun handleOnlineBankingPending(response: OnlineBankingPendingResponse) {
        onlineBankingEvents.emit(response)
    }

    override suspend fun fetchTransaction(reference: String): Either<DomainError, PaymentTransaction> {
        return withContext(dispatchers.backgroundDispatcher) {
            // On success the mapped transaction is also stored through the DAO, so
            // observeTransaction and observeOrderTransactions flows for it can emit the new row. A
            // failure stores nothing.
            transactionsService.fetchTransaction(reference).map {
                it.toPaymentTransaction()
            }.also { result ->
                if (result is Either.Value) {
                    transactionDao.insertSuspend(result.value)
                }
            }
        }
    }

    override fun getLastTransactionId(): String {
        return preferenceManager.getString("KEY_DUITNOW_PENDING_TRANSACTION")
    }

    /**
     * Unlike fetchTransaction, this returns the raw DTO, caches nothing and stays on the caller's
     * dispatcher.
     */
    override suspend fun getTransactionDetail(id: String): Either<DomainError, TransactionDto> =
        transactionsService.fetchTransaction(id)

    override suspend fun tokenizeCard(
        creditCard: CreditCard,
        config: Ipay88Config
    ): Either<DomainError, Pair<String, String>> {
        return withContext(dispatchers.backgroundDispatcher) {
            // suspendCoroutine turns the OkHttp callback into a suspending result. Each callback
            // path must resume the continuation exactly once.
            suspendCoroutine<Either<DomainError, Pair<String, String>>> { continuation ->

                val entryUrl = config.entryUrl
                val baseUrl = config.baseIpay88Url

                val request = Request.Builder()
                    .url(baseUrl)
                    .addHeader("Referer", entryUrl)
                    .post(
                        creditCard.getIPay88RequestBody(config)
                            .toRequestBody("application/x-www-form-urlencoded".toMediaType())
                    ).build()

                // The call runs asynchronously and is recorded by Firebase Performance before the
                // callback runs.
                FirebasePerfOkHttpClient.enqueue(
                    OkHttpClient().newCall(request),
                    object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            // DNS, connection, timeout, socket and TLS failures, plus the two app
                            // exceptions listed, become NetworkException. Any other IOException
                            // becomes SystemException.
                            val result = when (e) {
                                is NoNetworkException,
                                is ExpiredSecurityTokenException,
                                is UnknownHostException,
                                is ConnectException,
                                is SocketTimeoutException,
                                is SocketException,
                                is SSLHandshakeException,
                                is SSLPeerUnverifiedException -> Either.Failure(
                                    DomainError.NetworkException(e)
                                )

                                else -> Either.Failure(DomainError.SystemException(e))
                            }

                            continuation.resume(result)
                        }

                        override fun onResponse(call: Call, response: Response) {
                            val body = try {
                                // A missing body reads as an empty string. The HTTP status is not
                                // checked, so any response whose body can be read becomes a Value.
                                response.body?.string() ?: ""
                            } catch (e: IOException) {
                                // A failed body read goes through onFailure for the same error
                                // mapping. The return prevents the second resume below.
                                onFailure(call, e)
                                return
                            }
                            // The result pairs the URL that was posted to with the raw response
                            // body.
                            continuation.resume(Either.Value(baseUrl to body))
                        }
                    }
                )
            }
        }
    }

    /**
     * Returns the same stored id list that isPendingRating checks.
     */
    override fun getSearchHistory(): ArrayList<String> =
        preferenceManager.getStringList(
            "KEY_LIST_PENDING_TRANSACTION",
            ArrayList<String>()
        )

    override fun replaceRecentSearches(data: List<String>) {
        val recentTransactions =
            preferenceManager.getStringList(
                "KEY_LIST_PENDING_TRANSACTION",
                ArrayList<String>()
            )

        // Each item is appended without a duplicate check, and existing entries stay. Example:
        // stored [a, b] with data [b, c] becomes [a, b, b, c].
        data.forEach {
            recentTransactions += it
        }

        preferenceManager.putStringList("KEY_LIST_PENDING_TRANSACTION", recentTransactions)
    }

    override suspend fun fetchLatestTransactions(): Either<DomainError, List<IndexTransactionsDto>> {
        val response = transactionsService.searchTransactions(
            viewType = ViewType.HISTORY,
            perPage = 80,
            page = 1
        )

        // The transactions API has no DuitNow filter, so the result is filtered on the client.
        // The cached list and the returned value both hold only the filtered items.
        if (response is Either.Value) {
            transactionsFlow.value = response.value.filter { it.isDuitNowTransaction() }
            return response.copy(response.value.filter { it.isDuitNowTransaction() })
        }

        // A failure is returned as is and leaves the cached list untouched.
        return response
    }

    override fun getDuitNowSessionState(): StateFlow<DuitNowSessionResponse?> =
        duitNowSessionFlow.asStateFlow()

    override suspend fun saveDuitNowSession(transaction: DuitNowSessionResponse?) {
        // saveDuitNowSession is the only method that writes duitNowSessionFlow. A null value is
        // exposed as no session.
        duitNowSessionFlow.value = transaction
    }

    override suspend fun fetchDuitNowSession(id: String): Either<DomainError, DuitNowSessionResponse> {
        return paymentPurchaseService.fetchTransactionStatus(id)
    }

    override fun getErrorEvents(): SharedFlow<DomainError> =
        errorEvents.asSharedFlow()

    override fun getLoadingState(): StateFlow<Boolean> =
        showLoadingState.asStateFlow()

    override fun getFilterEnabledState(): StateFlow<Boolean> =
        showFilter.asStateFlow()

    override fun getTransactionUpdates(): SharedFlow<TransactionDto> =
        transactionEvents.asSharedFlow()

    /**
     * Returns the mutable flow itself, so callers can emit as well as collect. postPaymentEvent
     * emits through this getter.
     */
    override fun getPaymentEvents(): MutableSharedFlow<PaymentEvent> =
        paymentEvents

    override fun getOnlineBankingEvents(): SharedFlow<OnlineBankingPendingResponse> =
        onlineBankingEvents.asSharedFlow()

    override suspend fun fetchAllRewardsTransactions(): Either<DomainError, List<IndexTransactionsDto>> {
        // Card payments only, first page of 80 history items. Nothing is cached.
        return transactionsService.listTransactionsByPaymentMethod(
            viewType = ViewType.HISTORY,
            perPage = 80,
            page = 1,
            paymentMethod = "card"
        )
    }

    override suspend fun getRewardsTransactionsByReference(referenceId: String?):
        Either<DomainError, List<IndexTransactionsDto>> {
        val response = transactionsService.searchTransactions(
            viewType = ViewType.HISTORY,
            perPage = 80,
            page = 1,
            referenceType = IndexTransactionsDto.ReferenceType.ON_STREET_PARKING_ORDER.value,
            referenceId = referenceId
        )

        // This overwrites the same list that fetchLatestTransactions fills, so whichever call runs
        // last decides what getIndexTransactionsState shows.
        if (response is Either.Value) {
            transactionsFlow.value = response.value
        }

        return response
    }

    override suspend fun getTransactionsByReference(
        referenceId: String?,
        referenceType: IndexTransactionsDto.ReferenceType?
    ): Either<DomainError, List<IndexTransactionsDto>> {
        // Unlike getRewardsTransactionsByReference, this leaves transactionsFlow unchanged. A null
        // referenceType is sent as a null reference type.
        return transactionsService.searchTransactions(
            viewType = ViewType.HISTORY,
            perPage = 80,
            page = 1,
            referenceType = referenceType?.value,
            referenceId = referenceId
        )
    }

    override suspend fun sendEmail(dto: EmailStatementDto): Either<DomainError, Unit> {
        return withContext(dispatchers.backgroundDispatcher) {
            budgetsService.sendEmailStatement(dto)
        }
    }
}
