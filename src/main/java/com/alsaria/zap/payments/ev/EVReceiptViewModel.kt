/*
 * Backs an EV charging receipt screen. The session is read by the saved reference id and stored in
 * saved state. After it loads, the payment timeline and dunning check start together, and several
 * source flows are combined into eager UI states for the timeline, receipt actions and loyalty
 * data. A downloaded receipt stream is kept in pdfInputStream and announced through
 * receiptDownloadedEvents; the init collector then writes it to the documents folder, and savePdf
 * can copy it to a file descriptor. Both readers need downloadReceipt to have set the stream
 * first.
 */
package com.alsaria.zap.payments.ev

import com.alsaria.zap.analytics.AnalyticManager
import android.os.ParcelFileDescriptor
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import carbon.CarbonEmissionDetails
import carbon.CarbonEmissionRepository
import com.alsaria.zap.analytics.events.PaymentEvent
import com.alsaria.zap.pelraro.domain.CarbonEmissionServiceType
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.toLoyaltyTransactionModel
import com.alsaria.zap.repo.AccountRepository
import repository.DunningRepository
import com.alsaria.zap.network.services.EvChargingRepository
import repository.TransactionsRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.Quintuple
import com.alsaria.zap.utils.filterNotAuthorized
import com.alsaria.zap.utils.pickCaptureResult
import com.alsaria.zap.utils.savedStateOptionalValue
import com.alsaria.zap.utils.savedStateValue
import dagger.hilt.android.lifecycle.HiltViewModel
import app.documents.DocumentStorage
import com.alsaria.zap.usecase.download.DocumentFile
import app.featureflags.FeatureFlag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.model.LoyaltyTransaction
import repository.LoyaltyRepository
import my.setel.client.model.ev_charging.ReadEvChargingSessionSuccess
import my.setel.client.model.payments.TimelineTransactionDto
import my.setel.client.model.payments.UserDunningResponse
import java.io.File
import java.io.InputStream
import javax.inject.Inject

