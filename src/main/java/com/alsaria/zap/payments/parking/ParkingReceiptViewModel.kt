/*
 * Backs a parking receipt screen. It loads the transactions and loyalty details for a reference,
 * downloads a receipt PDF and writes it to a file descriptor the caller supplies, resends the
 * receipt by email, and reports account verification together with a feature flag. downloadPdf has
 * to succeed before savePdf, because savePdf reads the stream that downloadPdf keeps in
 * pdfInputStream. Results go out through LiveData, state flows and shared flows without replay, so
 * anything emitted while no one is collecting is lost.
 */
package com.alsaria.zap.payments.parking

import android.os.ParcelFileDescriptor
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import logging.Logger
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.toLoyaltyTransactionModel
import com.alsaria.zap.repo.AccountRepository
import repository.TransactionsRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.savedStateValue
import app.featureflags.FeatureFlag.AutoAssistanceFeature
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import my.setel.client.model.payments.TimelineTransactionDto
import qh.LoyaltyTransactionModel
import base.BaseViewModel
import java.io.InputStream
import javax.inject.Inject
import kotlin.io.readBytes

internal class ParkingReceiptViewModel @Inject constructor(
    private val transactionRepo: TransactionsRepository,
    private val accountRepo: AccountRepository,
    private val walletRepo: WalletRepository,
    private val featureManager: FeatureManager,
    handle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Read only once, to build referenceIdState; the methods below take their own referenceId
     * parameter, which hides this property.
     */
    private val referenceId: String by handle.savedStateValue()

    val transactions = MutableLiveData<List<TimelineTransactionDto>>()

    /**
     * Despite its name, this carries account.isVerified from refreshStatus, not a loading state.
     */
    private val loadingFlags = MutableSharedFlow<Boolean>()
    private val loadingEventsMutable = MutableSharedFlow<Boolean>()
    val loadingEvents = loadingEventsMutable.asSharedFlow()

    private val emailSentMutable = MutableSharedFlow<String?>()
    val emailSent = emailSentMutable.asSharedFlow()

    /**
     * combine emits only after both sources have emitted once, so this stays silent until
     * refreshStatus runs.
     */
    val combinedFlags: Flow<Pair<Boolean, String>> =
        combine(loadingFlags, featureManager.observeFeature(AutoAssistanceFeature.FLAG), ::Pair)

    private val loyaltyTransactionMutable = MutableStateFlow<LoyaltyTransactionModel?>(null)
    val loyaltyTransaction = loyaltyTransactionMutable.asStateFlow()

    lateinit var pdfInputStream: InputStream
    /**
     * Eagerly starts observing at construction; the value is null until the repository emits, and
     * also whenever the observed transaction is null.
     */
    val referenceIdState = transactionRepo.observeTransaction(referenceId)
        .map { it?.referenceId }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Only a success updates loyaltyTransaction; a failure is ignored and the previous value
     * stays.
     */
    fun loadLoyaltyTransaction(id: String) {
        viewModelScope.launch {
            accountRepo.getLoyaltyTransaction(id)
                .onValue { loyaltyTransactionMutable.emit(it.toLoyaltyTransactionModel()) }
        }
    }

    fun savePdf(parcelFileDescriptor: ParcelFileDescriptor) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val fileOutputStream = ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptor)
                // readBytes loads the whole receipt into memory and the stream is then closed, so a
                // second save after one download throws and lands in the catch below; pdfInputStream
                // must be set by a successful downloadPdf first, or this throws and lands there too.
                fileOutputStream.use { pdfInputStream.use { input -> fileOutputStream.write(input.readBytes()) } }
            } catch (e: Exception) {
                // Save errors are only logged and reported to crash reporting; the UI gets no
                // event for them.
                Logger.d(e, "Error when save parking order")
                CrashReporter.recordException(e)
            }
        }
    }

    /**
     * A success emits the email on emailSent. A failure first emits null there and then goes to
     * handleError. setLoading(false) runs in both cases.
     */
    fun resendReceipt(referenceId: String) {
        viewModelScope.launch {
            setLoading(true)
            walletRepo.resendReceipt(referenceId)
                .onValue { emailSentMutable.emit(it.email) }
                .onFailure { emailSentMutable.emit(null) }
                .onFailure { handleError(it) }

            setLoading(false)
        }
    }

    /**
     * Uses the cached account if there is one, otherwise fetches it; any exception from
     * fetchAccount is not caught here.
     */
    fun refreshStatus() {
        viewModelScope.launch {
            val account = accountRepo.getAccount()
            if (account != null) {
                loadingFlags.emit(account.isVerified)
            } else {
                loadingFlags.emit(accountRepo.fetchAccount().isVerified)
            }
        }
    }

    fun downloadPdf(type: String, referenceId: String) {
        // If no account is loaded yet, this returns at once, with no loading state and no error.
        val userId = accountRepo.accountLiveData.value?.userId ?: return
        viewModelScope.launch {
            setLoading(true)
            walletRepo.downloadReceipt(userId, referenceId, type)
                .onValue {
                    // Closes the stream from an earlier download before replacing it, so a
                    // repeated download does not leave the old stream open.
                    if (::pdfInputStream.isInitialized) pdfInputStream.close()
                    pdfInputStream = it.byteStream()
                    // Tells the UI that a PDF is ready to save, for example by opening a file
                    // picker whose result reaches savePdf.
                    loadingEventsMutable.emit(true)
                }
                .onFailure { handleError(it) }

            setLoading(false)
        }
    }

    fun loadTransactions(referenceId: String) {
        viewModelScope.launch {
            setLoading(true)
            transactionRepo.getTransactionsByReference(referenceId)
                .onValue { transactions.value = it }
                .onFailure { handleError(it) }

            setLoading(false)
        }
    }
}
