/*
 * Backs a screen for one EV charging payment, using a reference id, session, refund flag and
 * deeplink flag kept in the SavedStateHandle. loadEvChargingSession replaces the saved session and
 * then starts loading transactions and dunnings side by side. Several StateFlows are started
 * eagerly in viewModelScope and merge transactions, dunning state, email verification, feature
 * flags and the refund flag into tuples for the UI. One-off results such as redirect URLs, resend
 * emails and refreshed sessions go out through SharedFlows. Receipts are downloaded from the
 * wallet and written through DocumentStorage, with file names taken from the saved session's
 * creation date.
 */
package com.alsaria.zap.payments.ev

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import carbon.CarbonEmissionDetails
import carbon.CarbonEmissionRepository
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.PaymentEvent
import com.alsaria.zap.pelraro.domain.CarbonEmissionServiceType
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.launchdarkly.CarbonFootprint
import com.alsaria.zap.model.toLoyaltyTransactionModel
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.usecase.download.DocumentFile
import com.alsaria.zap.utils.Quintuple
import com.alsaria.zap.utils.Sextuple
import com.alsaria.zap.utils.filterNotAuthorized
import com.alsaria.zap.utils.pickCaptureResult
import com.alsaria.zap.utils.savedStateOptionalValue
import com.alsaria.zap.utils.savedStateValue
import app.documents.DocumentStorage
import app.featureflags.FeatureFlag
import app.model.LoyaltyTransaction
import repository.DunningRepository
import repository.EvChargingSessionStore
import repository.LoyaltyRepository
import repository.TransactionsRepository
import my.setel.client.model.ev_charging.ReadEvChargingSessionSuccess
import my.setel.client.model.payments.TimelineTransactionDto
import my.setel.client.model.payments.UserDunningResponse
import java.io.File
import java.io.InputStream
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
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

