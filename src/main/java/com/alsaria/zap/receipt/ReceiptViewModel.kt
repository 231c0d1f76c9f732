/*
 * Loads and shows one receipt on the receipt screen, and lets the user rate it, resend it and
 * download it. A small flow adapter turns an account stream into an e-mail-verified flag. In the
 * view model, every piece of screen state is a private-write StateFlow, and one-shot effects go
 * out through SharedFlows. loadReceipt sets Loading and hands the receipt, together with this view
 * model, to a loader chosen by the receipt's type. onReceiptLoaded marks the receipt Loaded and
 * starts onTopUpInfoRequested, which builds the action list and fetches Mesra points and, for
 * top-ups, the payment timeline; their callbacks clear Loaded's sub-flags. Downloads are written
 * through a DocumentStorage rooted at the injected directory.
 */
package com.alsaria.zap.receipt

import app.model.Account
import com.alsaria.zap.R
import com.alsaria.zap.data.entity.ReceiptPresentationData
import com.alsaria.zap.data.entity.SetelReceipt
import com.alsaria.zap.model.Either
import com.alsaria.zap.ui.adapter.TransactionSubType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import my.setel.client.model.feedbacks.FeedbackTopicEnum
import my.setel.client.model.payments.IndexTransactionsDto
import my.setel.client.model.payments.TransactionDto
import com.alsaria.zap.usecase.download.DocumentFile
import app.documents.DocumentStorage
import app.featureflags.FeatureFlag
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.StreetParkingEvent
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.launchdarkly.InAppReviewRating
import com.alsaria.zap.payments.streetparking.StreetParkingReviewViewModel
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.io.InputStream
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import my.setel.client.model.feedbacks.UserFeedback
import repository.FeedbackRepository
import repository.LoyaltyRepository
import repository.TollSessionRepository
import repository.TransactionsRepository
import app.remote.api.AutoAssistanceRepository
import com.alsaria.zap.repo.ParkingRepo
import com.alsaria.zap.repo.StreetParkingRepo
import com.alsaria.zap.repo.StationRepo
import repository.StoreOrderRepo
import androidx.lifecycle.viewModelScope
import app.model2.BadgeStatus
import app.model2.FamilyWalletData
import app.model2.MesraDetails
import app.model2.PaymentDetails
import app.model2.StationDetails
import my.setel.client.model.payments.TimelineTransactionDto
import com.alsaria.zap.analytics.ZendeskChatTag
import kotlinx.coroutines.launch

/**
 * A cold flow that maps each Account from the wrapped flow to its emailVerified flag, so a null
 * account or a missing flag both emit false.
 */
class MappedBooleanFlow(val flow: Flow<Account?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val mapCollector = BooleanMappingCollector(collector)
        // The upstream is collected anew on each collect call, in the caller's coroutine, and this
        // call returns only when the upstream completes.
        flow.collect(mapCollector)
    }

    /**
     * Forwards every upstream value straight to the downstream collector, so downstream
     * backpressure suspends the upstream emit.
     */
    class BooleanMappingCollector(val collector: FlowCollector<Boolean>) : FlowCollector<Account?> {
        override suspend fun emit(value: Account?) {
            collector.emit(value?.emailVerified ?: false)
        }
    }
}

/**
 * The receipt screen's view model: holds the shown receipt and its rating state, submits the
 * rating, builds the receipt's actions and saves downloaded receipts. On-street parking receipts
 * use the on-street in-app review config.
 */
