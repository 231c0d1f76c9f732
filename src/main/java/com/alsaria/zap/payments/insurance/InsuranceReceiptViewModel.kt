/*
 * Backs an insurance receipt screen by downloading a receipt through the wallet repository,
 * keeping its byte stream, and later copying that stream into a file descriptor the UI supplies.
 * It also resends the receipt by email, loads timeline transactions and a loyalty transaction, and
 * exposes badge eligibility paired with a feature flag. Results leave through shared flows, state
 * flows and LiveData, while the network calls toggle the inherited loading state. saveReceipt
 * relies on downloadReceipt having succeeded first, because pdfInputStream is assigned only there.
 */
package com.alsaria.zap.payments.insurance

import android.os.ParcelFileDescriptor
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import logging.Logger
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.toLoyaltyTransactionModel
import com.alsaria.zap.repo.AccountRepository
import repository.TransactionsRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.savedString
import app.featureflags.FeatureFlag
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import my.setel.client.model.payments.TimelineTransactionDto
import qh.LoyaltyTransactionModel
import base.BaseViewModel

class InsuranceReceiptViewModel @Inject constructor(
    private val transactionRepo: TransactionsRepository,
    private val accountRepo: AccountRepository,
    private val walletRepo: WalletRepository,
    private val featureManager: FeatureManager,
    handle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * Assigned only by a successful downloadReceipt; reading it earlier throws
     * UninitializedPropertyAccessException, which saveReceipt's catch logs and reports.
     */
    lateinit var pdfInputStream: InputStream
    /**
     * Read from the saved state through savedString and used to observe the stored transaction
     * below.
     */
    private val referenceId: String by handle.savedString()

    val transactions = MutableLiveData<List<TimelineTransactionDto>>()
    private val isEligibleFlow = accountRepo.badgeState.map { it?.isEligible() ?: false }
    /**
     * Pairs eligibility (false when the badge state is null) with the flag value; emits once both
     * sources have emitted, then again whenever either changes.
     */
    val eligibilityFlow: Flow<Pair<Boolean, String?>> =
        isEligibleFlow.combine(featureManager.isEnabled(FeatureFlag.AutoAssistanceFeature), ::Pair)
    /**
     * No replay, so an emission made while nothing collects is dropped.
     */
    private val downloadSuccess = MutableSharedFlow<Boolean>()
    val downloadSuccessFlow = downloadSuccess.asSharedFlow()

    private val sentEmail = MutableSharedFlow<String?>()
    val sentEmailFlow = sentEmail.asSharedFlow()
    private val loyaltyTransactionState = MutableStateFlow<LoyaltyTransactionModel?>(null)
    val loyaltyTransactionFlow = loyaltyTransactionState.asStateFlow()

    /**
     * Started eagerly, so collection begins at construction and the value stays null until the
     * repository yields a transaction.
     */
    val transactionIdFlow: StateFlow<String?> = transactionRepo
        .observeTransaction(referenceId).map { it?.transactionId() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun getAccountId(): String? = accountRepo.currentAccount().value?.id()

    fun loadLoyaltyTransaction(id: String) {
        viewModelScope.launch {
            when (val result = accountRepo.fetchLoyaltyTransaction(id)) {
                is Either.Value -> loyaltyTransactionState.emit(result.value.toLoyaltyTransactionModel())
                else -> Unit
            }
        }
    }

    fun saveReceipt(parcelFileDescriptor: ParcelFileDescriptor) {
        // Runs on IO because the whole PDF is read into memory with readBytes and then written
        // out.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val fileOutputStream = ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptor)
                // use closes both streams, and closing the AutoCloseOutputStream also closes the
                // descriptor; the input stream is consumed, so a second save needs a fresh
                // download.
                fileOutputStream.use { pdfInputStream.use { input -> fileOutputStream.write(input.readBytes()) } }
            } catch (e: Exception) {
                Logger.e(e, "Error when save the transaction")
                CrashReporter.report(e)
            }
        }
    }

    fun resendReceiptStatus(referenceId: String) {
        viewModelScope.launch {
            setLoading(true)
            val response = walletRepo.resendReceipt(referenceId)
            if (response is Either.Value) {
                // Collectors get the returned email here and null on failure, so null marks a
                // failed resend.
                sentEmail.emit(response.value.email)
            }
            if (response is Either.Failure) {
                val error = response.error
                sentEmail.emit(null)
                handleError(error)
            }
            setLoading(false)
        }
    }

    fun refreshAccount() {
        viewModelScope.launch {
            accountRepo.fetchAccount()
        }
    }

    fun downloadReceipt(type: String, referenceId: String) {
        // Without a current account id the call returns before launching, so no loading state or
        // success event occurs.
        val accountId = accountRepo.currentAccount().value?.id() ?: return
        viewModelScope.launch {
            setLoading(true)
            val response = walletRepo.fetchReceipt(accountId, referenceId, type)
            if (response is Either.Value) {
                // Stored unread; saveReceipt consumes it when the user picks a destination.
                pdfInputStream = response.value.byteStream()
                downloadSuccess.emit(true)
            }
            if (response is Either.Failure) {
                val error = response.error
                handleError(error)
            }
            setLoading(false)
        }
    }

    fun loadTransactions(referenceId: String) {
        viewModelScope.launch {
            setLoading(true)
            val response = transactionRepo.fetchTransactions(referenceId)
            if (response is Either.Value) {
                // Direct value assignment works because viewModelScope runs on the main
                // dispatcher.
                transactions.value = response.value
            }
            if (response is Either.Failure) {
                handleError(response.error)
            }
            setLoading(false)
        }
    }
}
