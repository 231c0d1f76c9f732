/*
 * Backs a QR parking receipt screen, keyed by the payment event id restored from saved state; the
 * loyalty, resend, download and timeline actions return early when that id is absent. A successful
 * download stores the PDF stream in pdfInputStream, which saveReceiptFile later copies into a
 * caller-supplied file descriptor, so a download must succeed before a save writes anything.
 * Results reach the UI through LiveData, shared flows and state flows. Failures go to handleError,
 * and each network call sits between setLoading(true) and setLoading(false).
 */
package com.alsaria.zap.parking.offstreet.qrparking

import android.os.ParcelFileDescriptor
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.db.model.PaymentEvent
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.toLoyaltyTransactionModel
import com.alsaria.zap.repo.AccountRepository
import repository.LoyaltyRepository
import repository.TransactionsRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.savedStateValue
import app.model.LoyaltyTransaction
import app.featureflags.FeatureFlag
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.Logger
import my.setel.client.model.payments.TimelineTransactionDto
import base.BaseViewModel

class QRParkingReceiptDetailViewModel @Inject constructor(
    private val transactionRepo: TransactionsRepository,
    private val accountRepo: AccountRepository,
    private val walletRepo: WalletRepository,
    private val loyaltyRepo: LoyaltyRepository,
    private val featureManager: FeatureManager,
    handle: SavedStateHandle,
) : BaseViewModel() {

    private val responsePaymentEvent by handle.savedStateValue<PaymentEvent?>()

    val transactions = MutableLiveData<List<TimelineTransactionDto>>()

    /**
     * Has no replay, so a value emitted while nothing collects receiptData is dropped.
     */
    private val fetchTrigger = MutableSharedFlow<Boolean>()

    private val loadingEvents = MutableSharedFlow<Boolean>()
    val loadingState = loadingEvents.asSharedFlow()

    private val emailEvents = MutableSharedFlow<String?>()
    val emailFlow = emailEvents.asSharedFlow()

    /**
     * Emits only after both fetchTrigger and the flag have produced a value. Example: trigger true
     * and flag false give Pair(true, false), and a later flag change re-emits with the last
     * trigger value.
     */
    val receiptData = combine(
        fetchTrigger,
        featureManager.observeBoolean(FeatureFlag.AutoAssistanceFeature),
        ::Pair
    )

    // Loyalty points
    private val loyaltyTransactionEvents = MutableStateFlow<LoyaltyTransaction?>(null)
    /**
     * Starts as null and changes only when loadLoyaltyTransaction gets a successful result.
     */
    val loyaltyTransaction = loyaltyTransactionEvents.asStateFlow()

    /**
     * Eagerly starts collecting at construction. The state stays null until the observed
     * transaction arrives, and it is also null when that transaction has no referenceId.
     */
    val transactionIdState = transactionRepo.observeTransaction(responsePaymentEvent?.id.orEmpty())
        .map { transaction -> transaction?.referenceId }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Reading this before downloadReceipt succeeds throws; saveReceiptFile catches that exception
     * and logs it.
     */
    lateinit var pdfInputStream: InputStream

    // Loyalty points
    fun loadLoyaltyTransaction() {
        val transactionId = responsePaymentEvent?.id ?: return

        viewModelScope.launch {
            val result = loyaltyRepo.fetchTransaction(transactionId)

            // A failure is ignored and keeps the previous value, while a successful result with a
            // null payload emits null.
            if (result is Either.Value) {
                loyaltyTransactionEvents.emit(
                    result.value?.toLoyaltyTransactionModel()
                )
            }
        }
    }

    fun resendReceipt() {
        val eWalletPaymentTransactionId = responsePaymentEvent?.id ?: return
        viewModelScope.launch {
            setLoading(true)
            val result = walletRepo.resendQRParkingOrder(eWalletPaymentTransactionId)
            // The email is emitted before error handling, so collectors receive null on failure
            // ahead of handleError.
            when (result) {
                is Either.Value -> emailEvents.emit(result.value.email)
                is Either.Failure -> emailEvents.emit(null)
            }

            when (result) {
                is Either.Failure -> {
                    handleError(result.error)
                }

                is Either.Value -> {
                    // No-op
                }
            }
            setLoading(false)
        }
    }

    fun saveReceiptFile(parcelFileDescriptor: ParcelFileDescriptor) {
        // Runs on the IO dispatcher because reading and writing the whole PDF blocks.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val fileOutputStream = ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptor)
                // Reads the whole stream into memory and consumes it, so a second save without a
                // new download writes nothing. Both streams and the descriptor are closed on every
                // path.
                fileOutputStream.use { pdfInputStream.use { input -> fileOutputStream.write(input.readBytes()) } }
            } catch (e: Exception) {
                // Any failure, including an unset pdfInputStream, is only logged and reported, and
                // nothing is surfaced to the UI.
                Logger.d(e, "Error when save parking order")
                CrashReporter.logException(e)
            }
        }
    }

    fun checkPaymentStatus() {
        viewModelScope.launch {
            // Uses the cached badge state when present. Otherwise it asks observeAccountState for
            // the account. Either way receiptData gets the hasMesraId flag.
            val cachedAccount = accountRepo.badgeState.value
            if (cachedAccount != null) {
                fetchTrigger.emit(cachedAccount.hasMesraId)
            } else {
                val account = accountRepo.observeAccountState()
                fetchTrigger.emit(account.hasMesraId)
            }
        }
    }

    fun downloadReceipt() {
        val eWalletPaymentTransactionId = responsePaymentEvent?.id ?: return

        viewModelScope.launch {
            setLoading(true)
            when (val result = walletRepo.downloadQRPaymentReceipt(eWalletPaymentTransactionId)) {
                is Either.Value -> {
                    pdfInputStream = result.value.byteStream()
                    // In this class, only this line emits on loadingEvents, so a true on
                    // loadingState means pdfInputStream now holds a fresh download.
                    loadingEvents.emit(true)
                }

                is Either.Failure -> {
                    handleError(result.error)
                }
            }
            setLoading(false)
        }
    }

    fun loadTransactions() {
        // Without an id nothing loads, and transactions keeps whatever value it had.
        responsePaymentEvent?.id?.let {
            viewModelScope.launch {
                setLoading(true)
                when (val response = transactionRepo.fetchTimeline(transactionId = it)) {
                    is Either.Value -> {
                        // setValue needs the main thread, which holds here because viewModelScope
                        // runs on the main dispatcher.
                        transactions.setValue(response.value)
                    }

                    is Either.Failure -> {
                        handleError(response.error)
                    }
                }
                setLoading(false)
            }
        }
    }
}
