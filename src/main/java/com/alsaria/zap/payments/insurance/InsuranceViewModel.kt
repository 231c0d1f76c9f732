/*
 * Backs an insurance order receipt screen. The order and its reference id live in
 * SavedStateHandle, and state flows combine account data with a feature flag. Each repository call
 * runs in viewModelScope, and most calls raise the loading indicator while they run. Results reach
 * the screen through a StateFlow, a one-shot SharedFlow and LiveData, and downloaded receipts are
 * written through DocumentStorage, whose documents are exposed by getDownloadedFiles.
 */
package com.alsaria.zap.payments.insurance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.documents.DocumentStorage
import app.featureflags.FeatureFlag
import app.model.LoyaltyTransaction
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.toLoyaltyTransactionModel
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.usecase.download.DocumentFile
import com.alsaria.zap.utils.savedStateValue
import base.BaseViewModel
import java.io.InputStream
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import my.setel.client.model.payments.CheckoutReceiptOrderResponse
import my.setel.client.model.payments.TimelineTransactionDto
import repository.LoyaltyRepository
import repository.TransactionsRepository
import java.io.File

class InsuranceViewModel @Inject constructor(
    private val transactionRepo: TransactionsRepository,
    private val accountRepo: AccountRepository,
    private val loyaltyRepo: LoyaltyRepository,
    private val walletRepo: WalletRepository,
    featureManager: FeatureManager,
    handle: SavedStateHandle,
    private val documentsDir: File,
) : BaseViewModel() {

    private val documentStorage = DocumentStorage(documentsDir)
    /**
     * Both values are backed by the saved state handle. referenceId is read while the view model
     * is being constructed, because the transactionIdState initializer uses it, so it has to be in
     * the handle by then. data is read only when a receipt download succeeds.
     */
    private var data: CheckoutReceiptOrderResponse by handle.savedStateValue()
    private var referenceId: String by handle.savedStateValue()
    private val loyaltyTransactions = MutableLiveData<List<TimelineTransactionDto>>()

    // Pairs the account's e-mail verification state with the feature flag value
    val paymentState = combine(
        accountRepo.badgeFlow
            .map { it?.emailVerified ?: false },
        featureManager.observeString(FeatureFlag.PaymentResendTransactionDetailsVerifyEmailVerification),
    ) { isEmailVerified, resendFlag ->
        isEmailVerified to resendFlag
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false to null,
    )

    // Emits the e-mail the receipt was resent to, or null when resending failed
    private val resendEmitter = MutableSharedFlow<String?>()
    /**
     * The flow has no replay, so an emission made while nothing is collecting is lost rather than
     * delivered later.
     */
    val resendEvents = resendEmitter.asSharedFlow()

    /**
     * Stays null until loadLoyaltyTransaction gets a value, and becomes null again if the fetch
     * returns null.
     */
    private val mutableLoyaltyTransaction = MutableStateFlow<LoyaltyTransaction?>(null)
    val loyaltyTransaction = mutableLoyaltyTransaction.asStateFlow()

    fun loadLoyaltyTransaction(id: String) {
        viewModelScope.launch {
            loyaltyRepo.fetchTransaction(id).onValue { v ->
                mutableLoyaltyTransaction.emit(v?.toLoyaltyTransactionModel())
            }
        }
    }

    /**
     * The flow starts eagerly, so observation begins at construction. It holds null until the
     * repository reports an order for the saved referenceId, then holds that order's id.
     */
    val transactionIdState = transactionRepo.observeOrderTransactions(referenceId)
        .map { it?.id }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Returns null when no badge state has been loaded yet.
     */
    fun getCurrentAccountId() = accountRepo.badgeState.value?.accountId

    fun getTransactions(): MutableLiveData<List<TimelineTransactionDto>> = loyaltyTransactions

    fun getDownloadedFiles(): SharedFlow<DocumentFile> = documentStorage.documents

    /**
     * The referenceId parameter shadows the saved-state property. On failure the chain first emits
     * null to resendEvents and then passes the error to handleError, and loading is cleared once
     * both have run.
     */
    fun resendReceiptEmail(referenceId: String) {
        viewModelScope.launch {
            setLoading(true)
            walletRepo.resendInsurance(referenceId)
                .onValue { r -> resendEmitter.emit(r.email) }
                .onFailure { resendEmitter.emit(null) }
                .onFailure { handleError(it) }
            setLoading(false)
        }
    }

    suspend fun saveReceipt(inputStream: InputStream, filename: String) {
        documentStorage.saveDocument(inputStream, filename)
    }

    fun formatDate(date: Date?) = documentStorage.buildReceiptFileName(date)

    fun refreshAccount() {
        viewModelScope.launch {
            accountRepo.refreshAccount()
        }
    }

    fun downloadReceipt(referenceId: String) {
        // If no account id is known, the call does nothing and no loading indicator is shown.
        accountRepo.badgeState.value?.accountId?.let { accountId ->
            viewModelScope.launch {
                setLoading(true)
                walletRepo
                    .downloadReceipt(
                        userId = accountId,
                        referenceId = referenceId,
                        type = "InsuranceOrder",
                    )
                    .onValue { body ->
                        body ?: return@onValue
                        // A null body returns early and saves nothing. Otherwise the file name is
                        // built from the saved order's creation date, not from the date of the
                        // download.
                        val fileName = formatDate(data.createdAt)
                        saveReceipt(body.byteStream(), fileName)
                    }
                    .onFailure { handleError(it) }
                setLoading(false)
            }
        }
    }

    fun loadTransactions(referenceId: String) {
        viewModelScope.launch {
            setLoading(true)
            transactionRepo.fetchTimeline(transactionId = referenceId)
                .onValue { loyaltyTransactions.value = it }
                .onFailure { handleError(it) }
            setLoading(false)
        }
    }
}