@HiltViewModel
class ReceiptViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    internal val walletRepo: WalletRepository,
    internal val feedbacksRepo: FeedbackRepository,
    private val analyticManager: AnalyticManager,
    featureManager: FeatureManager,
    documentsDir: File,
    internal val paymentTransactionRepo: TransactionsRepository,
    internal val tollRepo: TollSessionRepository,
    internal val streetParkingRepo: StreetParkingRepo,
    internal val parkingRepo: ParkingRepo,
    internal val autoAssistanceRepo: AutoAssistanceRepository,
    internal val storeOrderRepo: StoreOrderRepo,
    internal val stationRepo: StationRepo,
    internal val loyaltyRepo: LoyaltyRepository,
) : StreetParkingReviewViewModel(accountRepo) {

    /**
     * Internal so that the type-specific loaders, which are given this view model, can set it; it
     * stays null until loadReceipt or onReceiptLoaded runs, and onTopUpInfoRequested does nothing
     * while it is null.
     */
    internal val receiptFlow = MutableStateFlow<SetelReceipt?>(null)
    val receipt: StateFlow<SetelReceipt?> = receiptFlow.asStateFlow()

    internal val mutableRatingState = MutableStateFlow(ReceiptPresentationData.RatingUiState())
    val ratingUiState: StateFlow<ReceiptPresentationData.RatingUiState> = mutableRatingState.asStateFlow()

    /**
     * Starts as Loading, so the screen shows a loader until a receipt is loaded or onLoadingError
     * sets Error.
     */
    internal val mutableLoadingState = MutableStateFlow<ReceiptLoadingState>(ReceiptLoadingState.Loading)
    val loadingState: StateFlow<ReceiptLoadingState> = mutableLoadingState.asStateFlow()

    // Transaction ids that the screen opens the merchant details of.
    internal val mutableMessages = MutableSharedFlow<String>()
    val messages: SharedFlow<String> = mutableMessages.asSharedFlow()

    // The e-mail a receipt was resent to; null when the resend failed.
    internal val mutableToasts = MutableSharedFlow<String?>()
    val toasts: SharedFlow<String?> = mutableToasts.asSharedFlow()

    internal val mutableActionButtonClicks = MutableSharedFlow<ReceiptAction>()
    val actionButtonClicks: SharedFlow<ReceiptAction> = mutableActionButtonClicks.asSharedFlow()

    /**
     * These SharedFlows have no replay and no buffer, so a value emitted while no screen is
     * collecting is dropped rather than delivered later.
     */
    internal val mutableNavigation = MutableSharedFlow<ReceiptEffect>()
    val navigation: SharedFlow<ReceiptEffect> = mutableNavigation.asSharedFlow()

    internal val mutableEvents = MutableSharedFlow<ReceiptEvent>()
    val events: SharedFlow<ReceiptEvent> = mutableEvents.asSharedFlow()

    /**
     * Has no public read-only view in this class.
     */
    internal val mutableTimelineLoading = MutableStateFlow(false)

    // What the receipt screen shows beside the receipt; each is null or empty until loaded.
    internal val mutableItems = MutableStateFlow<List<ReceiptState>>(emptyList())
    val items: StateFlow<List<ReceiptState>> = mutableItems.asStateFlow()

    internal val mutableBadgeStatus = MutableStateFlow<BadgeStatus?>(null)
    val badgeStatus: StateFlow<BadgeStatus?> = mutableBadgeStatus.asStateFlow()

    internal val mutableRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = mutableRefreshing.asStateFlow()

    internal val mutableMesraDetails = MutableStateFlow<MesraDetails?>(null)
    val loyaltyDetails: StateFlow<MesraDetails?> = mutableMesraDetails.asStateFlow()

    internal val mutablePaymentDetails = MutableStateFlow<PaymentDetails?>(null)
    val paymentDetails: StateFlow<PaymentDetails?> = mutablePaymentDetails.asStateFlow()

    internal val mutableStationDetails = MutableStateFlow<StationDetails?>(null)
    val stationDetails: StateFlow<StationDetails?> = mutableStationDetails.asStateFlow()

    internal val mutableFamilyWallet = MutableStateFlow<FamilyWalletData?>(null)
    val familyWallet: StateFlow<FamilyWalletData?> = mutableFamilyWallet.asStateFlow()

    internal val mutableRatingVisible = MutableStateFlow(false)
    val isRatingVisible: StateFlow<Boolean> = mutableRatingVisible.asStateFlow()

    internal val mutableActions = MutableStateFlow<List<ReceiptAction>>(emptyList())
    val actions: StateFlow<List<ReceiptAction>> = mutableActions.asStateFlow()

    // Screen events go to the fragment; an action button click is handled first (HandleActionJob
    // passes on the ones that the fragment handles as button clicks).
    fun onEvent(event: ReceiptEvent) {
        // All steps run in order in one coroutine in viewModelScope, so the fragment receives the
        // event only after HandleActionJob has finished. The coroutine is cancelled when the view
        // model is cleared.
        viewModelScope.launch {
            if (event is ReceiptEvent.ActionButtonClick) {
                HandleActionJob(event.actionButton, this@ReceiptViewModel).handle()
            }
            // A retry reloads the receipt that is already shown. When no receipt is set, nothing
            // reloads, but the event is still emitted.
            if (event is ReceiptEvent.RetryClick || event is ReceiptEvent.RetryLoad) receiptFlow.value?.let(::loadReceipt)
            mutableEvents.emit(event)
        }
    }

    // The pending top-up banner's help link; no help-centre article is named for it, so it opens
    // the live chat.
    fun openHelpCentre() {
        viewModelScope.launch {
            // Opens the chat with the default tag as the only tag.
            mutableNavigation.emit(ReceiptEffect.StartLiveChat(listOf(ZendeskChatTag.DEFAULT)))
        }
    }

    // Shows the receipt that the screen was opened with and loads its whole form by its type; a
    // preloaded receipt, and one of a type that no loader reads, is shown as it stands.
    fun loadReceipt(receipt: SetelReceipt) {
        // Set before any fetch so that the screen shows the passed receipt, in its partial form,
        // while the Loading state is up.
        receiptFlow.value = receipt
        mutableLoadingState.value = ReceiptLoadingState.Loading
        val vm = this
        viewModelScope.launch {
            // The per-type work runs inside the launched coroutine, so loadReceipt returns at
            // once. For example, a Store receipt with a null orderId skips the loader and is
            // marked Loaded straight away, and so does any receipt type not listed here.
            when (receipt) {
                is SetelReceipt.OPTOrder -> OptOrderReceiptFetch(false, vm, true, vm, receipt)()
                is SetelReceipt.PosCdsOrder -> OptOrderReceiptLoader(false, vm, true, vm, receipt).load()
                is SetelReceipt.PosOrder -> PosOrderReceiptLoader(false, vm, true, vm, receipt).load()
                is SetelReceipt.CheckoutOrder -> loadCheckoutReceipt(false, vm, true, receipt.referenceId)
                is SetelReceipt.EcomCheckoutOrder -> loadCheckoutReceipt(false, vm, true, receipt.referenceId)
                is SetelReceipt.TopUp -> TopUpReceiptFetch(false, vm, true, vm, receipt)()
                is SetelReceipt.OnStreetParking -> OnStreetParkingReceiptFetch(false, vm, true, vm, receipt)()
                is SetelReceipt.OffStreetParking -> OffStreetParkingReceiptFetch(false, vm, true, vm, receipt)()
                is SetelReceipt.QRParking -> fetchQrParkingReceipt(false, vm, true, receipt)
                is SetelReceipt.AutoAssistance -> AutoAssistanceReceiptFetch(false, vm, true, vm, receipt)()
                is SetelReceipt.Store -> if (receipt.isPreloaded || receipt.orderId == null) onReceiptLoaded(receipt)
                    else StoreOrderReceiptLoader(false, vm, true, vm, receipt.orderId, receipt).load()
                is SetelReceipt.BillsReloads -> if (receipt.isPreloaded) onReceiptLoaded(receipt)
                    else PayWithScanQrReceiptLoader(false, vm, true, vm, receipt.orderId).load()
                is SetelReceipt.BillsReloadsRefund -> if (receipt.isPreloaded) onReceiptLoaded(receipt)
                    else RefundHistoryReceiptLoader(false, vm, true, vm, receipt.orderId).load()
                else -> onReceiptLoaded(receipt)
            }
        }
    }

    /**
     * Replaces whatever loading state there was, including Error, with a fresh Loaded. Despite its
     * name, onTopUpInfoRequested is then started for every receipt type, not only top-ups.
     */
    fun onReceiptLoaded(receipt: SetelReceipt) {
        receiptFlow.value = receipt
        mutableLoadingState.value = ReceiptLoadingState.Loaded()
        onTopUpInfoRequested()
    }

    // The shown receipt's actions, and its Mesra points and payment timeline, which Loaded starts
    // as loading: a store order's points come from the order, other receipts' from their loyalty
    // transaction; a top-up's timeline from its transaction. Resend needs a verified e-mail.
    fun onTopUpInfoRequested() {
        val receipt = receiptFlow.value ?: return
        viewModelScope.launch {
            // Resend is enabled only when the badge state is present and its emailVerified is
            // true. A null badge state gives false, and the resend action is then shown but
            // disabled.
            mutableActions.value = buildItems(receipt, true, accountRepo.badgeState.value?.emailVerified == true)
            // Non-order receipts, and order receipts with no loyalty transaction, give a null id.
            val loyaltyId = (receipt as? SetelReceipt.OrderReceipt)?.loyaltyTransaction?.transactionId
            when {
                // A Store receipt with an order id takes its points from the order even when it
                // also has a loyalty transaction id. When neither source applies, the points are
                // set to null and the Mesra loading flag is cleared at once.
                receipt is SetelReceipt.Store && receipt.orderId != null ->
                    FetchStoreOrderJob(false, this@ReceiptViewModel, false, this@ReceiptViewModel, receipt.orderId!!)()
                loyaltyId != null -> fetchTransactionDetail(false, this@ReceiptViewModel, false, loyaltyId)
                else -> onMesraDetailsLoaded(null)
            }
            // Only top-ups fetch a timeline here, so for other receipts nothing in this class
            // clears isLoadingPaymentDetails.
            if (receipt is SetelReceipt.TopUp) fetchTimeline(false, this@ReceiptViewModel, false, receipt.transactionId)
        }
    }

    // The order id of the shown receipt, for its payment timeline.
    internal val orderId: String?
        get() = (receiptFlow.value as? SetelReceipt.OrderReceipt)?.orderId

    fun onMesraDetailsLoaded(mesraDetails: MesraDetails?) {
        mutableMesraDetails.value = mesraDetails
        // Changes only a Loaded state. If the state is Loading or Error, for example after a
        // failed reload, it is left unchanged, and only the details are stored.
        mutableLoadingState.update { (it as? ReceiptLoadingState.Loaded)?.copy(isLoadingMesraDetails = false) ?: it }
    }

    fun onTimelineLoaded(timeline: List<TimelineTransactionDto>) {
        // Starts from an empty PaymentDetails when none exist yet. Otherwise it keeps the other
        // fields and replaces only the timeline.
        mutablePaymentDetails.update { (it ?: PaymentDetails()).copy(timelineTransactions = timeline) }
        mutableLoadingState.update { (it as? ReceiptLoadingState.Loaded)?.copy(isLoadingPaymentDetails = false) ?: it }
    }

    // Saves the shown order receipt as a PDF; QR parking receipts have their own endpoint.
    internal suspend fun downloadPdf() {
        // Does nothing for receipts that are not order receipts, even though the DownloadPdf
        // action is only built for order receipts.
        val receipt = receiptFlow.value as? SetelReceipt.OrderReceipt ?: return
        if (receipt is SetelReceipt.QRParking) {
            downloadQrReceiptAction(true, true, receipt)
        } else {
            // A null order id is sent as an empty string, and the file is named from the receipt's
            // transaction date.
            downloadReceiptAction(true, true, receipt.orderId.orEmpty(), receipt.receiptTypeName, "pdf", receipt)
        }
    }

    /**
     * Replaces any state, Loaded included. A retry event then reloads the current receipt.
     */
    fun onLoadingError() {
        mutableLoadingState.value = ReceiptLoadingState.Error
    }

    // A receipt that the user has already rated shows no rating card.
    fun onFeedbacksLoaded(feedbacks: List<UserFeedback>) {
        // An empty list shows the card, and any number of earlier feedbacks hides it. The other
        // rating fields are kept.
        mutableRatingState.update { it.copy(isRatingCardVisible = feedbacks.isEmpty()) }
    }

    /**
     * Read once when the view model is built, with a default InAppReviewRating as the fallback
     * value, so later flag changes do not reach this screen.
     */
    private val inAppReviewRating: InAppReviewRating? =
        featureManager.getValue(FeatureFlag.InAppReviewRatingFlag, InAppReviewRating(), InAppReviewRating::class.java)

    private val documentStorage = DocumentStorage(documentsDir)
    val documentFiles: SharedFlow<DocumentFile>
        get() = documentStorage.documents

    /**
     * The storage builds the file name from the date. The QR path passes the end time, and the
     * other downloads pass the transaction date.
     */
    private fun formatDocumentDate(date: Date?): String = documentStorage.buildReceiptFileName(date)

    private suspend fun saveDocument(inputStream: InputStream, filename: String) {
        documentStorage.saveDocument(inputStream, filename)
    }

    /**
     * Sends one analytics event per successful on-street rating. Missing fields, and a missing
     * account, are sent as empty strings rather than left out.
     */
    private fun onStreetParkingFeedback(rating: Int, details: String?, receipt: SetelReceipt.OnStreetParking) {
        analyticManager.trackEventModel(
            StreetParkingEvent.StreetParkingSubmitRating(
                accountRepo.badgeState.value?.accountId ?: "",
                receipt.orderId,
                receipt.vehicleNumber ?: "",
                receipt.council?.name ?: "",
                receipt.parkingLocationName ?: "",
                receipt.parkingType.toString(),
                rating.toString(),
                details ?: "",
            )
        )
    }

    /**
     * Expects topic and state.rating to be non-null; either one null throws before any request is
     * made. When showLoading is set, the loader stays up for the whole request.
     */
    private suspend fun submitRatingAction(
        showLoading: Boolean,
        showError: Boolean,
        topic: FeedbackTopicEnum?,
        details: String?,
        state: ReceiptPresentationData.RatingUiState,
        inputValues: String,
    ) {
        if (showLoading) {
            setLoading(true)
        }
        val response = feedbacksRepo.submitFeedback(topic!!, details, state.rating!!, inputValues)
        if (response is Either.Value) {
            // On success, the rating form is replaced by the completed section in one state
            // update.
            mutableRatingState.update { it.copy(isRatingSectionVisible = false, isRatingCompletedSectionVisible = true) }
            val receipt = receiptFlow.value
            if (receipt is SetelReceipt.OnStreetParking) {
                onStreetParkingFeedback(state.rating!!, details, receipt)
                // When there is no config, the threshold is 9. With a config threshold of 7 and
                // the flag enabled, a rating of 8 asks for a review. If the config is absent or
                // disabled, no review is asked for, whatever the rating.
                val threshold = inAppReviewRating?.ratingSubmitted ?: 9
                if (state.rating!! >= threshold && inAppReviewRating?.isEnabled() == true) {
                    requestInAppReview()
                }
            } else if (state.rating!! >= 9) {
                requestInAppReview()
            }
        }
        // A failure is shown only when showError is set. The rating state is left as it was, so
        // the user can submit again.
        if (showError && response is Either.Failure) {
            handleError(response.error)
        }
        if (showLoading) {
            setLoading(false)
        }
    }

    /**
     * Builds the action list in display order: download first, then resend, then voucher, refund
     * or original-receipt links. showDetails only enables or disables the resend actions and does
     * not hide them.
     */
    private suspend fun buildItems(
        receipt: SetelReceipt,
        showActions: Boolean,
        showDetails: Boolean,
    ): List<ReceiptAction> = buildList {
        if (receipt is SetelReceipt.OrderReceipt) {
            // Every order receipt can be downloaded, whether or not showActions is set.
            add(ReceiptAction.DownloadPdf)

            if (showActions) {
                // Off-street parking and checkout orders show a resend description. Other order
                // receipts use ResendReceipt's default text.
                if (receipt is SetelReceipt.OffStreetParking) {
                    add(ReceiptAction.ResendReceipt(R.string.description_resend_receipt, showDetails))
                } else if (receipt is SetelReceipt.CheckoutOrder) {
                    add(ReceiptAction.ResendReceipt(R.string.description_resend_receipt, showDetails))
                } else {
                    add(ReceiptAction.ResendReceipt(isEnabled = showDetails))
                }
            }
        }
        (receipt as? SetelReceipt.TopUp)?.let { it ->
            val isNotPending = it.status != TransactionDto.StatusEnum.PENDING
            val isTopUp = it.paymentTransactionType == TransactionDto.TypeEnum.TOPUP
            val isNotVoucher = it.referenceType != IndexTransactionsDto.ReferenceType.VOUCHERS
            val isSupportedSubType = listOf(
                TransactionSubType.TOPUP_BANK_ACCOUNT,
                TransactionSubType.TOPUP_CREDIT_CARD,
                TransactionSubType.AUTO_TOPUP,
                TransactionSubType.TOPUP_REFUND_DIGITAL_WALLET,
                TransactionSubType.TOPUP_DIGITAL_WALLET,
                TransactionSubType.TOPUP_CASH,
            ).contains(TransactionSubType.fromValue(it.subType))

            // All five checks must pass. For example, a pending top-up, or one paid by voucher or
            // with an unlisted subtype, gets no resend action.
            if (showActions && isNotPending && isTopUp && isNotVoucher && isSupportedSubType) {
                add(ReceiptAction.ResendReceipt(R.string.description_resend_receipt, showDetails))
            }
            // Blank voucher codes add nothing.
            it.voucherCode?.takeIf { it.isNotBlank() }?.let {
                add(ReceiptAction.ViewVoucher(it))
            }
            // A refunded or refund top-up links to its counterpart only when it has a reference
            // id. A refund top-up gets the refund text, and a refunded top-up gets the reversal
            // text.
            if (it.isTopupRefunded || it.isRefundTopUp()) {
                if (it.referenceId != null) {
                    val textRes = if (it.isRefundTopUp()) {
                        R.string.description_topup_refund
                    } else {
                        R.string.description_topup_reversal
                    }

                    add(
                        ReceiptAction.ViewRefundDetails(
                            textRes = textRes,
                            referenceId = it.referenceId!!,
                        ),
                    )
                }
            }
        }

        (receipt as? SetelReceipt.BillsReloadsRefund)?.let {
            // A bills refund can be resent with its own description, and it links to the original
            // receipt when it has a reference id.
            if (showActions) {
                add(ReceiptAction.ResendReceipt(R.string.description_resend_multicall_receipt, showDetails))
            }
            if (it.referenceId != null) {
                add(
                    ReceiptAction.ViewOriginalReceipt(
                        textRes = R.string.description_bills_reloads_refund,
                        referenceId = it.referenceId!!,
                    ),
                )
            }
        }
    }

    private suspend fun downloadQrReceiptAction(
        showLoading: Boolean,
        showError: Boolean,
        receipt: SetelReceipt,
    ) {
        if (showLoading) {
            setLoading(true)
        }
        // The caller must pass a QRParking receipt; any other type throws a ClassCastException
        // here.
        val transactionId = (receipt as SetelReceipt.QRParking).orderId
        val response = walletRepo.downloadQRPaymentReceipt(transactionId)
        if (response is Either.Value) {
            // The file is named from the parking end time rather than the transaction date.
            val name = formatDocumentDate(receipt.endTime)
            saveDocument(response.value.byteStream(), name)
        }
        if (showError && response is Either.Failure) {
            handleError(response.error)
        }
        if (showLoading) {
            setLoading(false)
        }
    }

    private suspend fun downloadReceiptAction(
        showLoading: Boolean,
        showError: Boolean,
        referenceId: String,
        receiptType: String,
        fileType: String,
        receipt: SetelReceipt,
    ) {
        if (showLoading) {
            setLoading(true)
        }
        // The account id is sent as an empty string when there is no badge state.
        val response = walletRepo.downloadReceipt(
            accountRepo.badgeState.value?.accountId.orEmpty(),
            referenceId,
            receiptType,
        )
        if (response is Either.Value) {
            val name = formatDocumentDate(receipt.transactionDate)
            // Expects a non-null body on success; a success with a null value throws here.
            saveDocument(response.value!!.byteStream(), name)
        }
        if (showError && response is Either.Failure) {
            handleError(response.error)
        }
        if (showLoading) {
            setLoading(false)
        }
    }
}
