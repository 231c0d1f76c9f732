/*
 * Drives the wallet top-up flow. It submits a top-up for the chosen method through the wallet
 * repository and reports the outcome as TopupFlowState events on shared flows that the host
 * screens collect. Remote feature flags and the maintenance repository feed a combined outage
 * picture, which sets the maintenance marks in the listed payment methods and gives the formatted
 * maintenance window. The selected method and the built top-up input sit in state flows that the
 * screens set and clear. Every submit path reads sourceStatic, so initTopupSource has to run
 * before any top-up is submitted.
 */
package com.alsaria.zap.payments.topup

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.savedStateValue
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.analytics.events.TopupEvent.TopupProcess
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.utils.DateUtils2
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import my.setel.client.model.payments.LastTopupMethodResponse
import my.setel.client.model.payments.TransactionDto
import repository.CustomerLimitationRepository
import repository.IndividualTopupOutage
import repository.MaintenanceRepository
import repository.TransactionsRepository
import repository.TopupOutageState
import java.math.BigDecimal
import java.util.Date
import kotlin.coroutines.suspendCoroutine

/**
 * The SavedStateHandle supplies the GrabPay details and the opening amount. The transactions
 * repository is used only to expose its update stream.
 */
class TopupViewModel @Inject constructor(
    internal val walletRepo: WalletRepository,
    internal val featureManager: FeatureManager,
    private val maintenanceRepo: MaintenanceRepository,
    private val sharedPreferenceManager: PreferenceManager,
    private val analyticManager: AnalyticManager,
    paymentTransactionRepository: TransactionsRepository,
    internal val blacklistRepo: CustomerLimitationRepository,
    handle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * The repository's stream is exposed as is; nothing in this class collects it.
     */
    val transactionFlow: SharedFlow<TransactionDto> = paymentTransactionRepository.getTransactionUpdates()

    /**
     * Read through savedStateValue from the handle. Every GrabPay result path below reads it, so
     * those details must be saved before any of them runs.
     */
    private val grabPayTopupDetails: GrabPayTopupDetails by handle.savedStateValue()

    /**
     * Events for the GrabPay result screens. A MutableSharedFlow with no replay: emit suspends
     * until every current collector takes the value, and the value is dropped when nobody is
     * collecting.
     */
    private val mutableEvents = MutableSharedFlow<TopupFlowState>()

    val events: SharedFlow<TopupFlowState> = mutableEvents.asSharedFlow()

    /**
     * Turns the charge status string from the GrabPay return into an event. Every branch that
     * carries an amount reads it from the saved GrabPay details.
     */
    fun handleChargeStatus(chargeStatus: String) {
        viewModelScope.launch {
            // Matching is exact and case-sensitive, so any other status, including an empty one,
            // emits nothing. "user_canceled" asks the server to cancel; "cancelled" only reports a
            // cancelled state.
            when (chargeStatus) {
                "success" -> mutableEvents.emit(
                    TopupFlowState.GrabPaySuccess(
                        grabPayTopupDetails.topupInput.topupAmount.amount,
                    ),
                )

                "failed" -> mutableEvents.emit(
                    TopupFlowState.GrabPayFailure(
                        grabPayTopupDetails.topupInput.topupAmount.amount,
                    ),
                )

                "user_canceled" -> cancelGrabPayTopup()
                "processing" -> mutableEvents.emit(
                    TopupFlowState.GrabPayProcessing(grabPayTopupDetails.topupInput.topupAmount.amount),
                )

                "cancelled" -> mutableEvents.emit(TopupFlowState.GrabPayCancelled)
            }
        }
    }

    fun cancelGrabPayTopup() {
        // Without a reference there is nothing to cancel on the server. The method returns before
        // any loading is shown or any event is emitted.
        val referenceId = grabPayTopupDetails.referenceId ?: return
        viewModelScope.launch {
            // The loading flag wraps the repository call. A failure goes to the base handleError
            // and still reaches setLoading(false), because the when has no early exit.
            setLoading(true)
            when (val result = walletRepo.cancelTopup(referenceId)) {
                is Either.Value -> mutableEvents.emit(TopupFlowState.UserCancelled)
                is Either.Failure -> handleError(result.error)
            }
            setLoading(false)
        }
    }

    /**
     * Called with the error from the GrabPay page. A null error, like every value other than
     * "user_canceled", is treated as a failed payment for the saved amount.
     */
    fun onPaymentError(error: String?) {
        viewModelScope.launch {
            if (error == "user_canceled") {
                // cancelGrabPayTopup launches its own coroutine, so this coroutine ends without
                // waiting for the cancellation.
                cancelGrabPayTopup()
            } else {
                mutableEvents.emit(
                    TopupFlowState.GrabPayFailure(grabPayTopupDetails.topupInput.topupAmount.amount),
                )
            }
        }
    }

    /**
     * Outcome events for the whole flow: card, bank and Boost results and method selection. It has
     * the same no-replay rules as mutableEvents, so an event emitted before the host collects is
     * lost.
     */
    private val _topupResultEvents = MutableSharedFlow<TopupFlowState>()
    val topupResultEvents = _topupResultEvents.asSharedFlow()

    /**
     * Hands a result from a payment screen of the flow (the GrabPay page) to the host's collectors.
     */
    suspend fun emitTopupResult(result: TopupFlowState) {
        _topupResultEvents.emit(result)
    }

    /**
     * Moves on to method selection with the chosen amount and the incentive banner that goes with
     * it.
     */
    fun applyPresetAmount(topupAmount: TopupPresetAmount, bannerImageUrl: String?, bannerText: String?) {
        // Launched so that callers do not have to suspend. The SelectMethod event carries the
        // amount and both banner fields unchanged, nulls included.
        viewModelScope.launch {
            emitTopupResult(TopupFlowState.SelectMethod(topupAmount, bannerImageUrl, bannerText))
        }
    }

    /**
     * Set only by initTopupSource. Because it is lateinit, reading it before that call throws
     * UninitializedPropertyAccessException inside the submit coroutine.
     */
    private lateinit var sourceStatic: TopupSource

    /**
     * True only while a top-up request is with the repository.
     */
    val refreshState = MutableStateFlow(false)

    /**
     * What the host screen ([TopupFragment]) acts on: a message from a remote setting to show, a
     * request to leave the top-up flow, and a request to hand back to the payment method change.
     */
    internal val multilingualEvents = MutableSharedFlow<MultilingualText>()
    val multilingualFlow: SharedFlow<MultilingualText> = multilingualEvents.asSharedFlow()
    internal val exitEvents = MutableSharedFlow<Boolean>()
    val exitFlow: SharedFlow<Boolean> = exitEvents.asSharedFlow()
    /**
     * Named for loading, but emitLoadingState uses it as the hand-back signal; in this class it
     * only ever carries true.
     */
    internal val loadingEvents = MutableSharedFlow<Boolean>()
    val loadingFlow: SharedFlow<Boolean> = loadingEvents.asSharedFlow()

    /**
     * Asks the host to hand back to the payment method change (the bank page saw its transaction
     * update).
     */
    fun emitLoadingState() {
        viewModelScope.launch { loadingEvents.emit(true) }
    }

    /**
     * The amount the top-up flow was opened with, read from the host's arguments.
     */
    private val amountTopup: BigDecimal by handle.savedStateValue()

    /**
     * Internal so that the host can collect it. In this class, selectDefaultCustomAmount is its
     * only emitter.
     */
    internal val customAmountEvents = MutableSharedFlow<TopupPresetAmount.CustomAmount>()

    /**
     * Selects the custom amount entry (after the five presets) with the amount the flow was opened
     * with.
     */
    fun selectDefaultCustomAmount() {
        viewModelScope.launch {
            customAmountEvents.emit(TopupPresetAmount.CustomAmount(index = 5, amount = amountTopup, isSelected = true))
        }
    }

    /**
     * Must be called before submitTopup. All three collectors read sourceStatic for analytics, and
     * the bank path also passes it to the repository and uses it to choose the event tab.
     */
    fun initTopupSource(sourceStatic: TopupSource) {
        this.sourceStatic = sourceStatic
    }

    /**
     * Submits a card top-up and turns the repository result into a result event. showLoading
     * drives the loading state of the passed viewModel (always this one from submitTopup).
     * reportError decides whose handleError receives errors that are neither API nor network
     * errors.
     */
    private suspend fun cardTopupCollector(showLoading: Boolean, viewModel: BaseViewModel, reportError: Boolean, card: TopupInput.Card) {
        if (showLoading) viewModel.setLoading(true)
        // refreshState brackets only the network call. It is already false again before any
        // analytics are sent or any event is emitted.
        refreshState.value = true
        val response = walletRepo.topupViaCreditCard(card.toCreateWalletTopupInput())
        refreshState.value = false
        // On success the analytics event is tracked before CardSubmitted is emitted. The redirect
        // URL, response URL and reference all come from the response data, and all three are null
        // when that data is null.
        response.onValue {
            analyticManager.trackEventModel(TopupProcess(source = sourceStatic, isSuccessful = true, topupInput = card))
            _topupResultEvents.emit(
                TopupFlowState.CardSubmitted(
                    amount = card.topupAmount.amount,
                    redirectUrl = it.data?.redirectUrl,
                    responseUrl = it.data?.responseUrl,
                    referenceId = it.data?.referenceId,
                ),
            )
        }

        response.onFailure {
            CrashReporter.logMessage(card.toString())
            // API and network errors are tracked with their code and message and become a
            // CardFailure for the entered amount. Any other error produces no result event and
            // only goes to a handleError.
            when (it) {
                is DomainError.ApiError<*> -> {
                    analyticManager.trackEventModel(
                        TopupProcess(
                            source = sourceStatic,
                            isSuccessful = false,
                            topupInput = card,
                            errorCode = it.errorCode,
                            errorMessage = it.errorMessage,
                        ),
                    )
                    _topupResultEvents.emit(TopupFlowState.CardFailure(card.topupAmount.amount))
                }
                is DomainError.NetworkException -> {
                    analyticManager.trackEventModel(
                        TopupProcess(
                            source = sourceStatic,
                            isSuccessful = false,
                            topupInput = card,
                            errorCode = it.errorCode,
                            errorMessage = it.errorMessage,
                        ),
                    )
                    _topupResultEvents.emit(TopupFlowState.CardFailure(card.topupAmount.amount))
                }
                // With reportError set, only this error reaches the caller's handleError.
                else -> if (reportError) viewModel.handleError(it) else handleError(it)
            }
        }

        // Loading is cleared only after both the success and failure blocks, so the loading state
        // also covers analytics and event emission.
        if (showLoading) viewModel.setLoading(false)
    }

    /**
     * Creates a Boost top-up, records the new transaction as pending in preferences and hands the
     * Boost deeplink to the flow. Unlike the card and bank paths, it sends no analytics event.
     */
    private suspend fun boostTopupCollector(showLoading: Boolean, viewModel: BaseViewModel, reportError: Boolean, boost: TopupInput.Boost) {
        if (showLoading) viewModel.setLoading(true)
        refreshState.value = true
        val response = walletRepo.createTopup(boost.toCreateTopupInput())
        refreshState.value = false
        response.onValue {
            val transactionId = it.transaction.id
            // The id is stored in two places: as the single latest pending transaction, and
            // appended to the pending list, which is read back, extended and written as a whole.
            sharedPreferenceManager.putAsString("KEY_PENDING_TRANSACTION_ID", transactionId)
            val transactionList = sharedPreferenceManager.getStringList("KEY_LIST_PENDING_TRANSACTION", ArrayList())
            transactionList.add(transactionId)
            sharedPreferenceManager.putStringList("KEY_LIST_PENDING_TRANSACTION", transactionList)

            // Navigate to Boost
            val deeplink = it.meta?.nextAction?.deeplinkUrl
            if (deeplink == null) {
                // No deeplink returned, treat as cancelled
                _topupResultEvents.emit(TopupFlowState.TransactionCancel)
            } else {
                _topupResultEvents.emit(TopupFlowState.BoostRedirect(deeplink))
            }
        }

        // With reportError false, a failed Boost top-up emits no event and reaches no handleError.
        // With it true, only the passed viewModel sees the error.
        if (reportError) {
            response.onFailure {
                viewModel.handleError(it)
            }
        }
        if (showLoading) viewModel.setLoading(false)
    }

    /**
     * Starts an online-banking top-up and emits a BankRedirect with everything the bank page
     * needs. Errors are split as in the card path, and API and network errors are also reported as
     * CardFailure.
     */
    private suspend fun bankTopupCollector(
        showLoading: Boolean,
        viewModel: BaseViewModel,
        reportError: Boolean,
        bank: TopupInput.Bank,
    ) {
        if (showLoading) viewModel.setLoading(true)
        refreshState.value = true
        // The source is passed to the repository here as well as being used for analytics and the
        // tab below.
        val response = walletRepo.topupViaBankAccount(bank.toBankAccountTopupInput(), sourceStatic)
        refreshState.value = false
        response.onValue {
            // The tab is FUEL for the two fuel sources and PAYMENT for every other source. For
            // example, a top-up started from FUEL_PURCHASE_WITH_INSUFFICIENT_BALANCE is reported
            // with FUEL.
            val topupTab = when (sourceStatic) {
                TopupSource.FUEL, TopupSource.FUEL_PURCHASE_WITH_INSUFFICIENT_BALANCE -> EventParam.FUEL.toString()
                else -> EventParam.PAYMENT.toString()
            }
            // The reference number is optional in the redirect params. A missing one is carried on
            // as a null referenceId.
            val topupMode: String? = it.redirectRequest.params?.refNo
            // Arguments follow BankTopupDetails order: the input, the tab as source, the
            // reference, the transaction id, the response's autoTopupRedirect as redirectUrl, and
            // the return URL (empty when missing) as callbackUrl.
            _topupResultEvents.emit(TopupFlowState.BankRedirect(BankTopupDetails(bank, topupTab, topupMode, it.id, it.autoTopupRedirect, it.redirectRequest.returnUrl.orEmpty())))
        }

        // A successful bank top-up sends no analytics event; only the failures below are tracked.
        response.onFailure {
            CrashReporter.logMessage(bank.toString())
            when (it) {
                is DomainError.ApiError<*> -> {
                    analyticManager.trackEventModel(
                        TopupProcess(
                            source = sourceStatic,
                            isSuccessful = false,
                            topupInput = bank,
                            errorCode = it.errorCode,
                            errorMessage = it.errorMessage,
                        ),
                    )
                    _topupResultEvents.emit(TopupFlowState.CardFailure(bank.topupAmount.amount))
                }
                is DomainError.NetworkException -> {
                    analyticManager.trackEventModel(
                        TopupProcess(
                            source = sourceStatic,
                            isSuccessful = false,
                            topupInput = bank,
                            errorCode = it.errorCode,
                            errorMessage = it.errorMessage,
                        ),
                    )
                    _topupResultEvents.emit(TopupFlowState.CardFailure(bank.topupAmount.amount))
                }
                else -> if (reportError) viewModel.handleError(it) else handleError(it)
            }
        }

        if (showLoading) viewModel.setLoading(false)
    }

    /**
     * The chosen method. It is null until a method is selected or restored from the last top-up,
     * and again after resetSelection.
     */
    private val _selectedPaymentMethod = MutableStateFlow<TopupPaymentMethod?>(null)
    private val selectedPaymentMethod: StateFlow<TopupPaymentMethod?> = _selectedPaymentMethod.asStateFlow()

    /**
     * Fired after a card is deleted so that collectors reload. With no replay, a collector that
     * subscribes later misses it.
     */
    private val _refreshEvents = MutableSharedFlow<Unit>()
    private val refreshEvents: SharedFlow<Unit> = _refreshEvents.asSharedFlow()

    /**
     * Outage state narrowed to the methods the user actually has; it is built in init. It stays
     * null until the first combination arrives.
     */
    private val _outageState = MutableStateFlow<TopupOutageState?>(null)
    private val outageState: StateFlow<TopupOutageState?> = _outageState.asStateFlow()

    /**
     * Both lists are pushed in through emitCreditCards and emitOtherTopupMethods and start empty.
     * Until they are pushed, init ignores card flag outages (though not maintenance-state card
     * outages) and ignores Boost, GrabPay and ShopeePay outages.
     */
    private val _creditCards = MutableStateFlow<List<TopupPaymentMethod>>(listOf())
    private val _otherTopupPaymentMethods = MutableStateFlow<List<TopupPaymentMethod>>(listOf())

    /**
     * One entry per watched feature flag. The entries are mutable and shared: topupMethodFlows
     * writes isOutage and scheduleOutage into these same objects on every flag change.
     */
    private val topupMethods =
        listOf(
            IndividualTopupOutage(featureFlag = FeatureFlag.APP_TOPUP_MAYBANK_OUTAGE),
            IndividualTopupOutage(featureFlag = FeatureFlag.APP_TOPUP_CIMBBANK_OUTAGE),
            IndividualTopupOutage(featureFlag = FeatureFlag.APP_TOPUP_AMBANK_OUTAGE),
            IndividualTopupOutage(featureFlag = FeatureFlag.TopupRhbBankOutage),
            IndividualTopupOutage(featureFlag = FeatureFlag.APP_TOPUP_HONGLEONGBANK_OUTAGE),
            IndividualTopupOutage(featureFlag = FeatureFlag.APP_TOPUP_AFFINBANKBERHAD_OUTAGE),
            IndividualTopupOutage(featureFlag = FeatureFlag.APP_TOPUP_ALLIANCEBANK_OUTAGE),
            IndividualTopupOutage(featureFlag = FeatureFlag.APP_TOPUP_BANKISLAM_OUTAGE),
            IndividualTopupOutage(featureFlag = FeatureFlag.APP_TOPUP_BANKMUAMALAT_OUTAGE),
            IndividualTopupOutage(featureFlag = FeatureFlag.APP_TOPUP_BANKRAKYAT_OUTAGE),
            IndividualTopupOutage(featureFlag = FeatureFlag.APP_TOPUP_BANKSIMPANANNASIONAL_OUTAGE),
            IndividualTopupOutage(featureFlag = FeatureFlag.APP_TOPUP_HSBCBANK_OUTAGE),
            IndividualTopupOutage(featureFlag = FeatureFlag.APP_TOPUP_KUWAITFINANCEHOUSE_OUTAGE),
            IndividualTopupOutage(featureFlag = FeatureFlag.TopupOcbcBankOutage),
            IndividualTopupOutage(featureFlag = FeatureFlag.TopupPublicBankOutage),
            IndividualTopupOutage(featureFlag = FeatureFlag.TopupStandardCharteredBankOutage),
            IndividualTopupOutage(featureFlag = FeatureFlag.TopupUobOutage),
            IndividualTopupOutage(featureFlag = FeatureFlag.APP_TOPUP_ARGOBANK_OUTAGE),
            IndividualTopupOutage(featureFlag = FeatureFlag.APP_TOPUP_BANK_OF_CHINA_OUTAGE),
            IndividualTopupOutage(featureFlag = FeatureFlag.TopupOnlineBankingOutage),
            IndividualTopupOutage(featureFlag = FeatureFlag.APP_TOPUP_CARDTERUS_OUTAGE),
            IndividualTopupOutage(featureFlag = FeatureFlag.APP_MAINTENANCE_WALLET_TOPUP_BOOST),
            IndividualTopupOutage(featureFlag = FeatureFlag.APP_MAINTENANCE_WALLET_TOPUP_GRABPAY),
            IndividualTopupOutage(featureFlag = FeatureFlag.APP_MAINTENANCE_WALLET_TOPUP_TOPUP_SHOPEE),
        )

    /**
     * Turns the flags into one array of outage entries, emitted whenever any flag changes. This is
     * a cold flow, so each collector (the stateIn below and the combine in init) runs its own
     * combine and schedule fetch. Both runs write into the same shared entries.
     */
    private val topupMethodFlows: Flow<Array<IndividualTopupOutage>> =
        flow {
            // combine waits until every flag flow has emitted at least once before the first array
            // goes out.
            combine(
                topupMethods
                    .map { methodState ->
                        featureManager.observeBoolean(methodState.featureFlag).map {
                            // Online-banking and card flags also count as out when the maintenance
                            // repository's current state says so. That state is read as a snapshot
                            // at each flag change, not observed, so a maintenance change on its
                            // own does not re-run this.
                            methodState.isOutage = when (methodState.featureFlag) {
                                FeatureFlag.TopupOnlineBankingOutage -> {
                                    it || maintenanceRepo.observeState().value.isTopupBank
                                }
                                FeatureFlag.APP_TOPUP_CARDTERUS_OUTAGE -> {
                                    it || maintenanceRepo.observeState().value.isTopupCard
                                }
                                else -> it
                            }

                            // The same mutable entry is returned, so the array holds the shared
                            // objects from topupMethods.
                            methodState
                        }
                    },
            ) { results -> results }
                .collect { results ->
                    val outageKeys = results.filter { it.isOutage }.map { it.featureFlag.key }
                    // Attach the maintenance schedule to every method once any of them is offline
                    if (outageKeys.isNotEmpty()) {
                        // The fetch runs inside collect, so the next array waits for it. On a
                        // failed fetch, entries keep the schedule they had before; a successful
                        // but null response clears every entry's schedule.
                        val schedule = maintenanceRepo.fetchMaintenanceSchedule(outageKeys)
                        if (schedule is Either.Value) {
                            val response = schedule.value
                            results.forEach { state ->
                                state.scheduleOutage =
                                    response?.getOutageSetting(state.featureFlag.key)?.firstOrNull()
                            }
                        }
                    }
                    // The array is emitted whether or not the schedule fetch succeeded.
                    emit(results)
                }
        }

    /**
     * Outage state over all flags, without the narrowing to the user's methods that init applies.
     * It feeds the maintenance marks of both payment method lists. It is started eagerly, so flags
     * are watched from construction, and it is null until the first array.
     */
    private val _topupOutageState =
        topupMethodFlows.map { results ->
            val offlineMethods = results.filter { it.isOutage }.toMutableList()
            // The offline checks below look up each flag's key among the offline entries'
            // featureFlagState values.
            val allOfflineMethodsStates = offlineMethods.map { it.featureFlagState }.toMutableList()
            val offlineBoost = allOfflineMethodsStates.contains(FeatureFlag.APP_MAINTENANCE_WALLET_TOPUP_BOOST.key)
            val offlineGrab = allOfflineMethodsStates.contains(FeatureFlag.APP_MAINTENANCE_WALLET_TOPUP_GRABPAY.key)
            val offlineShopee = allOfflineMethodsStates.contains(FeatureFlag.APP_MAINTENANCE_WALLET_TOPUP_TOPUP_SHOPEE.key)
            // Banking and card outages also turn on from the maintenance repository's current
            // state, even when no flag is offline.
            var isOfflineOnlineBank =
                allOfflineMethodsStates.contains(FeatureFlag.TopupOnlineBankingOutage.key) ||
                    maintenanceRepo.observeState().value.isTopupBank

            var isOfflineCardterus =
                allOfflineMethodsStates.contains(FeatureFlag.APP_TOPUP_CARDTERUS_OUTAGE.key) ||
                    maintenanceRepo.observeState().value.isTopupCard

            // computeOutageWindow gives two empty strings when no complete window can be formed
            // from these entries.
            val (start, end) = computeOutageWindow(offlineMethods)

            TopupOutageState(
                outageKeys = allOfflineMethodsStates,
                startTime = start,
                endTime = end,
                isGlobalBankingOutage = isOfflineOnlineBank,
                isCardterusOutage = isOfflineCardterus,
                isBoostOutage = offlineBoost,
                isGrabPayOutage = offlineGrab,
                isShopeePayOutage = offlineShopee,
                outages = offlineMethods,
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        // With the new top-up screen off, the last used method is preselected once at start, with
        // loading shown and errors reported. The flag is read once, so switching it later changes
        // nothing here.
        if (!featureManager.getBoolean(FeatureFlag.WalletTopupTopup20On)) {
            viewModelScope.launch { loadLastTopupMethod(true, true) }
        }

        viewModelScope.launch {
            // Recomputes the narrowed outage state whenever the flags, the user's cards or the
            // user's other methods change.
            combine(topupMethodFlows, _creditCards, _otherTopupPaymentMethods) { a, b, c ->
                Triple(a, b, c)
            }.collect { (value, creditCards, otherCards) ->
                val offlineMethods = value.filter { it.isOutage }.toMutableList()
                val allOfflineMethodsStates =
                    offlineMethods.map { it.featureFlagState }.toMutableList()
                var isOfflineOnlineBank =
                    allOfflineMethodsStates.contains(FeatureFlag.TopupOnlineBankingOutage.key) ||
                        maintenanceRepo.observeState().value.isTopupBank
                // A card flag outage counts only when a saved card is listed, while the
                // maintenance state counts regardless. For example, flag on, no cards and no
                // maintenance gives false.
                var isOfflineCardterus =
                    (
                        allOfflineMethodsStates.contains(FeatureFlag.APP_TOPUP_CARDTERUS_OUTAGE.key) &&
                            creditCards.any { it is TopupPaymentMethod.Card }
                        ) ||
                        maintenanceRepo.observeState().value.isTopupCard

                if (!isOfflineCardterus) {
                    // When card top-up is not out for this user, the entries marked
                    // isCardterusOutage and the card key are dropped, so they affect neither the
                    // keys nor the window.
                    offlineMethods.removeAll { it.isCardterusOutage }
                    allOfflineMethodsStates.remove(FeatureFlag.APP_TOPUP_CARDTERUS_OUTAGE.key)
                }

                // Boost, GrabPay and ShopeePay follow the same rule but have no maintenance
                // fallback: the flag must be on and the method must be among the other methods.
                var isOfflineBoost =
                    allOfflineMethodsStates.contains(FeatureFlag.APP_MAINTENANCE_WALLET_TOPUP_BOOST.key) &&
                        otherCards.any { it is TopupPaymentMethod.Boost }
                if (!isOfflineBoost) {
                    offlineMethods.removeAll { it.isBoostOutage }
                    allOfflineMethodsStates.remove(FeatureFlag.APP_MAINTENANCE_WALLET_TOPUP_BOOST.key)
                }
                var isOfflineGrabpay =
                    allOfflineMethodsStates.contains(FeatureFlag.APP_MAINTENANCE_WALLET_TOPUP_GRABPAY.key) &&
                        otherCards.any { it is TopupPaymentMethod.GrabPay }
                if (!isOfflineGrabpay) {
                    offlineMethods.removeAll { it.isGrabpayOutage }
                    allOfflineMethodsStates.remove(FeatureFlag.APP_MAINTENANCE_WALLET_TOPUP_GRABPAY.key)
                }

                var isOfflineShopeePay =
                    allOfflineMethodsStates.contains(FeatureFlag.APP_MAINTENANCE_WALLET_TOPUP_TOPUP_SHOPEE.key) &&
                        otherCards.any { it is TopupPaymentMethod.ShopeePay }
                if (!isOfflineShopeePay) {
                    offlineMethods.removeAll { it.isShopeepayOutage }
                    allOfflineMethodsStates.remove(FeatureFlag.APP_MAINTENANCE_WALLET_TOPUP_TOPUP_SHOPEE.key)
                }

                // The window now covers only the outages left after narrowing. A user without
                // Boost, for example, sees no Boost maintenance time.
                val (start, end) = computeOutageWindow(offlineMethods)
                _outageState.emit(
                    TopupOutageState(
                        outageKeys = allOfflineMethodsStates,
                        startTime = start,
                        endTime = end,
                        isGlobalBankingOutage = isOfflineOnlineBank,
                        isCardterusOutage = isOfflineCardterus,
                        isBoostOutage = isOfflineBoost,
                        isGrabPayOutage = isOfflineGrabpay,
                        isShopeePayOutage = isOfflineShopeePay,
                        outages = offlineMethods,
                    ),
                )
            }
        }
    }

    /**
     * Selects the method the user last topped up with, mapping the server's method to a
     * TopupPaymentMethod. Any method not handled below selects nothing.
     */
    private suspend fun loadLastTopupMethod(
        showLoading: Boolean,
        reportErrors: Boolean,
    ) {
        if (showLoading) setLoading(true)

        walletRepo.getLastTopupMethod().onValue {
            when (it.method) {
                // The bank is selected without a specific bank, so paymentMethodsState marks its
                // default bank entry as selected.
                LastTopupMethodResponse.Method.ONLINE_BANKING -> selectPaymentMethod(TopupPaymentMethod.Bank())
                LastTopupMethodResponse.Method.WALLET_BOOST -> selectPaymentMethod(TopupPaymentMethod.Boost())
                LastTopupMethodResponse.Method.WALLET_GRAB -> selectPaymentMethod(TopupPaymentMethod.GrabPay())
                LastTopupMethodResponse.Method.WALLET_SHOPEE -> selectPaymentMethod(TopupPaymentMethod.ShopeePay())
                // Only the first emission of the stored methods is read. A null list or an
                // unmatched card id leaves the selection as it is.
                LastTopupMethodResponse.Method.CARD -> {
                    // The card is only selected if it is among the stored payment methods
                    walletRepo.observePaymentMethods().first()
                        ?.find { paymentMethod -> paymentMethod.id == it.detail?.card?.cardId }
                        ?.let { creditCard ->
                            selectPaymentMethod(TopupPaymentMethod.Card(creditCard))
                        }
                }
                else -> {}
            }
        }.onFailure {
            // With reportErrors false, a failure is ignored and the selection stays as it was.
            if (reportErrors) handleError(it)
        }

        if (showLoading) setLoading(false)
    }

    /**
     * Parses every scheduled offline time. Entries without a schedule, or whose timestamp does not
     * parse, are skipped.
     */
    private val List<IndividualTopupOutage>.offlineDates: List<Date>
        get() =
            this
                .filter { it.scheduleOutage?.offlineAt != null }
                .mapNotNull {
                    it.scheduleOutage?.offlineAt
                }
                .mapNotNull { DateUtils2.parseTimestamp(it) }

    /**
     * The same rule applies to the scheduled online times.
     */
    private val List<IndividualTopupOutage>.onlineDates: List<Date>
        get() =
            this
                .filter { it.scheduleOutage?.onlineAt != null }
                .mapNotNull { it.scheduleOutage?.onlineAt }
                .mapNotNull { DateUtils2.parseTimestamp(it) }

    private val List<IndividualTopupOutage>.computeMaintenanceWindow: Pair<Date?, Date?>
        get() = getUniqueMts()

    // Earliest offline and latest online time; nulls when a relevant outage has no schedule
    private fun List<IndividualTopupOutage>.getUniqueMts(): Pair<Date?, Date?> {
        // Only entries in some outage state count here; the other entries matter only when none of
        // them do.
        val filteredList = this.filter { it.isInAnyOutageState }

        return when {
            // With no entry in an outage state, a window is given only if every entry has a
            // schedule, and it then spans all of them. An empty list passes all and yields null to
            // null, because minOrNull finds nothing.
            filteredList.isEmpty() -> {
                if (!all { it.hasScheduledOutage }) {
                    null to null
                } else {
                    return offlineDates.minOrNull() to onlineDates.maxOrNull()
                }
            }
            // A single outage uses its own schedule as is, so either end is null when it is
            // missing or does not parse.
            filteredList.size == 1 -> {
                val first = filteredList.firstOrNull()?.scheduleOutage
                return first?.offlineAt?.let { DateUtils2.parseTimestamp(it) } to
                    first?.onlineAt?.let { DateUtils2.parseTimestamp(it) }
            }
            else -> {
                // With several outages, each one needs a schedule, otherwise the result is null to
                // null. For example, offline at 01:00 and 02:00 with online at 03:00 and 05:00
                // gives 01:00 to 05:00.
                val nonEmptySchedule = filteredList.filter { it.hasScheduledOutage }
                return if (nonEmptySchedule.size != filteredList.size) {
                    null to null
                } else {
                    nonEmptySchedule.offlineDates.minOrNull() to nonEmptySchedule.onlineDates.maxOrNull()
                }
            }
        }
    }

    /**
     * Formats the maintenance window for display. A missing end on either side gives two empty
     * strings, so callers have to test for empty, not null.
     */
    private fun computeOutageWindow(topupMethods: List<IndividualTopupOutage>): Pair<String, String> {
        val (start, end) = topupMethods.computeMaintenanceWindow
        return if (start == null || end == null) {
            return "" to ""
        } else {
            // Dates on the same day show the date and time of both ends without the year.
            if (DateUtils2.isSameDay(start, end)) {
                DateUtils2.formatDateTime(start, hideYear = true) to DateUtils2.formatDateTime(end, hideYear = true)
            } else {
                // Within one year both ends also drop the year. Across years, for example 31 Dec
                // to 1 Jan, both ends show it.
                if (DateUtils2.isSameYear(start, end)) {
                    DateUtils2.formatDateTime(
                        date = start,
                        hideYear = true,
                    ) to
                        DateUtils2.formatDateTime(
                            date = end,
                            hideYear = true,
                        )
                } else {
                    DateUtils2.formatDateTime(start) to
                        DateUtils2.formatDateTime(end)
                }
            }
        }
    }

    /**
     * Whether the new top-up screen is on; starts from the synchronous flag value, so the host
     * fragment can read it as soon as its view is created.
     */
    val isTopupEnabledFlow: StateFlow<Boolean> =
        featureManager.observeBoolean(FeatureFlag.WalletTopupTopup20On)
            .stateIn(viewModelScope, SharingStarted.Eagerly, featureManager.getBoolean(FeatureFlag.WalletTopupTopup20On))

    /**
     * Outage state narrowed to the user's methods (built in init), unlike getTopupOutageState,
     * which covers every flag.
     */
    fun getOutageState(): StateFlow<TopupOutageState?> = outageState

    fun getTopupOutageState(): StateFlow<TopupOutageState?> = _topupOutageState

    /**
     * Reads PaymentAddcardBlockFlag once instead of observing it.
     */
    fun isTopupFeatureEnabled(): Boolean = featureManager.getBoolean(FeatureFlag.PaymentAddcardBlockFlag)

    /**
     * Deletes the card on the server, then signals a refresh, removes the card's wallet entry and
     * refetches cards, in that order. A failure shows the error and skips all three steps.
     */
    fun deleteCreditCard(cardId: String) {
        viewModelScope.launch {
            setLoading(true)

            walletRepo.deleteCreditCard(cardId)
                .onValue {
                    _refreshEvents.emit(Unit)
                    walletRepo.deleteCardWallet(cardId)
                    walletRepo.fetchCreditCards()
                }.onFailure { handleError(it) }

            setLoading(false)
        }
    }

    /**
     * Sets the state directly. A method equal to the current one does not notify collectors again.
     */
    fun selectPaymentMethod(topupPaymentMethod: TopupPaymentMethod) {
        _selectedPaymentMethod.value = topupPaymentMethod
    }

    /**
     * Launched, so the new list lands after this call returns. removeCard, by contrast, updates
     * the list at once.
     */
    fun emitCreditCards(creditCards: List<TopupPaymentMethod>) {
        viewModelScope.launch {
            _creditCards.emit(creditCards)
        }
    }

    /**
     * Drops the card from the listed cards only; the selection is left as it is.
     */
    fun removeCard(cardId: String) {
        // Entries that are not cards are always kept. Removing an id that is not present leaves
        // the list as it was.
        _creditCards.value = _creditCards.value.filterNot { (it as? TopupPaymentMethod.Card)?.card?.id == cardId }
    }

    fun emitOtherTopupMethods(otherTopupMethods: List<TopupPaymentMethod>) {
        viewModelScope.launch {
            _otherTopupPaymentMethods.emit(otherTopupMethods)
        }
    }

    fun getRefreshEvents(): SharedFlow<Unit> = refreshEvents

    fun getSelectedPaymentMethod(): StateFlow<TopupPaymentMethod?> = selectedPaymentMethod

    /**
     * The saved cards as top-up methods, the selected one marked and each under maintenance while
     * card top-up is out; with no saved card, a single NewCard entry stands in the list.
     */
    val paymentMethodsFlow: Flow<List<TopupPaymentMethod>> =
        combine(walletRepo.observePaymentMethods(), selectedPaymentMethod, _topupOutageState) { cards, selected, outage ->
            val methods: List<TopupPaymentMethod> = cards.map { card ->
                TopupPaymentMethod.Card(
                    card = card,
                    isUnderMaintenance = outage?.isCardterusOutage == true,
                    isSelected = (selected as? TopupPaymentMethod.Card)?.card?.id == card.id,
                    isTransferable = true,
                )
            }
            methods.ifEmpty { listOf(TopupPaymentMethod.NewCard()) }
        }

    /**
     * The other top-up methods in fixed order: online banking always, then Boost, Touch 'n Go,
     * GrabPay and ShopeePay while their top-up flags are on; each is marked selected and under
     * maintenance from the current selection and outage state. A selected bank keeps its bank.
     */
    val paymentMethodsState: StateFlow<List<TopupPaymentMethod>> =
        combine(
            selectedPaymentMethod,
            _topupOutageState,
            combine(
                featureManager.observeBoolean(FeatureFlag.WalletTopupTopupBoostOn),
                featureManager.observeBoolean(FeatureFlag.WalletTopupTopupTngOn),
                featureManager.observeBoolean(FeatureFlag.WalletTopupTopupGrabpayOn),
                featureManager.observeBoolean(FeatureFlag.WalletTopupTopupShopeepayOn),
            ) { boost, tng, grabPay, shopeePay -> listOf(boost, tng, grabPay, shopeePay) },
        ) { selected, outage, (boost, tng, grabPay, shopeePay) ->
            buildList<TopupPaymentMethod> {
                // copy keeps a selected bank's other fields and resets only the two marks.
                add(
                    ((selected as? TopupPaymentMethod.Bank) ?: TopupPaymentMethod.Bank()).copy(
                        isUnderMaintenance = outage?.isGlobalBankingOutage == true,
                        isSelected = selected is TopupPaymentMethod.Bank,
                    ),
                )
                if (boost) {
                    add(TopupPaymentMethod.Boost(isUnderMaintenance = outage?.isBoostOutage == true, isSelected = selected is TopupPaymentMethod.Boost))
                }
                if (tng) {
                    // Tng has no outage flag here, so it is never marked as under maintenance.
                    add(TopupPaymentMethod.Tng(isSelected = selected is TopupPaymentMethod.Tng))
                }
                if (grabPay) {
                    add(TopupPaymentMethod.GrabPay(isUnderMaintenance = outage?.isGrabPayOutage == true, isSelected = selected is TopupPaymentMethod.GrabPay))
                }
                if (shopeePay) {
                    add(TopupPaymentMethod.ShopeePay(isUnderMaintenance = outage?.isShopeePayOutage == true, isSelected = selected is TopupPaymentMethod.ShopeePay))
                }
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Whether the screens that list e-wallets add the note that e-wallet top-ups are not
     * transferable (the top-up landing e-wallet info flag).
     */
    val isWalletEnabledFlow: StateFlow<Boolean> =
        featureManager.observeBoolean(FeatureFlag.APP_TOPUP_LANDING_EWALLET_INFO)
            .stateIn(viewModelScope, SharingStarted.Eagerly, featureManager.getBoolean(FeatureFlag.APP_TOPUP_LANDING_EWALLET_INFO))

    private val _selectedTopupInput = MutableStateFlow<TopupInput?>(null)

    /** The top-up built on the top-up screen, kept while its card fee is confirmed. */
    val selectedTopupInput: StateFlow<TopupInput?> = _selectedTopupInput.asStateFlow()

    private val _referenceCheck = MutableStateFlow<String?>(null)

    /** The reference of the bank top-up being cancelled, kept so the host can still resolve it. */
    val referenceCheck: StateFlow<String?> = _referenceCheck.asStateFlow()

    /**
     * Set only here; nothing in this class clears it.
     */
    fun startReferenceCheck(referenceId: String) {
        _referenceCheck.value = referenceId
    }

    /**
     * Clears the chosen method and the top-up built from it (the select-method screen's back).
     */
    fun resetSelection() {
        _selectedPaymentMethod.value = null
        _selectedTopupInput.value = null
    }

    fun selectTopupInput(input: TopupInput?) {
        _selectedTopupInput.value = input
    }

    /**
     * Submits the top-up through the call of its method; the outcome comes on topupResultEvents.
     * initTopupSource must have run.
     */
    fun submitTopup(input: TopupInput, showLoading: Boolean = true) {
        // Each input type goes to its own handler with reportError true and this view model as the
        // loading and error target. Invalid input does nothing: no event and no loading.
        viewModelScope.launch {
            when (input) {
                is TopupInput.Card -> cardTopupCollector(showLoading, this@TopupViewModel, true, input)
                is TopupInput.Boost -> boostTopupCollector(showLoading, this@TopupViewModel, true, input)
                is TopupInput.Bank -> bankTopupCollector(showLoading, this@TopupViewModel, true, input)
                is TopupInput.GrabPay -> grabPayTopupCoroutine(showLoading, this@TopupViewModel, true, this@TopupViewModel, input)
                is TopupInput.ShopeePay -> shopeePayTopupCoroutine(showLoading, this@TopupViewModel, true, this@TopupViewModel, input)
                is TopupInput.Tng -> tngTopupCoroutine(showLoading, this@TopupViewModel, true, this@TopupViewModel, input)
                is TopupInput.Invalid -> Unit
            }
        }
    }

    /**
     * Whether the user may top up: not when the fraud profile blocks top-ups (the block is shown).
     * A failed lookup lets an API error through and shows any other error.
     */
    suspend fun checkTopupEligibility(): Boolean = suspendCoroutine { continuation ->
        viewModelScope.launch {
            // The continuation is passed on, so the suspended caller resumes only when
            // FraudProfileCheckCoroutine resumes it. It must resume exactly once, or the caller
            // stays suspended.
            FraudProfileCheckCoroutine(true, this@TopupViewModel, false, this@TopupViewModel, continuation).run()
        }
    }
}
