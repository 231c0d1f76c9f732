/*
 * Backs a receipt screen: it loads timeline and loyalty transactions, resends the receipt by
 * email, and downloads a receipt PDF that the screen writes to a file descriptor it supplies. Each
 * action runs in viewModelScope. Lasting data goes out through state flows and one-off events
 * through shared flows. downloadReceiptPdf must come before savePdf, because it stores the stream
 * that savePdf reads. Eligibility pairs the email-verification status with a feature flag string.
 */
package com.alsaria.zap.payments.aa

import android.os.ParcelFileDescriptor
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.toLoyaltyTransactionModel
import com.alsaria.zap.repo.AccountRepository
import repository.TransactionsRepository
import com.alsaria.zap.repo.WalletRepository
import java.io.InputStream
import javax.inject.Inject
import app.featureflags.FeatureFlag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import my.setel.client.model.payments.TimelineTransactionDto
import app.model.LoyaltyTransaction
import repository.LoyaltyRepository
import base.BaseViewModel

class AutoAssistanceReceiptViewModel @Inject constructor(
    private val transactionRepo: TransactionsRepository,
    private val accountRepo: AccountRepository,
    private val featureManager: FeatureManager,
    private val walletRepo: WalletRepository,
    private val loyaltyRepo: LoyaltyRepository,
) : BaseViewModel() {

    /**
     * Assigned only by a successful downloadReceiptPdf. If savePdf reads it before that, the
     * access throws, and savePdf's catch logs the error.
     */
    private lateinit var pdfInputStream: InputStream

    private val transactionsState = MutableStateFlow<List<TimelineTransactionDto>>(emptyList())
    val transactionsFlow: StateFlow<List<TimelineTransactionDto>> = transactionsState.asStateFlow()

    /**
     * Has no replay, so a value emitted before anyone collects is dropped. combine emits nothing
     * until both this flow and the flag have produced a value, so refreshAutoAssistanceStatus must
     * run while eligibilityFlow is being collected.
     */
    private val receiptStatusEvents = MutableSharedFlow<Boolean>()
    val eligibilityFlow: Flow<Pair<Boolean, String?>> =
        combine(receiptStatusEvents, featureManager.observeString(FeatureFlag.PaymentResendTransactionDetailsVerifyEmailVerification)) { isEnabled, featureFlag ->
            isEnabled to featureFlag
        }

    private val loyaltyTransactionState = MutableStateFlow<LoyaltyTransaction?>(null)
    val loyaltyTransactionFlow: StateFlow<LoyaltyTransaction?> = loyaltyTransactionState.asStateFlow()

    private val pdfSavedEvents = MutableSharedFlow<Unit>()
    val pdfSavedFlow: SharedFlow<Unit> = pdfSavedEvents.asSharedFlow()

    private val emailSentEvents = MutableSharedFlow<String>()
    val emailSentFlow: SharedFlow<String> = emailSentEvents.asSharedFlow()

    /**
     * Returns null when the badge state holds no account.
     */
    fun getSelectedAccountId(): String? = accountRepo.badgeState.value?.accountId

    fun loadLoyaltyTransaction(id: String) {
        viewModelScope.launch {
            when (val result = loyaltyRepo.fetchTransaction(id)) {
                is Either.Value -> {
                    // A success with a null body emits null and clears any earlier transaction. A
                    // failure leaves the state unchanged and reports nothing.
                    loyaltyTransactionState.emit(result.value?.toLoyaltyTransactionModel())
                }
                is Either.Failure -> Unit
            }
        }
    }

    fun savePdf(parcelFileDescriptor: ParcelFileDescriptor) {
        // Runs on the IO dispatcher because it reads the whole PDF into memory and then writes it
        // to the descriptor.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val outputStream = ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptor)
                // The nested use calls close both streams, and closing the AutoCloseOutputStream
                // also closes the descriptor.
                outputStream.use { pdfInputStream.use { input -> outputStream.write(input.readBytes()) } }
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }
        }
    }

    fun resendReceipt(referenceId: String) {
        viewModelScope.launch {
            setLoading(true)
            // A null email is emitted as an empty string.
            when (val result = walletRepo.resendAutoAssistance(referenceId)) {
                is Either.Value -> emailSentEvents.emit(result.value.email.orEmpty())
                is Either.Failure -> handleError(result.error)
            }
            setLoading(false)
        }
    }

    fun refreshAutoAssistanceStatus() {
        viewModelScope.launch {
            val account = accountRepo.badgeState.value
            if (account != null) {
                receiptStatusEvents.emit(account.emailVerified)
            } else {
                // Falls back to fetching the account state. Both a null account and a null
                // emailVerified give false.
                receiptStatusEvents.emit(accountRepo.getAccountState()?.emailVerified == true)
            }
        }
    }

    fun downloadReceiptPdf(referenceId: String, type: String) {
        // With no selected account it returns at once, without showing loading or reporting an
        // error.
        val accountId = accountRepo.badgeState.value?.accountId ?: return
        viewModelScope.launch {
            setLoading(true)
            when (val result = walletRepo.downloadReceipt(accountId, referenceId, type)) {
                // A success without a body stores nothing and emits no event.
                is Either.Value -> result.value?.let { body ->
                    pdfInputStream = body.byteStream()
                    pdfSavedEvents.emit(Unit)
                }
                is Either.Failure -> handleError(result.error)
            }
            setLoading(false)
        }
    }

    fun loadTransactions(referenceId: String) {
        viewModelScope.launch {
            when (val result = transactionRepo.fetchTimeline(transactionId = referenceId)) {
                is Either.Value -> transactionsState.emit(result.value)
                is Either.Failure -> handleError(result.error)
            }
        }
    }
}
