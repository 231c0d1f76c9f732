/*
 * Runs a checkout receipt screen for one reference id taken from saved state. It loads the order
 * timeline and, on request, a loyalty transaction, and exposes each as a state flow. It can also
 * download the receipt or have it re-sent. The init block starts the timeline fetch, and the UI
 * calls the other public methods. Timeline, download and resend calls are wrapped in
 * setLoading(true/false). Downloaded bytes are written through a DocumentStorage rooted at
 * documentsDir, whose documents flow is re-exposed as downloadedFiles.
 */
package com.alsaria.zap.ewallet.checkout

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.toLoyaltyTransactionModel
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.usecase.download.DocumentFile
import com.alsaria.zap.utils.savedStateValue
import app.documents.DocumentStorage
import app.model.LoyaltyTransaction
import app.featureflags.FeatureFlag
import java.io.File
import java.io.InputStream
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import my.setel.client.model.payments.CheckoutReceiptOrderResponse
import my.setel.client.model.payments.TimelineTransactionDto
import repository.LoyaltyRepository
import repository.TransactionsRepository

class CheckoutViewModel @Inject constructor(
    private val transactionRepo: TransactionsRepository,
    private val accountRepo: AccountRepository,
    private val walletRepo: WalletRepository,
    private val loyaltyRepo: LoyaltyRepository,
    featureManager: FeatureManager,
    handle: SavedStateHandle,
    private val documentsDir: File
) : BaseViewModel() {

    private val documentStorage = DocumentStorage(documentsDir)

    /**
     * Both are delegated to the SavedStateHandle. referenceId keys the timeline, loyalty, download
     * and resend requests, while data chooses the receipt type and filename for downloadReceipt.
     */
    private var data by handle.savedStateValue<CheckoutReceiptOrderResponse>()
    private var referenceId by handle.savedStateValue<String>()

    private val _transactionsFlow = MutableStateFlow<List<TimelineTransactionDto>>(emptyList())
    val transactionsFlow: StateFlow<List<TimelineTransactionDto>> = _transactionsFlow.asStateFlow()

    /**
     * A null badge counts as unverified. It is paired with the flag string, and because combine
     * waits for both sources, it stays at false to null until each has emitted. Eagerly starts
     * collection when the view model is created.
     */
    val eligibilityState = accountRepo.badgeFlow
        .map { it?.emailVerified ?: false }
        .combine(featureManager.observeString(FeatureFlag.PaymentResendTransactionDetailsVerifyEmailVerification)) { isVerified, feature ->
            isVerified to feature
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false to null)

    private val _loyaltyTransactionFlow = MutableStateFlow<LoyaltyTransaction?>(null)
    val loyaltyTransactionFlow = _loyaltyTransactionFlow.asStateFlow()

    /**
     * There is no replay, so an emission made while nothing collects is dropped. A null emission
     * means the resend failed, and a non-null one carries the address the receipt went to.
     */
    private val _resendEmailFlow = MutableSharedFlow<String?>()
    val resendEmailFlow: SharedFlow<String?> = _resendEmailFlow.asSharedFlow()

    /**
     * referenceId is read once, at construction. Emits the observed order's id, or null when the
     * repository emits null.
     */
    val referenceIdFlow =
        transactionRepo.observeOrderTransactions(referenceId).map { it?.id }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val downloadedFiles: SharedFlow<DocumentFile>
        get() = documentStorage.documents

    /**
     * Property initialisers and init blocks run in declaration order, so the flows above already
     * exist when fetchTransactions writes to _transactionsFlow.
     */
    init {
        fetchTransactions()
    }

    val accountId: String?
        get() = accountRepo.badgeState.value?.accountId

    private fun fetchTransactions() {
        viewModelScope.launch {
            setLoading(true)
            // On failure the previous list, initially empty, is kept. setLoading(false) runs after
            // either branch.
            when (val response = transactionRepo.fetchTimeline(transactionId = referenceId)) {
                is Either.Value -> _transactionsFlow.value = response.value
                is Either.Failure -> handleError(response.error)
            }
            setLoading(false)
        }
    }

    /**
     * Failures are ignored without an error. A Value with a null body emits null, which clears any
     * earlier transaction.
     */
    fun fetchLoyaltyTransaction() {
        viewModelScope.launch {
            val response = loyaltyRepo.fetchTransaction(referenceId)
            if (response is Either.Value) {
                _loyaltyTransactionFlow.emit(response.value?.toLoyaltyTransactionModel())
            }
        }
    }

    fun refreshAccount() {
        viewModelScope.launch {
            accountRepo.refreshAccount()
        }
    }

    fun downloadReceipt() {
        // With no account id, the method returns before loading starts, so the UI sees nothing
        // happen.
        val accountId = accountRepo.badgeState.value?.accountId ?: return
        // isSmartpayAutoTopup is a nullable Boolean, so both null and false select "Checkout".
        val type = if (data.isSmartpayAutoTopup == true) "AutoTopUp" else "Checkout"

        viewModelScope.launch {
            setLoading(true)
            val response = walletRepo.downloadReceipt(accountId, referenceId, type)
            // A successful response with a null body writes no file and reports no error.
            if (response is Either.Value && response.value != null) {
                val receiptResponse = response.value
                val inputStream = receiptResponse.byteStream()
                val filename = formatReceiptDate(data.createdAt)
                saveReceiptFile(inputStream, filename)
            }
            if (response is Either.Failure) handleError(response.error)
            setLoading(false)
        }
    }

    /**
     * The parameter shadows the saved data property. It only picks the endpoint; the id still
     * comes from saved state.
     */
    fun resendReceipt(data: CheckoutReceiptOrderResponse) {
        if (data.isSmartpayAutoTopup == true) {
            resendAutoTopupReceipt()
            return
        }

        viewModelScope.launch {
            setLoading(true)
            val response = walletRepo.resendCheckoutOrder(referenceId)
            if (response is Either.Value) {
                _resendEmailFlow.emit(response.value.email)
            }
            if (response is Either.Failure) {
                _resendEmailFlow.emit(null)
            }
            setLoading(false)
        }
    }

    private fun resendAutoTopupReceipt() {
        viewModelScope.launch {
            setLoading(true)
            when (val response = walletRepo.resendAutoTopupOrder(referenceId)) {
                is Either.Value -> _resendEmailFlow.emit(response.value.email)
                is Either.Failure -> _resendEmailFlow.emit(null)
            }
            setLoading(false)
        }
    }

    /**
     * This suspends until DocumentStorage has written the stream; downloadReceipt calls it inside
     * its coroutine.
     */
    suspend fun saveReceiptFile(inputStream: InputStream, filename: String) {
        documentStorage.saveDocument(inputStream, filename)
    }

    fun formatReceiptDate(date: Date?) = documentStorage.buildReceiptFileName(date)
}
