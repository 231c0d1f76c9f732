/*
 * Drives an auto top-up settings screen by merging repository, maintenance and feature-flag
 * streams into one AutoTopupRule in uiState, while a separate four-field form holds the user's
 * unsaved edits. submitEnabled and the status are decided by comparing the form with that rule.
 * The set* methods feed inputs back into uiState, and the form is overwritten from uiState only
 * when the rule's own form fields change. Toggling, updating and deleting cards go through small
 * action classes that call the wallet repository and then report through status state flows and
 * one-shot shared flows. init fetches settings, payment methods and user restrictions in parallel
 * before it restores the form and starts following uiState.
 */
package com.alsaria.zap.payments.autotopup

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.Constants
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.utils.Quadruple
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.kyc.KycState
import my.setel.client.model.payments.AutoTopUpResponse
import my.setel.client.model.payments.CreditCardSuccessDto
import com.alsaria.zap.analytics.events.TopupEvent
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.payments.topup.TopupPaymentMethod
import payment2.TopupAmount
import payment2.TopupMethod
import app.topup.state.AutoTopupState
import base.BaseViewModel
import my.setel.client.model.payments.AutoTopUpInput
import repository.MaintenanceState
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.KycEvent
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.errors.AutoTopupEligibilityError
import com.alsaria.zap.model.errors.ViewError
import com.alsaria.zap.model.launchdarkly.AutoTopupLimit
import com.alsaria.zap.model.launchdarkly.AutoTopupV2Settings
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.DateUtils2
import com.alsaria.zap.utils.collectIn
import com.alsaria.zap.utils.combine
import app.featureflags.FeatureFlag
import java.util.Date
import kotlin.Pair
import kotlin.Unit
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import my.setel.client.model.verifications.IxrerexVerificationDto
import repository.CustomerLimitationRepository
import repository.MaintenanceRepository
import app.topup.state.AutoTopupAction
import app.kyc.GetRejectedKycStatus

/**
 * maintenanceRepo is a plain constructor parameter, not a property; only the uiState and
 * topupCards initialisers read it.
 */