class EvChargingPaymentViewModel @Inject constructor(
    private val transactionRepo: TransactionsRepository,
    private val accountRepo: AccountRepository,
    private val loyaltyRepo: LoyaltyRepository,
    featureManager: FeatureManager,
    private val walletRepo: WalletRepository,
    handle: SavedStateHandle,
    private val pelraRoRepo: CarbonEmissionRepository,
    private val paymentDunningRepo: DunningRepository,
    private val analyticManager: AnalyticManager,
    private val evChargingRepo: EvChargingSessionStore,
    private val documentsDir: File,
) : BaseViewModel() {
    /**
     * Writes downloaded receipts under documentsDir; its documentsFlow is exposed by
     * getDocumentFiles.
     */
    private val documentStorage = DocumentStorage(documentsDir = documentsDir)

    /**
     * These SharedFlows have no replay, so a value emitted while nothing collects is dropped
     * rather than held for a later collector.
     */
    private val mutableRedirectUrls = MutableSharedFlow<String>()
    private val redirectUrls = mutableRedirectUrls.asSharedFlow()

    /**
     * These four properties are delegated to the SavedStateHandle; isFromDeeplink is the optional
     * one and is only checked with == true, so null counts as false.
     */
    private var referenceId by handle.savedStateValue<String>()
    private var isFromDeeplink by handle.savedStateOptionalValue<Boolean>()
    private var data by handle.savedStateValue<ReadEvChargingSessionSuccess>()
    private var isRefundTransaction by handle.savedStateValue<Boolean>()

    /**
     * Falls back to a default CarbonFootprint when the flag yields null; recordCarbonEmission
     * proceeds only when isShowCarbonTracking is exactly true.
     */
    private val carbonFootprint: CarbonFootprint =
        featureManager.getValue(FeatureFlag.CarbonFootprint, clazz = CarbonFootprint::class.java) ?: CarbonFootprint()

    /**
     * Pairs the badge's emailVerified value (false when there is no badge) with the flag's message
     * string, starting from Pair(false, null) until both sources have emitted.
     */
    private val permissionFlag =
        combine(
            accountRepo.getBadgeFlow().map { it?.emailVerified ?: false },
            featureManager.observeString(FeatureFlag.PaymentResendTransactionDetailsVerifyEmailVerification),
        ) { emailVerified, emailVerificationMessage ->
            Pair(emailVerified, emailVerificationMessage)
        }
            .stateIn(viewModelScope, SharingStarted.Eagerly, Pair(false, null))

    private val mutableLoyaltyTransactionState = MutableStateFlow<LoyaltyTransaction?>(null)
    private val loyaltyTransactionState = mutableLoyaltyTransactionState.asStateFlow()

    private val mutableResendEmails = MutableSharedFlow<String>()
    private val resendEmails = mutableResendEmails.asSharedFlow()

    private val mutableCarbonEmissionState =
        MutableStateFlow<Pair<CarbonEmissionDetails, Float?>?>(null)
    private val carbonEmissionState = mutableCarbonEmissionState.asStateFlow()

    private val mutableEvChargingSessions = MutableSharedFlow<ReadEvChargingSessionSuccess>()
    private val evChargingSessions = mutableEvChargingSessions.asSharedFlow()

    private val mutableTransactions = MutableStateFlow<List<TimelineTransactionDto>>(emptyList())
    private val transactions = mutableTransactions.asStateFlow()

    /**
     * Seeded once from the saved refund flag; setRefundState changes this flow but not the saved
     * value.
     */
    private val mutableRefundState = MutableStateFlow(isRefundTransaction)

    /**
     * Triple of refund flag, loyalty transaction and transactions, which getCombinedState exposes;
     * combine waits until every source has a value before replacing the initial triple.
     */
    private val combinedState = combine(
        mutableRefundState,
        mutableLoyaltyTransactionState,
        mutableTransactions,
        ::Triple,
    )
        .stateIn(viewModelScope, SharingStarted.Eagerly, Triple(false, null, emptyList()))

    /**
     * Tuple order: all transactions, their pickCaptureResult subset, dunning response, permission
     * pair, dunning flag, refund flag. The initial value holds until the dunning state and feature
     * flag flows have also emitted.
     */
    private val paymentsState =
        combine(
            mutableTransactions,
            paymentDunningRepo.getUserDunningState(),
            permissionFlag,
            featureManager.isEnabled(FeatureFlag.APP_ENABLE_DUNNING),
            mutableRefundState,
        ) { txn, dunning, flag, dunningFlagEnabled, refundState ->
            Sextuple(txn, txn.pickCaptureResult(), dunning, flag, dunningFlagEnabled, refundState)
        }
            .stateIn(viewModelScope, SharingStarted.Eagerly, Sextuple(emptyList(), emptyList(), null, Pair(false, ""), false, isRefundTransaction))

    /**
     * Not saved state, and changed only through setInitialLoaded.
     */
    private var initialLoaded = true

    /**
     * Read once from the badge's current value at construction, so a badge that loads later does
     * not change it.
     */
    private val accountId = accountRepo.getBadgeState().value?.accountId
    /**
     * Gives verified email, dunning present, dunning feature enabled, refund flag, and whether
     * accountId equals the dunning's circleOwnerId.
     */
    private val permissionsState = combine(
        permissionFlag,
        paymentDunningRepo.getUserDunningState(),
        featureManager.isEnabled(FeatureFlag.APP_ENABLE_DUNNING),
        mutableRefundState,
    ) { flag, dunning, dunningFlagEnabled, isRefundTransaction ->
        Quintuple(flag.first, dunning != null, dunningFlagEnabled, isRefundTransaction, accountId == dunning?.circleOwnerId)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, Quintuple(false, false, false, false, false))

    fun refreshAccount() {
        viewModelScope.launch {
            accountRepo.refreshAccount()
        }
    }

    fun requestReceipt(
        referenceId: String,
        type: String,
    ) {
        // Returns without showing loading when no account id is available yet; unlike accountId
        // above, this read is fresh on each call.
        val accountId = accountRepo.getBadgeState().value?.accountId ?: return
        viewModelScope.launch {
            setLoading(true)
            // The file name comes from the saved session's createdAt, not from the referenceId
            // argument.
            when (val result = walletRepo.downloadReceipt(accountId, referenceId, type)) {
                is Either.Value -> saveReceipt(result.value.byteStream(), formatDocumentDate(data.createdAt))
                is Either.Failure -> handleError(result.error)
            }
            setLoading(false)
        }
    }

    fun recordCarbonEmission(
        sessionId: String,
        compensation: Float?,
    ) {
        // Skipped entirely when carbon tracking is not switched on by the feature value.
        if (carbonFootprint.isShowCarbonTracking != true) return

        viewModelScope.launch {
            // A failure leaves the previous carbon state untouched; success pairs the details with
            // the caller's compensation.
            when (
                val result =
                    pelraRoRepo.fetchCarbonEmission(
                        sessionId,
                        CarbonEmissionServiceType.EV_CHARGING,
                    )
            ) {
                is Either.Value -> mutableCarbonEmissionState.value = Pair(result.value, compensation)
                is Either.Failure -> {
                    // Silent error
                }
            }
        }
    }

    /**
     * loadTransactions and loadDunning each launch their own coroutine and return at once, so
     * awaitAll waits only for those launches, not for the requests to finish.
     */
    fun refreshTransactions(referenceId: String) {
        viewModelScope.launch {
            awaitAll(
                async { loadTransactions(referenceId) },
                async { loadDunning(referenceId) },
            )
        }
    }

    fun loadEvChargingSession() {
        viewModelScope.launch {
            setLoading(true)
            // Uses the saved referenceId, not an argument.
            when (val result = evChargingRepo.refreshSession(referenceId)) {
                is Either.Value -> {
                    // Stored before emitting, so collectors and later calls to requestReceipt or
                    // loadLoyaltyTransaction see the refreshed session.
                    data = result.value
                    mutableEvChargingSessions.emit(result.value)
                    refreshTransactions(referenceId)
                }

                is Either.Failure -> handleError(result.error)
            }

            setLoading(false)
        }
    }

    fun loadLoyaltyTransaction() {
        // Returns when the session has no payment transaction or reference id.
        val paymentTransaction = data.paymentTransaction ?: return
        val transactionId =
            paymentTransaction.referenceId?.takeUnless { mutableLoyaltyTransactionState.value != null } ?: return

        viewModelScope.launch {
            when (val response = loyaltyRepo.fetchLoyaltyTransaction(transactionId)) {
                is Either.Value -> {
                    val loyaltyTransactionModel = response.value.toLoyaltyTransactionModel()
                    mutableLoyaltyTransactionState.value = loyaltyTransactionModel
                }
                is Either.Failure -> {}
            }
        }
    }

    fun payDunningDebt(orderId: String) {
        viewModelScope.launch {
            setLoading(true)
            when (val response = paymentDunningRepo.payDebt(orderId)) {
                is Either.Value -> mutableRedirectUrls.emit("${response.value.checkoutSession.redirectUrl}&utm_medium=mini")
                is Either.Failure -> handleError(response.error)
            }
            setLoading(false)
        }
    }

    fun resendEvChargingReceipt(referenceId: String) {
        viewModelScope.launch {
            setLoading(true)
            // On success the email address the receipt went to is emitted for getResendEmails
            // collectors.
            when (val response = walletRepo.resendEVChargingOrder(referenceId)) {
                is Either.Value -> mutableResendEmails.emit(response.value.email)
                is Either.Failure -> handleError(response.error)
            }
            setLoading(false)
        }
    }

    /**
     * A plain field, not kept in the SavedStateHandle, toggled only through setDeeplinkPending.
     */
    private var deeplinkPending = false

    fun getAccountId(): String? = accountId

    fun getPermissionsState(): StateFlow<Quintuple<Boolean, Boolean, Boolean, Boolean, Boolean>> = permissionsState

    fun getCarbonEmissionState(): StateFlow<Pair<CarbonEmissionDetails, Float?>?> = carbonEmissionState

    fun getPaymentsState(): StateFlow<Sextuple<List<TimelineTransactionDto>, List<TimelineTransactionDto>, UserDunningResponse?, Pair<Boolean, String?>, Boolean, Boolean>> = paymentsState

    fun getRedirectUrls(): SharedFlow<String> = redirectUrls

    fun getDocumentFiles(): SharedFlow<DocumentFile> = documentStorage.documentsFlow

    fun getCombinedState(): StateFlow<Triple<Boolean, LoyaltyTransaction?, List<TimelineTransactionDto>>> = combinedState

    fun getResendEmails(): SharedFlow<String> = resendEmails

    fun isInitialLoaded(): Boolean = initialLoaded

    fun getEvChargingSessions(): SharedFlow<ReadEvChargingSessionSuccess> = evChargingSessions

    fun isDeeplinkPending(): Boolean = deeplinkPending

    fun setDeeplinkPending(value: Boolean) {
        this.deeplinkPending = value
    }

    fun setRefundState(isRefundTransaction: Boolean) {
        mutableRefundState.value = isRefundTransaction
    }

    fun setInitialLoaded(value: Boolean) {
        initialLoaded = value
    }

    /**
     * Suspends while DocumentStorage writes the stream under the given file name.
     */
    suspend fun saveReceipt(
        inputStream: InputStream,
        filename: String,
    ) = documentStorage.saveDocument(
        inputStream = inputStream,
        filename = filename,
    )

    /**
     * Delegates naming to DocumentStorage; createdAt may be null.
     */
    fun formatDocumentDate(createdAt: Date?): String = documentStorage.buildReceiptFileName(createdAt)

    private fun loadDunning(referenceId: String) {
        viewModelScope.launch {
            setLoading(true)
            when (val result = paymentDunningRepo.fetchUserDunnings(referenceId)) {
                is Either.Value -> {
                    // The fetched dunnings are not stored here, since the flows read
                    // getUserDunningState. The event is tracked only when the first entry is
                    // non-null and the screen was opened from a deeplink.
                    if (result.value.firstOrNull() != null && isFromDeeplink == true) {
                        analyticManager.trackEventModel(PaymentEvent.ReceiptDunningAction(PaymentEvent.DunningSource.MINI_APP))
                    }
                }

                is Either.Failure -> handleError(result.error)
            }
            setLoading(false)
        }
    }

    private fun loadTransactions(referenceId: String) {
        viewModelScope.launch {
            setLoading(true)
            when (val result = transactionRepo.getTransactionDetail(referenceId)) {
                is Either.Value -> mutableTransactions.value = result.value.filterNotAuthorized()
                is Either.Failure -> handleError(result.error)
            }
            setLoading(false)
        }
    }
}
