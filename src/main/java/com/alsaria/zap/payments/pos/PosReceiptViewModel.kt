/*
 * Backs a point-of-sale receipt screen. It reads a receipt response and a reference id from saved
 * state and exposes the timeline, loyalty transaction and order transaction id as StateFlows.
 * Resend, download, refresh and load actions run in viewModelScope. The resend, download and
 * timeline actions wrap their repository call between setLoading(true) and setLoading(false).
 * Resend results go out as one-shot events, and downloaded receipts are written through a
 * DocumentStorage rooted at the injected directory.
 */
package com.alsaria.zap.payments.pos

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.toLoyaltyTransactionModel
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.usecase.download.DocumentFile
import com.alsaria.zap.utils.savedStateValue
import app.documents.DocumentStorage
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
import app.model.LoyaltyTransaction
import my.setel.client.model.payments.POSReceiptResponse
import my.setel.client.model.payments.TimelineTransactionDto
import repository.LoyaltyRepository
import repository.TransactionsRepository

class PosReceiptViewModel @Inject constructor(
    private val transactionRepo: TransactionsRepository,
    private val accountRepo: AccountRepository,
    private val loyaltyRepo: LoyaltyRepository,
    private val walletRepo: WalletRepository,
    featureManager: FeatureManager,
    handle: SavedStateHandle,
    private val documentsDir: File,
) : BaseViewModel() {

    private val documentWriter = DocumentStorage(documentsDir)
    /**
     * Both values come from SavedStateHandle through a delegate. referenceId is read while the
     * view model is being built, because transactionIdState needs it, and data.createdOn names
     * downloaded receipts.
     */
    private val data by handle.savedStateValue<POSReceiptResponse>()
    private val referenceId by handle.savedStateValue<String>()

    private val transactionsFlow = MutableStateFlow<List<TimelineTransactionDto>>(emptyList())
    val transactionsState: StateFlow<List<TimelineTransactionDto>> = transactionsFlow.asStateFlow()

    /**
     * Pairs the email-verified flag with the flag's string. A null badge counts as not verified.
     * It starts eagerly as false to null, so the UI has a value before either source emits.
     */
    val paymentState =
        combine(
            accountRepo.badgeFlow.map { it?.emailVerified ?: false },
            featureManager.observeString(FeatureFlag.PaymentResendTransactionDetailsVerifyEmailVerification),
        ) { emailVerified, verificationMessage ->
            emailVerified to verificationMessage
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false to null)

    /**
     * Has no replay or buffer: an emit made with no collector is dropped, and with collectors it
     * suspends until they take it. A string value is the email the receipt went to, and null is a
     * failure.
     */
    private val resendEvents = MutableSharedFlow<String?>()

    val emailEvents = resendEvents.asSharedFlow()

    private val loyaltyTransactionFlow = MutableStateFlow<LoyaltyTransaction?>(null)
    val loyaltyTransactionState: StateFlow<LoyaltyTransaction?> = loyaltyTransactionFlow.asStateFlow()

    /**
     * Maps the order transactions for the saved reference id to their id. The value stays null
     * until a result arrives, and it is null when there is none.
     */
    val transactionIdState: StateFlow<String?> = transactionRepo.observeOrderTransactions(referenceId)
        .map { it?.id }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun loadLoyaltyTransaction(id: String) {
        viewModelScope.launch {
            loyaltyRepo.fetchTransaction(id)
                .onValue {
                    // A null result emits null, which clears any loyalty transaction shown before.
                    loyaltyTransactionFlow.emit(it?.toLoyaltyTransactionModel())
                }
        }
    }
    val documentFiles: SharedFlow<DocumentFile>
        get() = documentWriter.documents

    fun resendReceipt(referenceId: String) {
        viewModelScope.launch {
            setLoading(true)
            walletRepo.resendPOSOrder(referenceId)
                .onValue {
                    // A success without an email emits nothing, so the UI receives no event at
                    // all.
                    it.email?.let { resendEvents.emit(it) }
                }
                .onFailure {
                    // null tells the UI that the resend failed
                    resendEvents.emit(null)
                }
            setLoading(false)
        }
    }

    /**
     * This is a suspend function, so callers need a coroutine. downloadReceipt calls it inside its
     * launch, before loading is cleared.
     */
    suspend fun saveDocument(inputStream: InputStream, filename: String) {
        documentWriter.saveDocument(inputStream, filename)
    }

    fun formatFileName(date: Date?): String = documentWriter.buildReceiptFileName(date)

    fun refreshAccount() {
        viewModelScope.launch {
            accountRepo.refreshAccount()
        }
    }
    fun downloadReceipt(type: String, referenceId: String) {
        // When the badge state has no account id, nothing runs and no loading is shown.
        accountRepo.badgeState.value?.accountId?.let {
            viewModelScope.launch {
                setLoading(true)
                walletRepo.downloadReceipt(it, referenceId, type)
                    .onValue {
                        // A null body skips saving. The file name comes from the saved receipt's
                        // createdOn, not from the downloaded body.
                        it?.let { body -> saveDocument(filename = formatFileName(data.createdOn), inputStream = body.byteStream()) }
                    }
                    .onFailure {
                        handleError(it)
                    }
                setLoading(false)
            }
        }
    }

    /**
     * Uses the passed referenceId, not the saved one. On success the whole list is replaced. On
     * failure the previous list is kept.
     */
    fun loadTransactions(referenceId: String) {
        viewModelScope.launch {
            setLoading(true)
            transactionRepo.fetchTimeline(transactionId = referenceId)
                .onValue {
                    transactionsFlow.value = it
                }
                .onFailure {
                    handleError(it)
                }
            setLoading(false)
        }
    }
}
