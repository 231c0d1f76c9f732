/*
 * Backs a receipt screen for an OPT payment, reading the receipt response and its reference id
 * from saved state. It exposes state as flows and LiveData: the order id, the loyalty transaction,
 * the timeline, the result of a receipt resend and the stored documents. Network actions run in
 * viewModelScope and call setLoading(true) before the repository call and setLoading(false) after
 * the result is handled. Failures go to handleError.
 */
package com.alsaria.zap.payments.opt

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import app.documents.DocumentStorage
import app.featureflags.FeatureFlag
import app.model.LoyaltyTransaction

import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.toLoyaltyTransactionModel
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.usecase.download.DocumentFile
import com.alsaria.zap.utils.savedStateValue

import base.BaseViewModel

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

import my.setel.client.model.payments.OPTReceiptResponse
import my.setel.client.model.payments.TimelineTransactionDto

import repository.LoyaltyRepository
import repository.TransactionsRepository

class OptReceiptViewModel
@Inject
constructor(
    private val transactionRepo: TransactionsRepository,
    private val accountRepo: AccountRepository,
    private val loyaltyRepo: LoyaltyRepository,
    private val walletRepo: WalletRepository,
    featureManager: FeatureManager,
    handle: SavedStateHandle,
    private val documentsDir: File,
) : BaseViewModel() {
    // Both values come from the SavedStateHandle, so they must be present in the screen's
    // arguments. createdAt from data names every downloaded receipt file.
    private val data: OPTReceiptResponse by handle.savedStateValue()
    private val referenceId: String by handle.savedStateValue()

    private val documentStorage = DocumentStorage(documentsDir)

    val timelineLiveData = MutableLiveData<List<TimelineTransactionDto>>()

    // Pairs the account's email-verified flag with the verification feature flag value.
    val loadingState: StateFlow<Pair<Boolean, String?>> =
        combine(
            accountRepo.badgeFlow.map { it?.emailVerified ?: false },
            featureManager.observeString(FeatureFlag.PaymentResendTransactionDetailsVerifyEmailVerification),
        ) { emailVerified, verifyEmail ->
            emailVerified to verifyEmail
        }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false to null)

    // Has no replay, so an email emitted while nothing collects is dropped. A null emission means
    // the resend failed.
    private val _resendEmail = MutableSharedFlow<String?>()
    val resendEmail = _resendEmail.asSharedFlow()

    private val _loyaltyTransactionState = MutableStateFlow<LoyaltyTransaction?>(null)
    val loyaltyTransactionState: StateFlow<LoyaltyTransaction?> = _loyaltyTransactionState.asStateFlow()

    // Watches the transaction for the saved referenceId, not the referenceId parameters of the
    // methods below. replace removes every "f_", so "f_ab12" becomes "ab12". The value is null
    // until a transaction with an id arrives.
    val orderId: StateFlow<String?> = transactionRepo.observeOrderTransactions(referenceId)
        .map { it?.id?.replace("f_", "") }
        .stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = null)

    // Each read returns the storage's own flow, so collectors see documents as they are saved.
    val documentFiles: SharedFlow<DocumentFile>
        get() = documentStorage.documents

    suspend fun saveReceiptFile(inputStream: InputStream, filename: String) {
        documentStorage.saveDocument(inputStream, filename)
    }


    fun formatReceiptDate(date: Date?): String = documentStorage.buildReceiptFileName(date)

    fun refreshAccount() {
        viewModelScope.launch { accountRepo.refreshAccount() }
    }

    fun downloadReceipt(type: String, referenceId: String) {
        // With no account loaded, this returns at once and the loading state is never set.
        val accountId = accountRepo.badgeState.value?.accountId ?: return
        viewModelScope.launch {
            setLoading(true)
            // A successful but null body saves nothing. The file name comes from the receipt's
            // createdAt, whatever referenceId or type is passed.
            when (val result = walletRepo.downloadReceipt(accountId, referenceId, type)) {
                is Either.Value -> result.value?.let { saveReceiptFile(it.byteStream(), filename = formatReceiptDate(data.createdAt)) }
                is Either.Failure -> handleError(result.error)
            }
            setLoading(false)
        }
    }

    fun loadTransaction(id: String) {
        viewModelScope.launch {
            // Only a successful fetch changes the state, and a null transaction sets it back to
            // null. Failures leave the previous value as it was.
            loyaltyRepo.fetchTransaction(id).onValue { transaction ->
                val model = transaction?.toLoyaltyTransactionModel()
                _loyaltyTransactionState.emit(model)
            }
        }
    }

    fun resendPosReceipt(referenceId: String) {
        viewModelScope.launch {
            setLoading(true)
            // A success whose response has no email emits nothing. Only a failure emits null,
            // before the error is handled.
            when (val result = walletRepo.resendPosCdsOrder(referenceId)) {
                is Either.Value -> result.value.email?.let { _resendEmail.emit(it) }
                is Either.Failure -> {
                    _resendEmail.emit(null)
                    handleError(result.error)
                }
            }
            setLoading(false)
        }
    }

    // Follows the same steps as resendPosReceipt but calls resendOPTOrder, and emits into the same
    // resendEmail flow.
    fun resendOptReceipt(it: String) {
        viewModelScope.launch {
            setLoading(true)
            when (val result = walletRepo.resendOPTOrder(it)) {
                is Either.Value -> result.value.email?.let { _resendEmail.emit(it) }
                is Either.Failure -> {
                    _resendEmail.emit(null)
                    handleError(result.error)
                }
            }
            setLoading(false)
        }
    }

    fun loadTimeline(referenceId: String) {
        viewModelScope.launch {
            setLoading(true)
            // On failure the timeline keeps its previous list. On success the LiveData value is
            // replaced in viewModelScope.
            when (val result = transactionRepo.fetchTimeline(transactionId = referenceId)) {
                is Either.Failure -> handleError(result.error)
                is Either.Value -> timelineLiveData.value = result.value
            }
            setLoading(false)
        }
    }
}
