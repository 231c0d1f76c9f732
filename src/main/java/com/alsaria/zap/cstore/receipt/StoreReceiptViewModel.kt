/*
 * Drives a store receipt screen. It holds the current receipt item, reloads its store order on a
 * timer while the receipt is pending, and loads the order's timeline and transaction id. It also
 * downloads, saves and emails the receipt PDF. Receipt and timeline data reach the view through
 * LiveData, and one-off events go through shared flows. Call loadReceipt before anything else,
 * because polling reads the storeReceipt field, and savePdfToFile reads the stream that a
 * successful downloadReceipt stores.
 */
package com.alsaria.zap.cstore.receipt

import android.os.ParcelFileDescriptor
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either.Failure
import com.alsaria.zap.model.Either.Value
import com.alsaria.zap.repo.AccountRepository
import repository.TransactionsRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.tickerFlow
import app.featureflags.FeatureFlag
import my.setel.client.model.payments.TimelineTransactionDto
import base.BaseViewModel
import java.io.InputStream
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class StoreReceiptViewModel @Inject constructor(
    val accountRepo: AccountRepository,
    private val transactionRepo: TransactionsRepository,
    private val walletRepo: WalletRepository,
    featureManager: FeatureManager,
) : BaseViewModel() {

    /**
     * The latest receipt. The polling callback reads this field on every tick, so each reload
     * starts from the most recently updated copy.
     */
    private lateinit var storeReceipt: PaymentReceiptItem
    lateinit var pdfInputStream: InputStream
    /**
     * Holds the ticker started in loadReceipt. It is cancelled when an update is no longer
     * pending, when polling restarts, or in onCleared.
     */
    private var pollingJob: Job? = null
    var transactionId: String? = null

    val receiptLiveData = MutableLiveData<PaymentReceiptItem>()

    val transactionsLiveData = MutableLiveData<List<TimelineTransactionDto>>()
    /**
     * Collects every timeline batch ever loaded, while transactionsLiveData carries only the most
     * recent batch.
     */
    val transactions = mutableListOf<TimelineTransactionDto>()

    /**
     * These shared flows have no replay, so an event emitted while nothing is collecting is not
     * delivered later.
     */
    private val _refreshFlow = MutableSharedFlow<Unit>()
    val refreshFlow: SharedFlow<Unit> = _refreshFlow.asSharedFlow()

    private val _statusFlow = MutableSharedFlow<Boolean>()
    val statusFlow = _statusFlow.asSharedFlow()

    private val _emailFlow = MutableSharedFlow<String?>()
    val emailFlow = _emailFlow.asSharedFlow()

    private val _loadingFlow = MutableSharedFlow<Boolean>()
    /**
     * Emits only after both sources have produced a value. Its first element comes from
     * refreshStatus (account.isEnabled), not from setLoading.
     */
    val combinedState = _loadingFlow.combine(
        featureManager.observeFeatureValue(FeatureFlag.AutoAssistanceFeature),
    ) { isLoading, showAutoAssistanceBadge ->
        Pair(isLoading, showAutoAssistanceBadge)
    }

    private fun loadStoreOrder(storeReceipt: PaymentReceiptItem) {
        // A receipt without an orderId loads nothing.
        val orderId = storeReceipt.orderId ?: return

        viewModelScope.launch {
            setLoading(true)
            when (val result = accountRepo.getStoreOrder(orderId)) {
                is Value -> {
                    // copy keeps the other receipt fields and replaces only storeOrder, and
                    // updateReceipt may then stop polling.
                    updateReceipt(storeReceipt.copy(storeOrder = result.value))
                }

                is Failure -> handleError(result.error)
            }
            setLoading(false)
        }
    }

    private fun updateReceipt(receipt: PaymentReceiptItem) {
        storeReceipt = receipt

        if (!receipt.isPending) {
            pollingJob?.cancel()
        }

        receiptLiveData.value = storeReceipt
    }

    private fun loadOrderReceipt(orderId: String) {
        viewModelScope.launch {
            // Runs in its own coroutine so the timeline load does not wait on it. Only the first
            // emission of the transaction flow is used.
            transactionId = transactionRepo.observeTransaction(orderId).firstOrNull()?.id
        }
        viewModelScope.launch {
            setLoading(true)
            when (val result = transactionRepo.loadTimeline(orderId)) {
                is Value -> {
                    val data = result.value
                    transactions.addAll(data)
                    transactionsLiveData.value = data
                }
                is Failure -> handleError(result.error)
            }
            setLoading(false)
        }
    }

    fun loadReceipt(storeReceipt: PaymentReceiptItem) {
        // Only the first call adopts the argument. Later calls keep the stored receipt, which may
        // already hold a newer storeOrder.
        if (!this::storeReceipt.isInitialized) {
            this.storeReceipt = storeReceipt
            updateReceipt(storeReceipt)
        }

        // Keep reloading the store order while the receipt is still pending
        if (this.storeReceipt.isPending) {
            // Cancelling first ensures only one ticker runs when loadReceipt is called again.
            pollingJob?.cancel()
            pollingJob = tickerFlow((30).seconds, initialDelay = 5.seconds)
                .onEach { loadStoreOrder(this.storeReceipt) }
                .launchIn(viewModelScope)
        }

        // Uses the parameter, not the field, so the timeline follows the orderId just passed in.
        storeReceipt.orderId?.let { loadOrderReceipt(it) }
    }

    fun loadByOrderId(orderId: String) {
        loadOrderReceipt(orderId)
    }

    fun loadLoyaltyTransaction(loyaltyTransactionId: String) {
        viewModelScope.launch {
            setLoading(true)
            when (val result = accountRepo.getLoyaltyTransaction(loyaltyTransactionId)) {
                is Value -> {
                    // The loaded transaction itself is not kept. Success only signals collectors
                    // to refresh.
                    _refreshFlow.emit(Unit)
                }

                is Failure -> handleError(result.error)
            }
            setLoading(false)
        }
    }

    fun savePdfToFile(parcelFileDescriptor: ParcelFileDescriptor) {
        // Runs on the IO dispatcher because the copy is blocking file I/O.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val fos = ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptor)
                fos.use {
                    // readBytes loads the whole PDF into memory before writing it.
                    pdfInputStream.use { input -> fos.write(input.readBytes()) }
                }
                // Both streams are closed on every path; a write failure only goes to the crash
                // reporter.
            } catch (ex: Exception) {
                CrashReporter.logException(ex)
            }
        }
    }

    fun resendReceipt(orderId: String) {
        viewModelScope.launch {
            setLoading(true)
            when (val result = walletRepo.resendReceiptStatus(orderId)) {
                is Value -> {
                    _emailFlow.emit(result.value.email)
                }

                is Failure -> {
                    // Emitting null tells collectors the resend failed before the error is
                    // handled.
                    _emailFlow.emit(null)
                    handleError(result.error)
                }
            }
            setLoading(false)
        }
    }

    override fun onCleared() {
        pollingJob?.cancel()
        super.onCleared()
    }

    fun refreshStatus() {
        viewModelScope.launch {
            // Prefers the cached account and fetches from the network only when none is stored
            // locally.
            val account = accountRepo.getLocalAccount() ?: accountRepo.fetchAccount()
            _loadingFlow.emit(account.isEnabled)
        }
    }

    fun downloadReceipt(type: String, orderId: String) {
        // With no account loaded yet, nothing is requested and no loading state is shown.
        val accountId = accountRepo.accountLiveData.value?.id ?: return

        viewModelScope.launch {
            setLoading(true)
            when (val result = walletRepo.downloadReceiptPdf(accountId, orderId, type)) {
                is Value -> {
                    // Stored for a later savePdfToFile call. A true status tells the view the PDF
                    // is ready to save.
                    pdfInputStream = result.value.byteStream()
                    _statusFlow.emit(true)
                }

                is Failure -> handleError(result.error)
            }
            setLoading(false)
        }
    }
}
