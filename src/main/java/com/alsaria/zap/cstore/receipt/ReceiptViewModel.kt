/*
 * Backs a store-order receipt screen. A receipt passed to loadStoreReceipt is kept and, while its
 * charge is successful, re-fetched from the store-order repository on a timer, with each result
 * published through storeReceiptLiveData. Order details are loaded in parallel: the first matching
 * transaction's id becomes the receipt id, and the timeline list goes to transactionsLiveData.
 * Other actions report back through flows that the screen collects: emailing the receipt again,
 * downloading it to documentsDir, and submitting a rating. Feature-flag values are combined with
 * account and feedback state into StateFlows.
 */
package com.alsaria.zap.cstore.receipt

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.documents.DocumentStorage
import app.featureflags.FeatureFlag
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.CafeMesraEvent
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.usecase.download.DocumentFile
import com.alsaria.zap.utils.timerFlow
import base.BaseViewModel
import java.io.File
import java.io.InputStream
import java.util.Date
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import my.setel.client.model.feedbacks.FeedbackTopicEnum
import my.setel.client.model.orders.EInvoiceInstructionSetting
import my.setel.client.model.payments.TimelineTransactionDto
import repository.FeedbackRepository
import repository.LoyaltyRepository
import repository.StoreOrderRepo
import repository.TransactionsRepository

/**
 * documentsDir is only used as the root of the DocumentStorage that names and stores downloaded
 * receipts.
 */
class ReceiptViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val storeOrderRepo: StoreOrderRepo,
    private val loyaltyRepo: LoyaltyRepository,
    private val transactionRepo: TransactionsRepository,
    private val walletRepo: WalletRepository,
    featureManager: FeatureManager,
    private val analyticManager: AnalyticManager,
    private val feedbacksRepo: FeedbackRepository,
    private val documentsDir: File
) : BaseViewModel() {

    private val _storeReceiptLiveData = MutableLiveData<StoreReceiptDto>()
    private val _transactionsLiveData = MutableLiveData<List<TimelineTransactionDto>>()

    /**
     * Set on the first loadStoreReceipt call and replaced by each successful refresh, so timer
     * ticks always refresh the newest copy.
     */
    private var _storeReceipt: StoreReceiptDto? = null
    /**
     * The auto-refresh timer. It is cancelled before a restart, when a refreshed receipt shows an
     * unsuccessful charge, and in onCleared.
     */
    private var receiptJob: Job? = null
    private var receiptId: String? = null

    /**
     * Each successful timeline fetch appends to this list, while transactionsLiveData only ever
     * holds the latest batch.
     */
    val transactions: MutableList<TimelineTransactionDto> = mutableListOf()
    /**
     * Has no replay or buffer, so an emit made while nothing is collecting is dropped rather than
     * delivered later.
     */
    private val refreshEvents = MutableSharedFlow<Unit>()
    private val _refreshEventsFlow = refreshEvents.asSharedFlow()

    /**
     * A null emission means the resend failed, so collectors can tell it apart from a success
     * carrying an address.
     */
    private val emailSent = MutableSharedFlow<String?>()
    private val _emailSentFlow = emailSent.asSharedFlow()
    /**
     * Is true only when a badge exists and its emailVerified is true; a null badge maps to false.
     */
    private val emailVerifiedFlow = accountRepo.badgeFlow.map { (it?.emailVerified == true) }
    /**
     * Shared eagerly, so getOrderStatus has a value at once: false paired with null until the
     * badge flow and the flag emit.
     */
    private val orderStatus = emailVerifiedFlow.combine(
        featureManager.observeString(FeatureFlag.PaymentResendTransactionDetailsVerifyEmailVerification)
    ) { isEmailVerified, status ->
        isEmailVerified to status
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false to null)
    /**
     * The flag fallback is null, and null is filtered out, so collectors see nothing until a real
     * setting arrives.
     */
    private val eInvoiceInstructions = featureManager.observeValue(
        FeatureFlag.RetailFuelOrderEinvoicingInstruction, fallback = null,
        EInvoiceInstructionSetting::class.java
    ).filterNotNull()
    /**
     * Stays -1 until setRating is called; submitFeedback sends whatever value is current.
     */
    private var rating: Int = -1
    /**
     * Null means the feedback state is not known yet; loadFeedbackStatus or a successful submit
     * sets it.
     */
    private val hasFeedbacks = MutableStateFlow<Boolean?>(null)

    /**
     * The upstream is kept alive for 5 seconds after the last collector leaves, and it starts from
     * null paired with false.
     */
    private val feedbackVisibility = hasFeedbacks.combine(
        featureManager.observeBoolean(FeatureFlag.CafeMesraFeedbackRating)
    ) { hasFeedbacks, enabled -> hasFeedbacks to enabled }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null to false)
    /**
     * Unlike eInvoiceInstructions this is not filtered, so collectors may receive null.
     */
    private val multilingualText = featureManager.observeValue(
        FeatureFlag.CafeMesraEInvoiceBanner,
        null,
        MultilingualText::class.java
    )

    private val documentSaver = DocumentStorage(documentsDir)

    val storeReceiptLiveData: MutableLiveData<StoreReceiptDto>
        get() = _storeReceiptLiveData

    fun getEInvoiceInstructions() = eInvoiceInstructions

    fun getOrderStatus(): StateFlow<Pair<Boolean, String?>> = orderStatus

    val refreshEventsFlow get() = _refreshEventsFlow

    val documentFiles: SharedFlow<DocumentFile> get() = documentSaver.documents

    val emailSentFlow: SharedFlow<String?> get() = _emailSentFlow

    val transactionsLiveData: MutableLiveData<List<TimelineTransactionDto>>
        get() = _transactionsLiveData

    fun getFeedbackVisibility(): StateFlow<Pair<Boolean?, Boolean>> {
        return feedbackVisibility
    }

    /**
     * Any receipt, including one from a refresh, can stop the timer here, and observers get every
     * applied receipt.
     */
    private fun applyStoreReceipt(receipt: StoreReceiptDto) {
        _storeReceipt = receipt
        if (!_storeReceipt!!.isSuccessfulCharge) {
            // stop auto refresh if the charge is not successful
            receiptJob?.cancel()
        }
        _storeReceiptLiveData.value = _storeReceipt!!
    }

    /**
     * Does nothing without an orderId. On success, only the receipt field of the given item is
     * replaced, and the loading flag wraps the request.
     */
    private fun refreshStoreOrder(item: StoreReceiptDto) {
        val storeOrderId = item.orderId ?: return

        viewModelScope.launch {
            setLoading(true)
            when (val result = storeOrderRepo.readStoreOrder(storeOrderId)) {
                is Either.Value -> {
                    applyStoreReceipt(
                        item.copy(
                            receipt = result.value
                        )
                    )
                }
                is Either.Failure -> {
                    handleError(result.error)
                }
            }
            setLoading(false)
        }
    }

    /**
     * Only the first call adopts the passed receipt; later calls keep the stored one but still
     * restart the timer and load details for the argument's orderId.
     */
    fun loadStoreReceipt(receipt: StoreReceiptDto) {
        if (_storeReceipt == null) {
            _storeReceipt = receipt
            applyStoreReceipt(receipt)
        }

        if (_storeReceipt!!.isSuccessfulCharge) {
            receiptJob?.cancel()
            receiptJob =
                timerFlow(
                    executeInTotal = 30.seconds,
                    interval = 5.seconds
                )
                    .onEach {
                        // Reads the field at tick time, not the receipt passed in, so each tick
                        // builds on the latest refresh.
                        refreshStoreOrder(_storeReceipt!!)
                    }
                    .launchIn(viewModelScope)
        }

        // Taken from the argument, not from the stored receipt.
        val orderId = receipt.orderId ?: return
        loadOrderDetails(orderId)
    }

    /**
     * Shows no loading indicator; any non-empty feedback list counts as having feedback.
     */
    fun loadFeedbackStatus(orderId: String) {
        viewModelScope.launch {
            when (val result = feedbacksRepo.getUserFeedbacks(orderId)) {
                is Either.Value -> {
                    hasFeedbacks.value = result.value.isNotEmpty()
                }
                is Either.Failure -> {
                    handleError(result.error)
                }
            }
        }
    }

    /**
     * Loads the transaction and timeline without a store receipt and without starting the timer.
     */
    fun loadOrderReceipt(orderId: String) {
        loadOrderDetails(orderId)
    }

    /**
     * The fetched transaction is discarded; success only signals refreshEventsFlow, which drops
     * the signal if nothing is collecting.
     */
    fun loadLoyaltyTransaction(loyaltyTransactionId: String) {
        viewModelScope.launch {
            setLoading(true)
            when (val result = loyaltyRepo.fetchTransaction(loyaltyTransactionId)) {
                is Either.Value -> {
                    refreshEvents.emit(Unit)
                }
                is Either.Failure -> {
                    handleError(result.error)
                }
            }
            setLoading(false)
        }
    }

    /**
     * Two coroutines run at the same time, so the receipt id may be set before or after the
     * timeline arrives, and only the timeline request drives the loading flag.
     */
    private fun loadOrderDetails(orderId: String) {
        viewModelScope.launch {
            // first() takes one snapshot of the observed transactions; a null transaction sets the
            // receipt id to null.
            val transaction = transactionRepo.observeOrderTransactions(orderId).first()
            // receipt id is the transaction id without its "f_" prefix
            setReceiptId(transaction?.id?.replace("f_", ""))
        }

        viewModelScope.launch {
            setLoading(true)
            when (val result = transactionRepo.fetchTimeline(orderId)) {
                is Either.Value -> {
                    transactions.addAll(result.value)
                    _transactionsLiveData.value = result.value
                }
                is Either.Failure -> {
                    handleError(result.error)
                }
            }
            setLoading(false)
        }
    }

    /**
     * Loading is cleared after either branch, and failures both emit null and go to handleError.
     */
    fun resendReceipt(orderId: String) {
        viewModelScope.launch {
            setLoading(true)
            when (val result = walletRepo.resendStoreOrder(orderId)) {
                is Either.Value -> {
                    emailSent.emit(result.value.email)
                }
                is Either.Failure -> {
                    emailSent.emit(null)
                    handleError(result.error)
                }
            }
            setLoading(false)
        }
    }

    /**
     * Public, so a value set here can be overwritten by a later loadOrderDetails.
     */
    fun setReceiptId(receiptId: String?) {
        this.receiptId = receiptId
    }

    fun getReceiptId(): String? {
        return receiptId
    }

    /**
     * Stops the timer before the base class clean-up runs.
     */
    override fun onCleared() {
        receiptJob?.cancel()
        super.onCleared()
    }

    /**
     * Fire-and-forget: the refresh result is not read here.
     */
    fun refreshAccount() {
        viewModelScope.launch { accountRepo.refreshAccount() }
    }

    /**
     * Returns silently, with no loading shown, when there is no badge state or it has no
     * accountId. A successful response with a null body saves nothing.
     */
    fun downloadReceipt(type: String, orderId: String, date: Date?) {
        (accountRepo.badgeState.value ?: return)
            .accountId?.let { accountId ->

                viewModelScope.launch {
                    setLoading(true)

                    when (val either = walletRepo.downloadReceipt(accountId, orderId, type)) {
                        is Either.Value -> {
                            val value = either.value
                            // The file name comes from DocumentStorage, which also receives a null
                            // date as-is.
                            val fileName = date.formatDocumentDate()
                            value?.byteStream()?.saveDocument(fileName)
                        }
                        is Either.Failure -> {
                            handleError(either.error)
                        }
                    }
                    setLoading(false)
                }
            }
    }

    /**
     * Member extensions, so these can only be called within this view model's scope.
     */
    suspend fun InputStream.saveDocument(filename: String) {
        documentSaver.saveDocument(this, filename)
    }

    fun Date?.formatDocumentDate(): String {
        return documentSaver.buildReceiptFileName(this)
    }

    fun setRating(rating: Int) {
        this.rating = rating
    }

    /**
     * The analytics event is tracked before the request, so failed submissions are tracked too;
     * only a successful one marks hasFeedbacks as true.
     */
    fun submitFeedback(topic: FeedbackTopicEnum, orderId: String, feedback: String) {
        analyticManager.trackEventModel(CafeMesraEvent.SubmitRating(rating, orderId))
        viewModelScope.launch {
            setLoading(true)
            when (val result = feedbacksRepo.submitFeedback(topic, feedback, rating, orderId)) {
                is Either.Value -> {
                    hasFeedbacks.value = true
                }
                is Either.Failure -> {
                    handleError(result.error)
                }
            }
            setLoading(false)
        }
    }

    /**
     * Exposes the repository itself, so callers can reach its flows directly.
     */
    fun getAccountRepo() = accountRepo
    fun getMultilingualText() = multilingualText
}