@HiltViewModel
class EVReceiptViewModel @Inject constructor(
    private val transactionRepo: TransactionsRepository,
    private val accountRepo: AccountRepository,
    private val featureManager: FeatureManager,
    private val walletRepo: WalletRepository,
    handle: SavedStateHandle,
    private val pelraRoRepo: CarbonEmissionRepository,
    private val paymentDunningRepo: DunningRepository,
    private val analyticManager: AnalyticManager,
    private val evChargingRepo: EvChargingRepository,
    private val loyaltyRepo: LoyaltyRepository,
    documentsDir: File,
) : BaseViewModel() {

    /**
     * Carries checkout redirect URLs produced by loadCheckoutRedirect, not reference ids.
     */
    private val _referenceIdEvents = MutableSharedFlow<String>()
    internal val referenceIdEvents = _referenceIdEvents.asSharedFlow()

    private val referenceId: String by handle.savedStateValue()
    private val isFromDeeplink: Boolean? by handle.savedStateOptionalValue()
    /**
     * Set only by a successful downloadReceipt. The init collector and savePdf read it, and
     * reading it before any download throws UninitializedPropertyAccessException.
     */
    internal lateinit var pdfInputStream: InputStream
    /**
     * Stored in saved state. loadSession replaces it with the fetched session, and the receipt
     * file name and loyalty lookup are read from it.
     */
    private var data: ReadEvChargingSessionSuccess by handle.savedStateValue()
    private val isRefundTransaction: Boolean by handle.savedStateValue()

    /**
     * Has no replay. Because combine waits for every source to emit once, dunningPair,
     * timelineUiState and receiptActionsState keep their initial values until checkPaymentStatus
     * emits here.
     */
    private val paymentCheckEvents = MutableSharedFlow<Boolean>()

    /**
     * Pairs the user's email-verified flag with the string value of the resend-details email
     * verification feature flag.
     */
    private val dunningPair: Flow<Pair<Boolean, String?>> = combine(
        paymentCheckEvents,
        featureManager.observeString(FeatureFlag.PaymentResendTransactionDetailsVerifyEmailVerification),
        ::Pair,
    )

    private val _loyaltyTransactionState = MutableStateFlow<LoyaltyTransaction?>(null)
    private val loyaltyTransactionState = _loyaltyTransactionState.asStateFlow()

    private val _receiptDownloadedEvents = MutableSharedFlow<Unit>()
    internal val receiptDownloadedEvents = _receiptDownloadedEvents.asSharedFlow()

    private val documentStorage = DocumentStorage(documentsDir)

    /** Each downloaded receipt once it is written to the documents folder, named by the session's date. */
    internal val pdfFile: SharedFlow<DocumentFile>
        get() = documentStorage.documents

    /**
     * Must come after documentStorage and receiptDownloadedEvents, since property initializers and
     * init blocks run in declaration order. Each download event saves the current stream under a
     * name built from the session's createdAt.
     */
    init {
        viewModelScope.launch {
            receiptDownloadedEvents.collect {
                documentStorage.saveDocument(pdfInputStream, documentStorage.buildReceiptFileName(data.createdAt))
            }
        }
    }

    private val _resendEmailEvents = MutableSharedFlow<String>()
    internal val resendEmailEvents = _resendEmailEvents.asSharedFlow()

    private val _carbonEmissionState = MutableStateFlow<Pair<CarbonEmissionDetails, Float?>?>(null)
    internal val carbonEmissionState = _carbonEmissionState.asStateFlow()

    private val _sessionEvents = MutableSharedFlow<ReadEvChargingSessionSuccess>()
    val sessionEvents = _sessionEvents.asSharedFlow()

    private val timelineState = MutableStateFlow(emptyList<TimelineTransactionDto>())

    private val timelineStateFlow = timelineState.asStateFlow()
    /**
     * Starts from the saved-state flag and is changed afterwards only through
     * setRefundTransaction.
     */
    private val isRefundTransactionState = MutableStateFlow(isRefundTransaction)

    /**
     * Both sources are StateFlows, so combine emits at once and the Pair(false, null) seed is
     * quickly replaced.
     */
    val loyaltyPairState =
        combine(isRefundTransactionState, loyaltyTransactionState, ::Pair)
            .stateIn(viewModelScope, SharingStarted.Eagerly, Pair(false, null))

    /**
     * Holds, in order: the filtered timeline, its capture result from pickCaptureResult, the
     * user's dunning response, the email/flag pair and the dunning feature flag.
     */
    val timelineUiState: StateFlow<Quintuple<List<TimelineTransactionDto>, List<TimelineTransactionDto?>, UserDunningResponse?, Pair<Boolean, String?>, Boolean>> =
        combine(
            timelineState,
            paymentDunningRepo.userDunningStateFlow,
            dunningPair,
            featureManager.observeBoolean(FeatureFlag.Dunning),
        ) { timeline, dunning, dunningPair, dunningFeature ->
            Quintuple(timeline, timeline.pickCaptureResult(), dunning, dunningPair, dunningFeature)
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            Quintuple(emptyList(), emptyList(), null, Pair(false, ""), false),
        )

    internal var isPending = false

    /**
     * Set from the dunning mini app's result; after a paid dunning the screen shows the payment
     * timeline.
     */
    internal var isDunningPaymentSuccess = false

    /** Whether the payment timeline shows every entry; kept here so it survives view recreation. */
    internal var isTimelineExpanded = false

    internal var isInitialized = true
    /**
     * Read once at construction, so it is null if the badge state had no value then.
     */
    val currentUserId = accountRepo.badgeState.value?.accountId
    /**
     * Holds, in order: email verified, a dunning exists, the dunning flag is on, this is a refund,
     * and the user owns the dunning circle. If currentUserId is null and there is no dunning, the
     * last value is true because null == null.
     */
    val receiptActionsState: StateFlow<Quintuple<Boolean, Boolean, Boolean, Boolean, Boolean>> =
        combine(
            dunningPair,
            paymentDunningRepo.userDunningStateFlow,
            featureManager.observeBoolean(FeatureFlag.Dunning),
            isRefundTransactionState,
        ) { dunningPair, dunning, dunningFeature, isRefundTransaction ->
            Quintuple(
                dunningPair.first,
                dunning != null,
                dunningFeature,
                isRefundTransaction,
                currentUserId == dunning?.circleOwnerId,
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            Quintuple(false, false, false, false, false),
        )

    /**
     * Uses the cached badge's emailVerified when a badge exists. Only a null badge falls back to
     * fetching the account state, where a null account or null flag counts as false.
     */
    fun checkPaymentStatus() {
        viewModelScope.launch {
            accountRepo.badgeState.value?.also {
                paymentCheckEvents.emit(it.emailVerified)
            } ?: paymentCheckEvents.emit(accountRepo.getAccountState()?.emailVerified == true)
        }
    }

    /**
     * Does nothing, not even showing loading, when there is no account id. A successful response
     * with a null body skips the download event but still clears loading.
     */
    fun downloadReceipt(referenceId: String, type: String) {
        accountRepo.badgeState.value?.accountId?.also { userId ->
            viewModelScope.launch {
                setLoading(true)

                val pair = walletRepo.downloadReceipt(userId, referenceId, type)
                (pair as? Either.Value)?.also {
                    pdfInputStream = it.value?.byteStream() ?: return@also
                    _receiptDownloadedEvents.emit(Unit)
                }

                (pair as? Either.Failure)?.also {
                    handleError(it.error)
                }
                setLoading(false)
            }
        }
    }

    /**
     * Failures are ignored, so the state keeps its previous value. The amount is passed through
     * unchanged beside the details.
     */
    fun loadCarbonEmission(sessionId: String, amount: Float?) {
        viewModelScope.launch {
            val result = pelraRoRepo.getEmissionDetails(
                sessionId,
                CarbonEmissionServiceType.EV_CHARGING,
            )
            (result as? Either.Value)?.also {
                _carbonEmissionState.emit(it.value to amount)
            }
        }
    }

    /**
     * Both helpers launch their own coroutines and return at once, so awaitAll finishes before the
     * timeline or dunning work is done.
     */
    fun refreshReceipt(referenceId: String) {
        viewModelScope.launch {
            awaitAll(
                async { loadTimeline(referenceId) },
                async { checkDunning(referenceId) },
            )
        }
    }

    internal fun setRefundTransaction(isRefundTransaction: Boolean) {
        isRefundTransactionState.value = isRefundTransaction
    }

    /**
     * Each successful fetch replaces the whole timeline after filterNotAuthorized.
     */
    private fun loadTimeline(referenceId: String) {
        viewModelScope.launch {
            setLoading(true)

            val timeline = transactionRepo.fetchTimeline(transactionId = referenceId)

            (timeline as? Either.Value)?.also {
                timelineState.value = it.value.filterNotAuthorized()
            }

            (timeline as? Either.Failure)?.also {
                handleError(it.error)
            }

            setLoading(false)
        }
    }

    /**
     * The fetched list here drives only the analytics event. The dunning shown on screen comes
     * from paymentDunningRepo.userDunningStateFlow.
     */
    private fun checkDunning(referenceId: String) {
        viewModelScope.launch {
            setLoading(true)

            val pendingPayment = paymentDunningRepo.fetchUserDunnings(referenceId)
            (pendingPayment as? Either.Value)?.also {
                // Fires only when the first entry is non-null and the screen was opened from a
                // deeplink. A missing deeplink flag counts as false.
                if (it.value.firstOrNull() != null && isFromDeeplink == true) {
                    analyticManager.trackEventModel(
                        PaymentEvent.ReceiptDunningAction(
                            PaymentEvent.DunningSource.MINI_APP,
                        ),
                    )
                }
            }

            (pendingPayment as? Either.Failure)?.also {
                handleError(it.error)
            }

            setLoading(false)
        }
    }

    /**
     * Looks up the session by the saved reference id. On success it stores and emits the session
     * before refreshing the timeline and dunning, so later readers of data see the fetched copy.
     */
    internal fun loadSession() {
        viewModelScope.launch {
            setLoading(true)
            val response = evChargingRepo.getEvChargingSession(referenceId)
            (response as? Either.Value)?.also {
                data = it.value
                _sessionEvents.emit(it.value)
                refreshReceipt(referenceId)
            }

            (response as? Either.Failure)?.also {
                handleError(it.error)
            }

            setLoading(false)
        }
    }

    /**
     * The local data shadows the property. This returns early when there is no payment transaction
     * or reference id, and skips the fetch once a loyalty transaction is held. Failures are
     * ignored, and a null result leaves the state null, so a later call fetches again.
     */
    fun loadLoyaltyTransaction() {
        val data = data.paymentTransaction ?: return
        data.referenceId?.also {
            if (_loyaltyTransactionState.value == null) {
                viewModelScope.launch {
                    (loyaltyRepo.fetchTransaction(it) as? Either.Value)?.also { result ->
                        _loyaltyTransactionState.emit(result.value?.toLoyaltyTransactionModel())
                    }
                }
            }
        }
    }

    /**
     * The appended suffix starts with "&", so the redirect URL is expected to carry a query string
     * already.
     */
    internal fun loadCheckoutRedirect(orderId: String) {
        viewModelScope.launch {
            setLoading(true)
            val result = paymentDunningRepo.payDebt(orderId)
            (result as? Either.Value)?.value?.also {
                // append the utm medium to the redirect url
                _referenceIdEvents.emit(it.checkoutSession.redirectUrl + "&utm_medium=mini")
            }

            (result as? Either.Failure)?.also { handleError(it.error) }
            setLoading(false)
        }
    }

    /**
     * Runs on the IO dispatcher. use closes both the descriptor stream and pdfInputStream, so that
     * stream cannot be read again afterwards. Any exception, including one from a missing
     * download, is logged and not shown to the user.
     */
    internal fun savePdf(parcelFileDescriptor: ParcelFileDescriptor) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val fileOutputStream = ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptor)
                fileOutputStream.use { pdfInputStream.use { input -> fileOutputStream.write(input.readBytes()) } }
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }
        }
    }

    /**
     * Emits the email the receipt was resent to, or an empty string when the response has none.
     */
    fun resendReceipt(referenceId: String) {
        viewModelScope.launch {
            setLoading(true)

            val response = walletRepo.resendEVChargingOrder(referenceId)
            (response as? Either.Value)?.also {
                _resendEmailEvents.emit(it.value.email.orEmpty())
            }

            (response as? Either.Failure)?.also { handleError(it.error) }
            setLoading(false)
        }
    }
}