class AutoTopupViewModel @Inject constructor(
    maintenanceRepo: MaintenanceRepository,
    private val accountRepo: AccountRepository,
    private val blacklistRepo: CustomerLimitationRepository,
    private val walletRepo: WalletRepository,
    private val analyticManager: AnalyticManager,
    private val featureManager: FeatureManager,
    private val getLatestVerificationUseCase: GetRejectedKycStatus,
) : BaseViewModel() {
    /**
     * Returns the repository result as is; a failure stays inside the Either and is not passed to
     * handleError.
     */
    private suspend fun loadCreditCards(): Either<DomainError, List<CreditCardSuccessDto>> = walletRepo.fetchCreditCards()

    private suspend fun loadBalance(): Either<DomainError, BigDecimal> = walletRepo.fetchBalance()

    private suspend fun loadAutoTopUp(): Either<DomainError, AutoTopUpResponse> = walletRepo.getAutoTopup()

    /**
     * Writes a whole form from a rule. The card slot keeps whatever card the form already holds
     * and falls back to the rule's saved card only when the form has none, so a pending card
     * choice survives; either card goes through withAutoTopupEnabled.
     */
    private fun updateStates(rule: AutoTopupRule) {
        _topupForm.value = Quadruple(
            rule.isAutoTopupActivated,
            // A zero threshold falls back to the default input threshold
            if (rule.inputThreshold == BigDecimal.ZERO) Constants.INPUT_THRESHOLD else rule.inputThreshold,
            rule.autoTopUpAmount,
            (topupForm.value.fourth ?: rule.savedAutoTopupMethod.card)?.let { withAutoTopupEnabled(it) },
        )
    }

    fun selectCard(isUpdated: Boolean) {
        // Re-reads the selected card from uiState's payment method list by id, so the form picks
        // up changed card fields; if the id is no longer listed, the card slot becomes null.
        _topupForm.update { form ->
            form.copy(
                fourth = uiState.value.paymentMethods.find { it.id == form.fourth?.id }?.let { withAutoTopupEnabled(it) },
            )
        }
    }

    fun selectCard(cardId: String) {
        viewModelScope.launch {
            // Waits for the first emission of the payment methods flow and returns quietly when no
            // method has this id, leaving the form and cardUpdated untouched.
            val card = paymentMethods.first().firstOrNull { it.id == cardId } ?: return@launch
            // Goes through updateTopupForm so the status is recomputed as Unsaved or Init.
            updateTopupForm(updatedTopupPaymentCard = card)
            // Emitted after the form update, so a collector that reads topupForm already sees the
            // new card.
            _cardUpdated.emit(true)
        }
    }

    /**
     * Checks auto top-up eligibility and emits on the dismiss flow when eligible.
     */
    fun checkAutoTopUpEligibility() {
        viewModelScope.launch {
            setLoading(true)

            // Success is tracked as eligible before dismissing; the failure path tracks false
            // inside handleAutoTopupError.
            when (val result = blacklistRepo.checkAutoTopupEligibility()) {
                is Either.Value -> {
                    trackTopupStatus(true)
                    _dismissEvents.emit(Unit)
                }

                is Either.Failure -> {
                    // On both eligibility paths the error goes to its action, or is shown when it has none.
                    handleAutoTopupError(result.error)
                }
            }

            // Loading turns off only after the dismiss or error event has been emitted, on either
            // branch.
            setLoading(false)
        }
    }

    /**
     * Checks auto top-up eligibility and emits the current rule update when eligible.
     */
    fun checkAutoTopUpEligibility(
        isChecked: Boolean,
        updateType: UpdateType,
    ) {
        viewModelScope.launch {
            setLoading(true)

            when (val result = blacklistRepo.checkAutoTopupEligibility()) {
                is Either.Value -> {
                    trackTopupStatus(true)
                    // Unlike the overload above, success emits a navigation event carrying the
                    // uiState value at this moment together with the caller's toggle value and
                    // update type.
                    _navigationEvents.emit(
                        UpdateAutoTopUp(
                            rule = uiState.value,
                            isChecked = isChecked,
                            updateType = updateType,
                        )
                    )
                }

                is Either.Failure -> {
                    handleAutoTopupError(result.error)
                }
            }

            setLoading(false)
        }
    }

    fun loadIxrerexVerificationState() {
        viewModelScope.launch {
            setLoading(true)

            // fetchKycState gives one of three outcomes: a status carrying a verification DTO, a
            // request to show the KYC screen, or null, which emits nothing.
            when (val result = getLatestVerificationUseCase.fetchKycState()) {
                is Either.Value -> when (val kycState = result.value) {
                    is KycState.ShowKycStatus -> {
                        _ixrerexEvents.emit(kycState.ixrerexVerificationDto)
                    }

                    KycState.ShowKycScreen -> {
                        _retryEvents.emit(Unit)
                    }

                    null -> Unit
                }

                is Either.Failure -> {
                    // KYC failures are only shown, without the eligibility checks' routing.
                    handleError(result.error)
                }
            }

            setLoading(false)
        }
    }

    /**
     * The auto top-up button is enabled when no submission is in progress,
     * auto top-up is possible and the threshold is valid.
     */
    private class AutoTopUpEnabledCheck {
        /**
         * Returns true only when all three hold; isSubmitting is checked first, so the rule
         * methods are not called while a submission is running.
         */
        suspend fun checkEnabled(
            isSubmitting: Boolean,
            topupState: AutoTopupRule,
        ): Boolean {
            return !isSubmitting && topupState.canAutoTopUp() && topupState.isThresholdValid()
        }
    }

    /**
     * Detects changes in the auto top-up settings.
     */
    private class AutoTopUpChangeDetector {
        /**
         * Returns true when any form field differs from the stored response, using the rule's
         * values when the response or one of its fields is null. The threshold is raised to at
         * least Constants.minimumAutoTopupThreshold() before the comparison, amounts use compareTo
         * so scale is ignored, and the card is compared with == rather than by id.
         */
        suspend operator fun invoke(
            state: AutoTopupRule,
            amounts: Quadruple<Boolean, BigDecimal, BigDecimal, PaymentMethod?>,
            response: AutoTopUpResponse?,
        ): Boolean {
            val threshold = response?.minimumBalance?.toBigDecimal() ?: state.inputThreshold

            val topupAmount = response?.topupAmount?.toBigDecimal() ?: state.autoTopUpAmount

            // Example: if the stored threshold were 5 and the minimum 10, a form threshold of 10
            // compares equal and counts as unchanged.
            return !((amounts.first == state.isAutoTopupActivated &&
                    amounts.second.compareTo(threshold.coerceAtLeast(Constants.minimumAutoTopupThreshold())) == 0 &&
                    amounts.third.compareTo(topupAmount) == 0 &&
                    amounts.fourth == state.savedAutoTopupMethod.card))
        }
    }

    private class PaymentMethodMapper {
        suspend operator fun invoke(
            rule: AutoTopupRule,
            amounts: Quadruple<Boolean, BigDecimal, BigDecimal, PaymentMethod?>,
            maintenance: MaintenanceState,
            underMaintenanceFlag: Boolean,
            restrictedFlag: Boolean,
        ): List<TopupPaymentMethod.Card> {
            // Builds one card entry per rule payment method; an entry is selected when its id
            // matches the form card's id.
            return rule.paymentMethods.map { method ->
                val methodUnderMaintenance =
                    with(maintenance) {
                        // When the flag is set or card top-ups are under maintenance, every card
                        // is marked; otherwise a card is marked only when restrictedFlag is set
                        // and the method's debit-card check holds.
                        underMaintenanceFlag ||
                            isTopupCard ||
                            (method.isMaybankDebitCard() && restrictedFlag)
                    }
                TopupPaymentMethod.Card(
                    card = method,
                    isUnderMaintenance = methodUnderMaintenance,
                    isSelected = amounts.fourth?.id == method.id,
                )
            }
        }
    }

    private object TripleConstructor {
        /**
         * Packs the three values into a Triple unchanged.
         */
        suspend operator fun invoke(
            decimal: BigDecimal,
            amount: TopupAmount,
            methodSelection: TopupMethod,
        ): Triple<BigDecimal, TopupAmount, TopupMethod> {
            return Triple(decimal, amount, methodSelection)
        }
    }

    /**
     * Submits the auto top-up settings and updates the state.
     */
    private class UpdateAutoTopUpAction(
        private val showLoading: Boolean,
        private val baseViewModel: BaseViewModel,
        private val handleErrors: Boolean,
        private val vm: AutoTopupViewModel,
        private val input: AutoTopUpInput,
        private val type: UpdateType,
        private val enableAfter: Boolean,
    ) {
        /**
         * The steps run in this order: optional loading, the repository call, success or failure
         * handling, optional error display, then loading off. Both outcomes clear _updateType.
         */
        suspend fun run() {
            if (showLoading) baseViewModel.setLoading(true)

            val result =
                with(vm) {
                    walletRepo.updateAutoTopup(input)
                }
            if (result is Either.Value) {
                // On success only an activating submission is tracked as a set-submit, while
                // failures are tracked whatever the activation.
                if (input.isActivated == true) {
                    vm.analyticManager.trackEventModel(TopupEvent.AutoTopupSetSubmit(input))
                }

                when (type) {
                    UpdateType.UPDATE -> {
                        // Computed from the uiState value at this point; the same result goes to
                        // savedEvents and chooses the status below.
                        val isFirstTimeSaved = vm.uiState.value.hasNoSavedMethodId()
                        vm._savedEvents.emit(isFirstTimeSaved)
                        vm._autoTopupStatus.value =
                            when {
                                // Example: a first save, or a caller passing enableAfter = true,
                                // gives Enabled; a later edit with enableAfter = false gives
                                // Updated.
                                isFirstTimeSaved || enableAfter -> AutoTopupState.Enabled
                                else -> AutoTopupState.Updated
                            }
                    }
                    UpdateType.TOGGLE -> {
                        // A null isActivated counts as false for tracking, cardUpdated and the
                        // status alike.
                        vm.analyticManager.trackEventModel(TopupEvent.ToggleAutoTopup(input.isActivated ?: false))
                        vm._cardUpdated.emit(input.isActivated ?: false)
                        vm._autoTopupStatus.value =
                            when (input.isActivated) {
                                true -> AutoTopupState.Enabled
                                else -> AutoTopupState.Disabled
                            }
                    }
                }

                vm._updateType.value = null
            }
            if (result is Either.Failure) {
                vm.analyticManager.trackEventModel(TopupEvent.AutoTopupSetSubmit(input, result.error))

                // On failure amountUpdated carries the rule's current activation flag, not the
                // submitted one.
                vm._amountUpdated.emit(vm.uiState.value.isAutoTopupActivated)
                vm._updateType.value = null
            }

            // Tracking and the amountUpdated emission above happen either way; only passing the
            // error to the base handler depends on handleErrors.
            if (handleErrors && result is Either.Failure) {
                baseViewModel.handleError(result.error)
            }

            if (showLoading) baseViewModel.setLoading(false)
        }
    }

    private class DeletePaymentMethodAction(
        private val showLoading: Boolean,
        private val baseViewModel: BaseViewModel,
        private val handleErrors: Boolean,
        private val vm: AutoTopupViewModel,
        private val methodId: String,
    ) {
        suspend fun run() {
            if (showLoading) baseViewModel.setLoading(true)

            // Success is decided by deleteCreditCard alone; the wallet deletion and card refetch
            // that follow are awaited, but this method does not check their results.
            val result = with(vm) { walletRepo.deleteCreditCard(methodId) }
            if (result is Either.Value<*>) {
                // refreshTrigger fires before the wallet entry is deleted and before the cards are
                // refetched.
                vm._refreshTrigger.emit(Unit)

                with(vm) {
                    walletRepo.deleteCardWallet(methodId)
                }

                with(vm) {
                    walletRepo.fetchCreditCards()
                }

                // Clear the selected method if it was the deleted one
                if (vm._topupForm.value.fourth?.id == methodId) {
                    // compareAndSet retries against the latest value, so a form change made
                    // between the read and the write is kept and only the card slot is cleared.
                    while (true) {
                        val prevValue = vm._topupForm.value
                        if (vm._topupForm.compareAndSet(prevValue, prevValue.copy(fourth = null))) break
                    }
                }
            }
            if (handleErrors && result is Either.Failure) {
                baseViewModel.handleError(result.error)
            }
            if (showLoading) baseViewModel.setLoading(false)
        }
    }

    /**
     * Written by restoreTopupForm from stored settings and through setAutoTopupActivated; it is
     * not derived from uiState.
     */
    private var autoTopupActivated = false

    /** Whether the current user's restrictions block top-ups, as read when the screen loads. */
    private var isTopupBlocked = false

    /**
     * Preset amounts offered on the screen; topupAmountCount is 5 for this list.
     */
    val topupAmounts = listOf(20, 40, 60, 80, 100)

    val topupAmountCount = topupAmounts.size

    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()

    /**
     * These MutableSharedFlows have no replay or buffer, so emit suspends until every current
     * collector takes the value, and an event emitted with no collector is lost.
     */
    private val _refreshTrigger = MutableSharedFlow<Unit>()
    val refreshTrigger = _refreshTrigger.asSharedFlow()

    private val _savedEvents = MutableSharedFlow<Boolean>()
    val savedEvents = _savedEvents.asSharedFlow()

    private val _cardUpdated = MutableSharedFlow<Boolean>()
    val cardUpdated = _cardUpdated.asSharedFlow()

    private val _amountUpdated = MutableSharedFlow<Boolean>()
    val amountUpdated = _amountUpdated.asSharedFlow()

    /**
     * Holds the kind of change in progress; updateTopupForm and saveAutoTopup set it, and the
     * update action resets it to null when it finishes.
     */
    private val _updateType = MutableStateFlow<UpdateType?>(null)
    val updateType = _updateType.asStateFlow()

    /**
     * updateTopupForm sets Unsaved or Init, the update action sets Enabled, Updated or Disabled,
     * and validateForm may hand the current value back unchanged.
     */
    private val _autoTopupStatus = MutableStateFlow<AutoTopupState>(AutoTopupState.Init)
    val autoTopupStatus = _autoTopupStatus.asStateFlow()

    /**
     * Carries only statuses whose hasErrorMessage is true; see validateForm.
     */
    private val _statusEvents = MutableSharedFlow<AutoTopupState>()
    val statusEvents = _statusEvents.asSharedFlow()

    /**
     * Each message is paired with the caller's clearCard flag.
     */
    private val _messages = MutableSharedFlow<Pair<String, Boolean>>()
    val messages = _messages.asSharedFlow()

    /**
     * User inputs that feed uiState; while the threshold or amount is null, uiState falls back to
     * the stored settings.
     */
    private val _minimumBalance = MutableStateFlow<BigDecimal?>(null)
    private val _topupAmount = MutableStateFlow<TopupAmount?>(null)
    /**
     * uiState keeps this selection only while its card id matches a listed payment method.
     */
    private val _topupMethod = MutableStateFlow(TopupMethod())

    /**
     * All three sources are StateFlows, so this emits a Triple as soon as it is collected and
     * again on every change to any input.
     */
    private val combinedInputs = combine(
        _minimumBalance,
        _topupAmount,
        _topupMethod
    ) { minimumBalance, topupAmount, topupMethod ->
        Triple(minimumBalance, topupAmount, topupMethod)
    }

    /**
     * Shared eagerly with the flag's current value as the initial value, so .value is usable
     * straight after construction.
     */
    val autoTopupSettings: StateFlow<AutoTopupV2Settings?> = featureManager
        .observeValue(FeatureFlag.WalletAutoTopup2, null, AutoTopupV2Settings::class.java)
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            featureManager.getValue(FeatureFlag.WalletAutoTopup2, null, AutoTopupV2Settings::class.java)
        )

    val paymentMethods: Flow<List<PaymentMethod>> = walletRepo.observePaymentMethods()

    /**
     * Also read by withAutoTopupEnabled, and each of its emissions triggers restoreState from
     * init.
     */
    private val featureEnabled = featureManager
        .observeBoolean(FeatureFlag.WalletAutoTopupEligibilityScreenEnabled)
        .stateIn(viewModelScope, SharingStarted.Eagerly, featureManager.isEnabled(FeatureFlag.WalletAutoTopupEligibilityScreenEnabled))

    /**
     * Seven sources are combined; featureEnabled's value is not read and only forces a recompute.
     * Sharing is WhileSubscribed, but submitEnabled and topupCards collect this eagerly, so it
     * stays active for the view model's lifetime.
     */
    val uiState:StateFlow<AutoTopupRule> = combine(
        maintenanceRepo.observeState(),
        walletRepo.observeBalance(),
        paymentMethods,
        walletRepo.observeAutoTopup(),
        combinedInputs,
        featureManager.observeValue(FeatureFlag.WalletAutoTopupLimit, null, AutoTopupLimit::class.java),
        featureEnabled
    ) { maintenance, balance, methods, settings, inputs, limit, _ ->
        val minimumBalance = (settings?.minimumBalance ?: 0.0).toBigDecimal().stripTrailingZeros()
        // Halves the whole-number part of the balance: 45.80 becomes 45, then 22.
        val halfBalance = BigDecimal(balance.toInt() / 2)
        val hasSettings = settings != null
        // Missing settings count as not activated.
        val isActivated = settings?.isIsActivated ?: false
        // Only the payments maintenance flag drives isMaintenance; the card and bank top-up flags
        // are passed separately below.
        val isMaintenance = maintenance.isPayments
        // A user-entered threshold wins over the stored one. The stored value has trailing zeros
        // stripped, so 50.0 becomes 5E+1, which compareTo elsewhere still treats as 50.
        val minimumBalanceThreshold = inputs.first ?: minimumBalance
        // -1 marks a top-up amount that has not been set yet
        val topupAmount = inputs.second ?: TopupAmount(
            amount = settings?.topupAmount?.let { BigDecimal(it.toString()) } ?: BigDecimal(-1)
        )
        // Drop the selected method once it is no longer among the payment methods
        val topupMethod = inputs.third.takeIf { selection ->
            methods.any { it.id == selection.card?.id }
        } ?: TopupMethod()
        // Looks up the saved method by the stored card id; a stored id missing from the current
        // list gives a TopupMethod with a null card.
        val savedTopupMethod = TopupMethod(
            settings?.creditCardId?.let { cardId -> methods.firstOrNull { it.id == cardId } }
        )
        // True only when settings exist but have no card id; with no settings at all it is false.
        val isFirstTimeSettingAutoTopup = settings?.let { it.creditCardId == null } ?: false
        // Limits at or below the minimum fall back to the default limit
        val autoTopupLimit = limit?.autoTopupLimit
            ?.takeIf { it > Constants.AutoTopUp.minimumAutoTopupLimit }
            ?: Constants.AutoTopUp.defaultAutoTopupLimit
        // Uses the entered amount unless it is the -1 marker, then the stored amount converted
        // through its string form, then 0; for example, an input of -1 with no stored amount gives
        // 0.
        val currentTopupAmount = inputs.second?.amount?.takeIf { it != BigDecimal(-1) }
            ?: settings?.topupAmount?.let { BigDecimal(it.toString()) }
            ?: BigDecimal.ZERO
        // Arguments are positional up to the last two, so their order must follow AutoTopupRule's
        // constructor.
        AutoTopupRule(
            balance,
            minimumBalance,
            halfBalance,
            hasSettings,
            isActivated,
            isMaintenance,
            maintenance.isTopupCard,
            maintenance.isTopupBank,
            isFirstTimeSettingAutoTopup,
            minimumBalanceThreshold,
            topupAmount,
            topupMethod,
            savedTopupMethod,
            methods.map { withAutoTopupEnabled(it) },
            maxAutoTopupLimit = autoTopupLimit,
            autoTopUpAmount = currentTopupAmount
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        initialValue = AutoTopupRule()
    )

    /**
     * Emits the loading flag and emits it again whenever uiState changes.
     */
    val showLoading: Flow<Boolean> = combine(loading, uiState) { isLoading, _ -> isLoading }

    /**
     * Carries the rule snapshot from the second eligibility check.
     */
    private val _navigationEvents = MutableSharedFlow<UpdateAutoTopUp>()
    val navigationEvents = _navigationEvents.asSharedFlow()

    /**
     * Receives the actions that handleAutoTopupError chooses for eligibility errors.
     */
    private val _errorEvents = MutableSharedFlow<AutoTopupAction>()
    val errorEvents = _errorEvents.asSharedFlow()

    private val _dismissEvents = MutableSharedFlow<Unit>()
    val dismissEvents = _dismissEvents.asSharedFlow()

    private val _retryEvents = MutableSharedFlow<Unit>()
    val retryEvents = _retryEvents.asSharedFlow()

    private val _ixrerexEvents = MutableSharedFlow<IxrerexVerificationDto>()
    val ixrerexEvents = _ixrerexEvents.asSharedFlow()

    /**
     * uiState has no subscriber yet when this is created, so it is seeded from the initial
     * AutoTopupRule(); the collector in init replaces it once a rule is computed.
     */
    private val _topupForm = MutableStateFlow(
        Quadruple(
            uiState.value.isAutoTopupActivated,
            uiState.value.inputThreshold,
            uiState.value.autoTopUpAmount,
            uiState.value.selectedMethod.card?.let { withAutoTopupEnabled(it) }
        )
    )
    /**
     * first is activation, second the threshold, third the top-up amount and fourth the selected
     * card.
     */
    val topupForm: StateFlow<Quadruple<Boolean, BigDecimal, BigDecimal, PaymentMethod?>> = _topupForm.asStateFlow()

    /**
     * Started eagerly and false until the first comparison runs.
     */
    val submitEnabled: StateFlow<Boolean> = combine(
        uiState,
        _topupForm,
        walletRepo.observeAutoTopup(),
        this::onComputeEnableSave
    ).stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * The maintenance state and both flags only trigger recomputation; each card is selected by id
     * against the form's card and keeps Card's other defaults.
     */
    val topupCards: StateFlow<List<TopupPaymentMethod.Card>> = combine(
        uiState,
        _topupForm,
        maintenanceRepo.observeState(),
        featureManager.observeBoolean(FeatureFlag.WalletTopupCardsEnabled),
        featureManager.observeBoolean(FeatureFlag.WalletTopupDebitCardsEnabled)
    ) { rule, form, _, _, _ ->
        rule.paymentMethods.map { method -> TopupPaymentMethod.Card(method, isSelected = method.id == form.fourth?.id) }
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        uiState.value.paymentMethods.map { TopupPaymentMethod.Card(it) }
    )

    init {
        viewModelScope.launch {
            // The three fetches run in parallel and awaitAll waits for all of them before the form
            // is restored; isTopupBlocked changes only when the restriction read returns a value.
            listOf(
                async { walletRepo.getAutoTopup() },
                async { walletRepo.fetchPaymentMethods() },
                async { blacklistRepo.readCurrentUserRestriction().onValue { isTopupBlocked = it.isUserBlockedFromTopup() } }
            ).awaitAll()
            // restoreTopupForm launches its own coroutine, so the collection below starts without
            // waiting for it.
            restoreTopupForm()
            // The form is overwritten only when the rule's form fields change, so emissions of
            // unrelated fields keep edits the user has not saved yet.
            var lastRuleForm: Quadruple<Boolean, BigDecimal, BigDecimal, PaymentMethod?>? = null
            uiState.collectIn(viewModelScope) { rule ->
                val ruleForm = Quadruple(
                    rule.isAutoTopupActivated,
                    rule.inputThreshold,
                    rule.autoTopUpAmount,
                    rule.selectedMethod.card?.let { withAutoTopupEnabled(it) }
                )
                // Example: a balance change emits a rule with the same four form fields, so edits
                // stay; a new saved card changes the card field and replaces the form.
                if (ruleForm != lastRuleForm) {
                    lastRuleForm = ruleForm
                    _topupForm.value = ruleForm
                }
            }
            // Runs restoreState on the flag's current value when collection starts and again on
            // every later change.
            featureEnabled.onEach { restoreState() }.launchIn(viewModelScope)
        }
    }

    fun setTopupAmount(topupAmount: TopupAmount) {
        // Feeds uiState only; the form changes only if the resulting rule's form fields change.
        _topupAmount.value = topupAmount
    }

    fun setMinimumBalance(inputThreshold: BigDecimal) {
        _minimumBalance.value = inputThreshold
    }

    fun setTopupMethod(topupMethod: TopupMethod) {
        _topupMethod.value = topupMethod
    }

    /**
     * Also reached through baseViewModel in the action classes, which are given this instance.
     */
    override fun setLoading(value: Boolean) {
        _loading.value = value
    }

    private fun onComputeEnableSave(
        uiState: AutoTopupRule,
        form: Quadruple<Boolean, BigDecimal, BigDecimal, PaymentMethod?>,
        settings: AutoTopUpResponse?
    ): Boolean {
        // Save is enabled only when the form differs from the last computed rule. Amounts are
        // compared by value, ignoring scale, so 20 and 20.00 are equal.
        return form.first != uiState.isAutoTopupActivated ||
                form.second.compareTo(uiState.inputThreshold) != 0 ||
                form.third.compareTo(uiState.autoTopUpAmount) != 0 ||
                form.fourth?.id != uiState.selectedMethod.card?.id
    }

    private fun trackTopupStatus(status: Boolean) {
        // Stamps each eligibility result with the current time in ISO form.
        val formattedDate = DateUtils2.formatIsoDateTime(Date(System.currentTimeMillis()))
        analyticManager.trackEventModel(TopupEvent.AutoTopupEligible(formattedDate, status))
    }

    private suspend fun handleAutoTopupError(domainError: DomainError) {
        // Failure is tracked first; the checks below run in order and the first match returns.
        trackTopupStatus(false)
        // Read once per call, so a flag change applies from the next error onwards.
        val isEligibilityErrorEnabled = featureManager.isEnabled(FeatureFlag.WalletAutoTopupEligibilityErrors)
        if (domainError is DomainError.ApiError<*>) {
            val error = domainError.error
            if (error is AutoTopupEligibilityError) {
                // With the flag on, a non-empty requirements list wins over any error code.
                if (isEligibilityErrorEnabled && !error.details?.requirements.isNullOrEmpty()) {
                    _errorEvents.emit(AutoTopupAction.ShowAutoTopupRequirement(error.details?.requirements ?: emptyList()))
                    return
                }
                if (isEligibilityErrorEnabled && error.errorCode == "3207005") {
                    _errorEvents.emit(AutoTopupAction.ShowLinkTrustedDeviceBottomSheet)
                    return
                }
                if (isEligibilityErrorEnabled && error.errorCode in listOf("3207008", "3207002", "3207006", "3207010")) {
                    _errorEvents.emit(AutoTopupAction.ShowUnavailableAutoTopup)
                    return
                }
                if (isEligibilityErrorEnabled && error.errorCode == "3207009") {
                    _errorEvents.emit(AutoTopupAction.ShowCoolingPeriod(error.message ?: ""))
                    return
                }
                // Not gated by the flag: this code always leads to ShowKycVerification.
                if (error.errorCode == "3200022") {
                    _errorEvents.emit(AutoTopupAction.ShowKycVerification)
                    return
                }
                // Any other eligibility error is shown through its message, or an empty one when
                // the message is null.
                handleError(DomainError.StringError(ViewError.StringError(error.message ?: "")))
                return
            }
        }
        // Errors other than API eligibility errors reach the base handler unchanged.
        handleError(domainError)
    }

    private fun saveAutoTopup(
        input: AutoTopUpInput,
        updateType: UpdateType,
        isFirstTimeSettingAutoTopup: Boolean = false
    ) {
        viewModelScope.launch {
            // Set before the call; success is tracked as eligible and sends the caller's
            // first-time flag to savedEvents, and failure goes through handleAutoTopupError.
            _updateType.value = updateType
            walletRepo.updateAutoTopup(input)
                .onValue {
                    trackTopupStatus(true)
                    _savedEvents.emit(isFirstTimeSettingAutoTopup)
                }
                .onFailure { error -> handleAutoTopupError(error) }
        }
    }

    fun toggleAutoTopup(input: AutoTopUpInput) {
        viewModelScope.launch {
            // Positional flags: show loading, this as base view model, handle errors, this as
            // owner, the input, TOGGLE and enableAfter false.
            UpdateAutoTopUpAction(true, this@AutoTopupViewModel, true, this@AutoTopupViewModel, input, UpdateType.TOGGLE, false).run()
        }
    }

    fun updateAutoTopup(input: AutoTopUpInput, isFirstTimeSettingAutoTopup: Boolean = false) {
        viewModelScope.launch {
            // isFirstTimeSettingAutoTopup becomes the action's enableAfter, which forces Enabled
            // on success.
            UpdateAutoTopUpAction(true, this@AutoTopupViewModel, true, this@AutoTopupViewModel, input, UpdateType.UPDATE, isFirstTimeSettingAutoTopup).run()
        }
    }

    fun isAccountRestricted(): Boolean {
        // Stays false until the restriction read in init succeeds.
        return isTopupBlocked
    }

    fun isFeatureEnabled(): Boolean {
        // Read from the feature manager on each call, not cached.
        return featureManager.isEnabled(FeatureFlag.WalletAutoTopupEnabled)
    }

    fun refreshSettings() {
        viewModelScope.launch {
            // The returned result is not read here.
            walletRepo.getAutoTopup()
        }
    }

    fun onToggleChanged(isChecked: Boolean, updateType: UpdateType) {
        viewModelScope.launch {
            // Only the activation field changes, and the status is recomputed against the rule.
            updateTopupForm(updatedToggleButton = isChecked, updateType = updateType)
        }
    }

    fun startVerification() {
        analyticManager.trackEventModel(KycEvent.VerificationEkycView("auto_topup"))
        loadIxrerexVerificationState()
    }

    fun restoreTopupForm() {
        viewModelScope.launch {
            // Returns without changes when no settings are loaded; a null stored amount becomes
            // the -1 marker and a null threshold becomes 0.
            val settings = walletRepo.observeAutoTopup().value ?: return@launch
            setAutoTopupActivated(settings.isIsActivated)
            _topupAmount.value = TopupAmount(
                amount = settings.topupAmount?.let { BigDecimal(it.toString()) } ?: BigDecimal(-1)
            )
            _minimumBalance.value = (settings.minimumBalance ?: 0.0).toBigDecimal().stripTrailingZeros()
            // Without a stored card id the method input keeps its previous value.
            val creditCardId = settings.creditCardId ?: return@launch
            // Waits for the first payment method list; an id not in it gives a method with a null
            // card.
            val methods = paymentMethods.first()
            _topupMethod.value = TopupMethod(methods.firstOrNull { it.id == creditCardId })
        }
    }

    fun emitMessage(message: String, clearCard: Boolean = false) {
        viewModelScope.launch {
            _messages.emit(Pair(message, clearCard))
        }
    }

    fun restoreState() {
        viewModelScope.launch {
            // Copies the form into the three uiState inputs, so uiState recomputes from the form's
            // values; the card is normalised again against the current flag.
            val form = _topupForm.value
            _minimumBalance.value = form.second
            _topupAmount.value = TopupAmount(amount = form.third)
            _topupMethod.value = TopupMethod(form.fourth?.let { withAutoTopupEnabled(it) })
        }
    }

    /**
     * With the threshold in range: amount 0 and no card gives NoUserInput; amount 40 and no card
     * gives NoSelectedCard; a card with auto top-up off keeps the current status; a card with
     * amount 0 gives NoTopupAmount; an amount within the rule's limits keeps the current status;
     * any other amount gives InvalidTopupAmount.
     */
    fun validateForm(): Boolean {
        val rule = uiState.value
        val (isEnabled, minimumBalance, topupAmount, paymentMethod) = _topupForm.value
        // Both threshold bounds are inclusive; outside them the amount and card are not checked.
        val status = if (minimumBalance >= rule.minThresholdLimit && minimumBalance <= rule.maxThresholdLimit) {
            when {
                topupAmount <= BigDecimal.ZERO && paymentMethod == null -> AutoTopupState.NoUserInput
                paymentMethod == null -> AutoTopupState.NoSelectedCard
                !isEnabled -> _autoTopupStatus.value
                topupAmount <= BigDecimal.ZERO -> AutoTopupState.NoTopupAmount
                topupAmount >= rule.minAutoTopupLimit && topupAmount <= rule.maxAutoTopupLimit -> _autoTopupStatus.value
                else -> AutoTopupState.InvalidTopupAmount
            }
        } else {
            AutoTopupState.InvalidMinimumThreshold
        }
        if (status.hasErrorMessage) {
            // Emitted in a new coroutine, so this method returns before collectors receive the
            // event.
            viewModelScope.launch {
                _statusEvents.emit(status)
            }
        }
        return !status.hasErrorMessage
    }

    private val _settingsVisible = MutableStateFlow(false)
    val settingsVisible = _settingsVisible.asStateFlow()

    fun setSettingsVisible(visible: Boolean) {
        _settingsVisible.value = visible
    }

    /**
     * Deletes the card, then drops it from the form when it was the selected one.
     */
    fun removeCard(cardId: String) {
        viewModelScope.launch {
            // Loading and error handling are both on; the card leaves the form only after the
            // repository delete succeeds.
            DeletePaymentMethodAction(true, this@AutoTopupViewModel, true, this@AutoTopupViewModel, cardId).run()
        }
    }

    /**
     * Six saved cards are the most a user may hold, the limit the one-tap fuel wallet list applies.
     */
    fun isCardLimitReached(): Boolean = uiState.value.paymentMethods.size >= 6

    /**
     * Stores the flag that isAutoTopupActivated returns; restoreTopupForm writes it from stored
     * settings.
     */
    fun setAutoTopupActivated(activated:Boolean){
        autoTopupActivated = activated
    }

    fun isAutoTopupActivated(): Boolean {
        return autoTopupActivated
    }

    private fun withAutoTopupEnabled(method: PaymentMethod): PaymentMethod {
        // Returns a copy that keeps isValidationRequired only while the eligibility-screen flag is
        // on; with the flag off every copy has it false.
        return method.copy(isValidationRequired = method.isValidationRequired && featureEnabled.value)
    }

    /**
     * A null argument keeps the form's current value, so no field can be cleared through this
     * method; the card, new or kept, is normalised again.
     */
    fun updateTopupForm(
        updatedToggleButton: Boolean? = null,
        updatedMinimumBalance: BigDecimal? = null,
        updatedTopupAmount: BigDecimal? = null,
        updatedTopupPaymentCard: PaymentMethod? = null,
        updateType: UpdateType = UpdateType.UPDATE,
    ) {
        // Set before the form changes, even when the new values end up equal to the rule.
        _updateType.value = updateType

        _topupForm.update { state ->
            state.copy(
                updatedToggleButton ?: state.first,
                updatedMinimumBalance ?: state.second,
                updatedTopupAmount ?: state.third,
                (updatedTopupPaymentCard ?: state.fourth)?.let { withAutoTopupEnabled(it) }
            )
        }

        // Recomputes whether the updated form differs from the rule and marks it Unsaved when it
        // does; otherwise the status resets to Init.
        if (onComputeEnableSave(uiState.value, _topupForm.value, walletRepo.observeAutoTopup().value)) {
            _autoTopupStatus.value = AutoTopupState.Unsaved
            return
        }
        _autoTopupStatus.value = AutoTopupState.Init
    }
}
