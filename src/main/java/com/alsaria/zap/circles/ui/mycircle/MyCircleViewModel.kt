/*
 * Holds the state of the circle owner's screen. showCircle takes a loaded SetelCircle, sets the
 * smartpay flags and picks the starting monthly amount. It then runs coroutines side by side: one
 * builds the member list, and another loads the member cap and rebuilds the list's add-member
 * slot. Lasting values (members, payment method, amounts, caps) sit in private MutableStateFlows,
 * while one-off results go out through MutableSharedFlows; both are exposed read-only through
 * getters or public properties. The plain fields currentMaxMembersCount, isCardlessSmartpay and
 * isExpanded are shared between these coroutines and read by buildMemberItems, loadCircle and
 * toggleExpanded.
 */
package com.alsaria.zap.circles.ui.mycircle

import com.alsaria.zap.domain.entity.circles.CirclesPaymentMethod
import com.alsaria.zap.domain.entity.circles.CirclesPaymentMethodType
import com.alsaria.zap.model.Either
import my.setel.client.model.circles.CirclesMaximumMembersNumResponse
import my.setel.client.model.payments.AutoTopUpResponse
import base.BaseViewModel
import java.math.BigDecimal
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import app.remote.api.CirclesRepository
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.CirclesEvent
import com.alsaria.zap.domain.entity.circles.CirclesStatus
import com.alsaria.zap.domain.entity.circles.SetelCircle
import com.alsaria.zap.home.PaymentFlowResult
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.launchdarkly.MaxMembersPerLevelSettings
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.model.launchdarkly.SetelShareLandingPageCopySettings
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.network.services.RafPerformanceRepository
import com.alsaria.zap.repo.WalletRepository
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import repository.TransactionsRepository
import wallet.toWalletType
import javax.inject.Inject


/**
 * Removes a member on the server. On success it runs onMemberRemoved before emitting on
 * membersUpdateEvents, so listeners see the caller's state change already applied. A failure
 * reaches handleError only when showErrors is set, and the loading flag is cleared after either
 * outcome when showLoading is set.
 */
private suspend fun BaseViewModel.removeMemberAction(
    showLoading: Boolean,
    showErrors: Boolean,
    circlesRepo: CirclesRepository,
    membersUpdateEvents: MutableSharedFlow<Unit>,
    memberId: String,
    onMemberRemoved: suspend (String) -> Unit,
) {
    if (showLoading) setLoading(true)
    when (val result = circlesRepo.removeMember(memberId)) {
        is Either.Value -> {
            onMemberRemoved(memberId)
            membersUpdateEvents.emit(Unit)
        }

        is Either.Failure -> {
            if (showErrors) handleError(result.error)
        }
    }
    if (showLoading) setLoading(false)
}


/**
 * Sends the payment method's id to the repository's selectPaymentMethod and calls toggleExpanded
 * only on success. A failure leaves the expanded state as it was and is reported only when
 * showErrors is set.
 */
private suspend fun BaseViewModel.leaveCircleAction(
    showLoading: Boolean,
    showErrors: Boolean,
    circlesRepo: CirclesRepository,
    toggleExpanded: () -> Unit,
    paymentMethod: CirclesPaymentMethod,
) {
    if (showLoading) setLoading(true)
    when (val result = circlesRepo.selectPaymentMethod(paymentMethod.id)) {
        is Either.Value -> {
            toggleExpanded()
        }

        is Either.Failure -> {
            if (showErrors) handleError(result.error)
        }
    }
    if (showLoading) setLoading(false)
}

// Passes the amount on only while the members state is neither blocked nor idle

private suspend fun FlowCollector<BigDecimal>.amountFilter(amount: BigDecimal, status: MembersUiState) {
    // Idle is the starting value of _viewState, so nothing passes until a circle has been shown. A
    // circle that is not ACTIVE becomes Blocked and also holds the amount back.
    if (status != MembersUiState.Blocked &&
        status != MembersUiState.Idle
    ) {
        emit(amount)
    }
}

/**
 * Public actions launch coroutines in viewModelScope, either directly or through launchWithLoading
 * from BaseViewModel, and report their results through the flows declared below.
 */
class MyCircleViewModel @Inject constructor(
    internal val circlesRepo: CirclesRepository,
    internal val accountRepo: AccountRepository,
    internal val rafPerformanceRepo: RafPerformanceRepository,
    private val featureManager: FeatureManager,
    internal val walletRepo: WalletRepository,
    internal val paymentTransactionRepo: TransactionsRepository,
    private val analyticManager: AnalyticManager
) : BaseViewModel() {
    /**
     * Cancels an invitation by token. On success it drops the member with accountId from the view
     * state, which must then be HasMembers, and fires membersUpdateEvents after that.
     */
    private suspend fun removeMember(showProgress: Boolean, showErrors: Boolean, invitationToken: String, accountId: String) {
        val loadingDelegate = this
        if (showProgress) loadingDelegate.setLoading(true)

        val result = circlesRepo.cancelInvitation(invitationToken)

        if (result is Either.Value) {
            val response = result.value
            removeMemberFromState(accountId)
            membersUpdateEvents.emit(Unit)
        }
        if (showErrors && result is Either.Failure) {
            loadingDelegate.handleError(result.error)
        }

        if (showProgress) loadingDelegate.setLoading(false)
    }

    /**
     * True only for a non-null response that is not activated while the method is WALLET_SETEL. A
     * null response gives null == false, which is false.
     */
    private fun autoTopUpWalletCheck(autoTopUpResponse: AutoTopUpResponse?, paymentMethod: CirclesPaymentMethod): Boolean {
        return autoTopUpResponse?.isIsActivated() == false &&
            paymentMethod.type == CirclesPaymentMethodType.WALLET_SETEL
    }

    /**
     * Works like removeMember but calls cancelPendingAccount, and on success it only updates the
     * view state, without emitting on membersUpdateEvents.
     */
    private suspend fun cancelPendingMember(showProgress: Boolean, showErrors: Boolean, accountId: String) {
        val loadingDelegate = this
        if (showProgress) loadingDelegate.setLoading(true)

        val result = circlesRepo.cancelPendingAccount(accountId)

        if (result is Either.Value) {
            val response = result.value
            removeMemberFromState(accountId)
        }
        if (showErrors && result is Either.Failure) {
            loadingDelegate.handleError(result.error)
        }

        if (showProgress) loadingDelegate.setLoading(false)
    }

    /**
     * Fetches the circle with getCircle(true) and passes isExpanded to showCircle as its
     * showLoading flag. Because isExpanded is set to true afterwards, the first successful load
     * passes false and later loads pass true, unless toggleExpanded flips it in between.
     */
    private suspend fun loadCircle(showProgress: Boolean, showErrors: Boolean) {
        val loadingDelegate = this
        if (showProgress) loadingDelegate.setLoading(true)

        val repositoryResult = circlesRepo.getCircle(true)

        if (repositoryResult is Either.Value) {
            val setCircle = repositoryResult.value
            showCircle(setCircle, isExpanded)
            isExpanded = true
        }
        if (showErrors && repositoryResult is Either.Failure) {
            loadingDelegate.handleError(repositoryResult.error)
        }

        if (showProgress) loadingDelegate.setLoading(false)
    }

    internal suspend fun pairWithMaxMembers(circlesMaximumMembersNumResponse: CirclesMaximumMembersNumResponse, second: Boolean) = Pair(circlesMaximumMembersNumResponse, second)

    internal suspend fun pairWithFlag(t: String, second: Boolean) = Pair(t, second)

    /**
     * Renames the circle. On success the new name is written into _shareReferralCode, which feeds
     * referralCodeFlow, and true goes out on smartpayEnabledEvents. On failure false is emitted
     * whether or not showErrors is set.
     */
    private suspend fun updateValue(showProgress: Boolean, showErrors: Boolean, circleId: String, newName: String) {
        val loadingDelegate = this
        if (showProgress) loadingDelegate.setLoading(true)

        val result = circlesRepo.renameCircle(circleId, newName)

        if (result is Either.Value) {
            val updateCircleResponse = result.value
            _shareReferralCode.value = newName
            smartpayEnabledEvents.emit(true)
        }
        if (result is Either.Failure) {
            val error = result.error
            smartpayEnabledEvents.emit(false)
        }
        if (showErrors && result is Either.Failure) {
            loadingDelegate.handleError(result.error)
        }

        if (showProgress) loadingDelegate.setLoading(false)
    }

    /**
     * After a successful delete, refreshEvents fires before paymentMethodChangeEvents, so
     * collectors of refreshFlow are signalled first.
     */
    private suspend fun deleteCircleAndNotify(showProgress: Boolean, showErrors: Boolean) {
        val loadingDelegate = this
        if (showProgress) loadingDelegate.setLoading(true)

        val result = circlesRepo.deleteCircle()

        if (result is Either.Value) {
            val deleteMemberResponse = result.value
            refreshEvents.emit(Unit)
            paymentMethodChangeEvents.emit(Unit)
        }
        if (showErrors && result is Either.Failure) {
            loadingDelegate.handleError(result.error)
        }

        if (showProgress) loadingDelegate.setLoading(false)
    }

    /**
     * Assigned only in showCircle, and only when the circle carries a shareReferralCode.
     * loadReferralShare checks isInitialized before reading it.
     */
    internal lateinit var referralCode: String
    /**
     * Written by showCircle before it launches its coroutines. buildMemberItems reads
     * isCardlessSmartpay, while loadCircle and toggleExpanded read and change isExpanded.
     */
    private var isCardlessSmartpay = false
    private var isExpanded = false

    /**
     * Stays Idle, which totalAmountFlow treats like Blocked, until showCircleMembers emits Empty,
     * HasMembers or Blocked.
     */
    private val _viewState = MutableStateFlow<MembersUiState>(MembersUiState.Idle)
    private val viewState = _viewState.asStateFlow()
    private val _maxMembersCount = MutableSharedFlow<Int>()
    private val maxMembersCount = _maxMembersCount.asSharedFlow()
    /**
     * Plain copy of the latest member cap, read synchronously by buildMemberItems and
     * loadShareSettings. It stays 2 until loadMaxMembers gets an answer.
     */
    private var currentMaxMembersCount = 2
    private val _circleUpdated = MutableSharedFlow<Unit>()
    private val circleUpdated = _circleUpdated.asSharedFlow()
    /**
     * Starts at a cap of 2 so buildMemberItems can read isMembersExceedCurrentLevel before the
     * server answers.
     */
    private val _maxMembersWithSmartpay = MutableStateFlow(
        CirclesMaximumMembersNumResponse(maximumMembersNum = 2)
    )
    private val maxMembersWithSmartpay = _maxMembersWithSmartpay.asStateFlow()
    private val _isSmartpay = MutableStateFlow(false)
    /**
     * Emits again only when the response or the smartpay flag differs from the previous pair,
     * since distinctUntilChanged compares the Pair with equals.
     */
    private val maxMembersWithSmartpayFlow: Flow<Pair<CirclesMaximumMembersNumResponse, Boolean>> =
        combine(_maxMembersWithSmartpay, _isSmartpay, ::Pair).distinctUntilChanged()
    private val _circleActions = MutableSharedFlow<Unit>()
    private val circleActions = _circleActions.asSharedFlow()
    /**
     * Read once from stored preferences. showCircle offers the auto top-up prompt only while this
     * is false and sets it true afterwards, so the prompt appears at most once per ViewModel.
     */
    private var isAutoTopUpChecked = accountRepo.getCirclesPreferences().isAutoTopUpChecked()
    private val _circleLoaded = MutableSharedFlow<Unit>()
    private val circleLoaded = _circleLoaded.asSharedFlow()
    private val _navigateToHowItWorks = MutableSharedFlow<HowItWorksParam>()
    private val navigateToHowItWorks = _navigateToHowItWorks.asSharedFlow()
    private val _showDeleteConfirmation = MutableSharedFlow<Triple<Boolean, String, List<CirclesPaymentMethod>>>()
    private val showDeleteConfirmation = _showDeleteConfirmation.asSharedFlow()
    private val _isLoading = MutableStateFlow(false)
    private val isLoading = _isLoading.asStateFlow()
    /**
     * Internal and mutable so module code can emit navigation results, while the screen collects
     * the read-only paymentFlowResult.
     */
    internal val navigationEvents = MutableSharedFlow<PaymentFlowResult>()
    private val paymentFlowResult = navigationEvents.asSharedFlow()

    /**
     * Read from the feature flag on first use and kept for the ViewModel's life, whereas
     * loadShareSettings reads the same flag afresh each time.
     */
    private val maxMonthlyLimit by lazy {
        featureManager.getFloat(FeatureFlag.CircleMaximumMonthlyMasterLimit)
    }
    private val _selectedAmount = MutableStateFlow(BigDecimal.ZERO)
    private val selectedAmount = _selectedAmount.asStateFlow()
    private val _splitTransaction = MutableSharedFlow<Triple<BigDecimal, BigDecimal, BigDecimal>>()
    private val splitTransaction = _splitTransaction.asSharedFlow()
    private val _payNowAmount = MutableSharedFlow<BigDecimal>()
    private val payNowAmount = _payNowAmount.asSharedFlow()
    /**
     * Written by showCircle and by a successful updateValue; it stays null until one of them
     * supplies a value.
     */
    internal val _shareReferralCode = MutableStateFlow<String?>(null)
    private val referralCodeFlow: Flow<Pair<String?, Boolean>> =
        combine(_shareReferralCode, observeReferralCodeEnabled(), ::Pair).distinctUntilChanged()
    private val _referralCodeEvent = MutableSharedFlow<Pair<MultilingualText?, String>>()
    private val referralCodeEvent = _referralCodeEvent.asSharedFlow()
    /**
     * Unlike totalAmountFlow, this emits the amount again on every change of either flow, whatever
     * state the members are in.
     */
    private val circleLimit: Flow<BigDecimal> = _selectedAmount.combine(_viewState) { amount, _ -> amount }

    /**
     * Starts at defaultPaymentMethod. It is replaced only by showCircleMembers and by a successful
     * selectPaymentMethod, so it follows what the server returned or accepted.
     */
    private val _paymentMethod = MutableStateFlow(defaultPaymentMethod)
    /**
     * Emits the current method again whenever observePaymentState emits, so collectors redraw it
     * after wallet changes even if the method is unchanged.
     */
    private val _paymentMethodUpdated: Flow<CirclesPaymentMethod> =
        combine(_paymentMethod, walletRepo.observePaymentState()) { paymentMethod, _ -> paymentMethod }

    private val _showAutoEnableAutoTopup = MutableSharedFlow<Boolean>()
    private val showAutoEnableAutoTopup = _showAutoEnableAutoTopup.asSharedFlow()
    private val _circleLoadedEvent = MutableSharedFlow<SetelCircle>()
    private val circleLoadedEvent = _circleLoadedEvent.asSharedFlow()
    internal val membersUpdateEvents = MutableSharedFlow<Unit>()
    val membersUpdateFlow = membersUpdateEvents.asSharedFlow()
    internal val smartpayEnabledEvents = MutableSharedFlow<Boolean>()
    val smartpayEnabledFlow = smartpayEnabledEvents.asSharedFlow()
    internal val refreshEvents = MutableSharedFlow<Unit>()
    val refreshFlow = refreshEvents.asSharedFlow()
    internal val paymentMethodChangeEvents = MutableSharedFlow<Unit>()
    val paymentMethodUpdatedFlow = paymentMethodChangeEvents.asSharedFlow()
    private val memberActionResults = MutableSharedFlow<Boolean>()
    /**
     * True when the server accepted a member's removal or account deletion, false when it refused.
     */
    val memberActionResultFlow = memberActionResults.asSharedFlow()
    private val walletNameClicks = MutableSharedFlow<String>()
    val walletAlias = walletNameClicks.asSharedFlow()

    /**
     * The selected amount, passed on only while the members state is neither blocked nor idle.
     */
    val totalAmountFlow: Flow<BigDecimal> = combineTransform(_selectedAmount, _viewState) { amount, status ->
        amountFilter(amount, status)
    }

    private val _autoTopUpWalletId: StateFlow<AutoTopUpResponse?> = walletRepo.observeAutoTopup()
    /**
     * True whenever an auto top-up response is held. Combining with _paymentMethod recomputes it
     * each time the payment method changes.
     */
    private val autoTopupFlow: Flow<Boolean> =
        combine(_autoTopUpWalletId, _paymentMethod) { autoTopUp, _ -> autoTopUp != null }
    internal val isAutoTopUpEnabledState: Boolean
        get() = _autoTopUpWalletId.value != null
    /**
     * Returns the mutable flow itself rather than a read-only view, so internal callers can emit
     * delete confirmations into it.
     */
    internal val circleActionEvents: MutableSharedFlow<Triple<Boolean, String, List<CirclesPaymentMethod>>>
        get() = _showDeleteConfirmation
    internal val selectedPaymentMethodState: StateFlow<CirclesPaymentMethod>
        get() = _paymentMethod

    /**
     * Writes the cap to the state flow, the count flow and currentMaxMembersCount together. A
     * response of 5 is stored as 5 for an ordinary circle, but as a copy with 2 for a smartpay
     * one, keeping the response's other fields.
     */
    internal suspend fun updateCircleMaximumMembers(response: CirclesMaximumMembersNumResponse) {
        if (_isSmartpay.value) {
            // Smartpay circles are capped at two members regardless of the level
            _maxMembersWithSmartpay.value = response.copy(maximumMembersNum = 2)
            _maxMembersCount.emit(2)
            currentMaxMembersCount = 2
        } else {
            _maxMembersWithSmartpay.value = response
            _maxMembersCount.emit(response.maximumMembersNum)
            currentMaxMembersCount = response.maximumMembersNum
        }
    }

    /**
     * Fallback when the cap cannot be loaded. Only the count and currentMaxMembersCount return to
     * 2; _maxMembersWithSmartpay keeps its last response.
     */
    internal suspend fun resetMax() {
        _maxMembersCount.emit(2)
        currentMaxMembersCount = 2
    }

    /**
     * The state must be HasMembers, because the cast throws otherwise. The filter drops the
     * AddMember placeholder along with the removed member, and buildMemberItems adds a fresh
     * placeholder. Removing the last Data member makes the state Empty.
     */
    internal suspend fun removeMemberFromState(memberId: String) {
        val state = _viewState.value as MembersUiState.HasMembers
        val remainingMembers = state.members
            .filterIsInstance<CirclesMemberViewState.Data>()
            .filter { it.memberId != memberId }
        val newState = when (remainingMembers.isEmpty()) {
            true -> MembersUiState.Empty
            false -> MembersUiState.HasMembers(buildMemberItems(remainingMembers), _selectedAmount.value)
        }
        _viewState.emit(newState)
    }

    /**
     * A circle that is not ACTIVE becomes Blocked whatever its members. _isLoading receives true
     * when more than one payment method is available, and the payment method is emitted before the
     * new view state.
     */
    internal suspend fun showCircleMembers(setelCircle: SetelCircle) {
        val newState = when (setelCircle.status) {
            CirclesStatus.ACTIVE -> when (setelCircle.members.isEmpty()) {
                true -> MembersUiState.Empty
                false -> MembersUiState.HasMembers(
                    buildMemberItems(setelCircle.members.map { it.toMemberItem() }),
                    _selectedAmount.value
                )
            }
            else -> MembersUiState.Blocked
        }
        _isLoading.emit(setelCircle.availablePaymentMethods.size > 1)
        _paymentMethod.emit(setelCircle.paymentMethod)
        _viewState.emit(newState)
    }

    /**
     * Appends an AddMember item holding the number of free slots. With zero or one member it is
     * always added, so one member under a cap of 5 gives AddMember(4). With two or more, it also
     * needs the more-than-two flag, a count different from the cap, a circle that is not a full
     * smartpay one, and either an unexceeded level or a cardless smartpay circle. Three members
     * under a cap of 5 then give AddMember(2).
     */
    private fun buildMemberItems(membersList: List<CirclesMemberViewState.Data>): List<CirclesMemberViewState> {
        val isSmartpay = _isSmartpay.value
        val isSmartpayFull = isSmartpay && membersList.size >= 2
        val hasOtherMembers = membersList.size > 1
        val canAddMoreThanTwo = featureManager.isEnabled(FeatureFlag.CircleDisplayAddingMoreThanTwoMembers)
        val exceedsCurrentLevel = _maxMembersWithSmartpay.value.isMembersExceedCurrentLevel ?: false
        var items: List<CirclesMemberViewState> = membersList
        // Append a placeholder for the remaining free slots when more members may still be added
        if ((!hasOtherMembers || !exceedsCurrentLevel || isCardlessSmartpay) &&
            (!hasOtherMembers || canAddMoreThanTwo && currentMaxMembersCount != membersList.size) &&
            (!hasOtherMembers || canAddMoreThanTwo && !isSmartpayFull)
        ) {
            val emptySlots = currentMaxMembersCount - membersList.size
            val mutableItems: MutableList<CirclesMemberViewState> = membersList.toMutableList()
            mutableItems.add(CirclesMemberViewState.AddMember(emptySlots))
            items = mutableItems
        }
        return items.toList()
    }

    /**
     * Redraws the add-member slot after the cap changes. It does nothing unless members are shown,
     * and keeps the Data items while recomputing the placeholder.
     */
    private suspend fun rebuildMemberSlots() {
        val state = _viewState.value as? MembersUiState.HasMembers ?: return
        val members = state.members.filterIsInstance<CirclesMemberViewState.Data>()
        _viewState.emit(MembersUiState.HasMembers(buildMemberItems(members), _selectedAmount.value))
    }

    private fun observeReferralCodeEnabled(): Flow<Boolean> =
        featureManager.observeBoolean(FeatureFlag.CircleShareReferralCode)

    /**
     * A MutableSharedFlow created without replay keeps nothing, so an amount emitted while no
     * collector is active is lost.
     */
    fun payNow(amount: BigDecimal) {
        viewModelScope.launch { _payNowAmount.emit(amount) }
    }

    /**
     * Changes the amount that totalAmountFlow and circleLimit pass on. HasMembers states built
     * later also carry this value.
     */
    fun updateMaxAmount(amount: BigDecimal) {
        viewModelScope.launch { _selectedAmount.emit(amount) }
    }

    /**
     * Choosing the method already held sends no analytics event and makes no server call.
     */
    fun selectPaymentMethod(paymentMethod: CirclesPaymentMethod) {
        if (paymentMethod.id != _paymentMethod.value.id) {
            analyticManager.trackEventModel(
                CirclesEvent.OwnerChangesSharedPaymentMethod(
                    paymentMethod.type.toWalletType().serverName,
                    circlesRepo.circleId
                )
            )
            launchWithLoading {
                // The local method updates only after the server call succeeds.
                when (val result = circlesRepo.selectPaymentMethod(paymentMethod.id)) {
                    is Either.Value -> _paymentMethod.value = paymentMethod
                    is Either.Failure -> handleError(result.error)
                }
            }
        }
    }

    /**
     * Unlike updateValue, this leaves _shareReferralCode as it is and only signals circleUpdated
     * on success.
     */
    fun renameCircle(circleId: String, name: String) {
        launchWithLoading {
            when (val result = circlesRepo.renameCircle(circleId, name)) {
                is Either.Value -> _circleUpdated.emit(Unit)
                is Either.Failure -> handleError(result.error)
            }
        }
    }

    /**
     * The private removeMember is called with showProgress false, so it does not call setLoading
     * itself, but it still reports errors.
     */
    fun cancelInvitation(memberId: String, invitationToken: String) {
        launchWithLoading {
            removeMember(showProgress = false, showErrors = true, invitationToken = invitationToken, accountId = memberId)
        }
    }

    /**
     * Calls cancelPendingAccount and emits the outcome on memberActionResults before touching the
     * list, then removes the member locally only on success. A failure goes out only as false.
     */
    fun removeMember(memberId: String) {
        launchWithLoading {
            val cancelled = circlesRepo.cancelPendingAccount(memberId) is Either.Value
            memberActionResults.emit(cancelled)
            if (cancelled) removeMemberFromState(memberId)
        }
    }

    /**
     * Same as refreshMembers: loadCircle reports errors here but does not set loading itself.
     */
    fun refreshCircle() {
        launchWithLoading { loadCircle(showProgress = false, showErrors = true) }
    }

    fun getAutoTopUpEnabledFlow(): Flow<Boolean> = autoTopupFlow

    fun getNavigationFlow(): SharedFlow<PaymentFlowResult> = paymentFlowResult

    /**
     * showLoading is taken before the flip, so loading is requested only when going from collapsed
     * to expanded.
     */
    fun toggleExpanded() {
        val showLoading = !isExpanded
        launchWithLoading(showLoading = showLoading) {
            isExpanded = !isExpanded
        }
    }

    fun getMaxMembersWithSmartpayFlow(): Flow<Pair<CirclesMaximumMembersNumResponse, Boolean>> =
        maxMembersWithSmartpayFlow

    fun getMaxMembersWithSmartpayState(): StateFlow<CirclesMaximumMembersNumResponse> =
        maxMembersWithSmartpay

    fun getCircleUpdatedFlow(): SharedFlow<Unit> = circleUpdated

    fun getNavigateToHowItWorks(): SharedFlow<HowItWorksParam> = navigateToHowItWorks

    fun getMaxMembersCount(): SharedFlow<Int> = maxMembersCount

    fun getSelectedAmount(): StateFlow<BigDecimal> = selectedAmount

    fun getPaymentMethod(): Flow<CirclesPaymentMethod> = _paymentMethodUpdated

    fun getLoading(): StateFlow<Boolean> = isLoading

    fun getShowDeleteConfirmation(): SharedFlow<Triple<Boolean, String, List<CirclesPaymentMethod>>> =
        showDeleteConfirmation

    fun getReferralCodeEvent(): SharedFlow<Pair<MultilingualText?, String>> = referralCodeEvent

    fun getSplitTransaction(): SharedFlow<Triple<BigDecimal, BigDecimal, BigDecimal>> = splitTransaction

    fun getCircleLimit(): Flow<BigDecimal> = circleLimit

    fun getCircleLoaded(): SharedFlow<Unit> = circleLoaded

    fun getCircleActions(): SharedFlow<Unit> = circleActions

    fun getPayNowAmount(): SharedFlow<BigDecimal> = payNowAmount

    fun getShowAutoEnableAutoTopup(): SharedFlow<Boolean> = showAutoEnableAutoTopup

    fun getCircleLoadedEvent(): SharedFlow<SetelCircle> = circleLoadedEvent

    fun getViewState(): StateFlow<MembersUiState> = viewState

    fun getReferralCode(): Flow<Pair<String?, Boolean>> = referralCodeFlow

    /**
     * The smartpay flags are set synchronously before any coroutine starts, so buildMemberItems
     * inside those coroutines sees this circle's payment type.
     */
    fun showCircle(setelCircle: SetelCircle, showLoading: Boolean) {
        isCardlessSmartpay = setelCircle.paymentMethod.type == CirclesPaymentMethodType.CARDLESS_SMARTPAY
        _isSmartpay.value = setelCircle.paymentMethod.type == CirclesPaymentMethodType.SMARTPAY

        if (!isAutoTopUpChecked) {
            launchWithLoading(showLoading = showLoading) {
                _showAutoEnableAutoTopup.emit(_autoTopUpWalletId.value == null)
                isAutoTopUpChecked = true
            }
        }

        viewModelScope.launch {
            // Starts at the lower of the flag limit and the circle's monthly limit, so a flag of
            // 500.0 and a monthly limit of 300 give 300. The flag value goes through toString, so
            // its printed digits become the BigDecimal.
            _selectedAmount.emit(maxMonthlyLimit.toString().toBigDecimal().min(setelCircle.circlesChargeLimit.monthly))
            _shareReferralCode.value = setelCircle.shareReferralCode
            _circleLoadedEvent.emit(setelCircle)
            // Asks the wallet repository for auto top-up only when no response is held yet.
            if (_autoTopUpWalletId.value == null) {
                walletRepo.getAutoTopup()
            }
        }

        launchWithLoading(showLoading = showLoading) {
            setelCircle.shareReferralCode?.let { referralCode = it }
            showCircleMembers(setelCircle)
        }

        // This runs in parallel with showCircleMembers, so the member list may be built with the
        // previous currentMaxMembersCount until this finishes and rebuilds it.
        launchWithLoading(showLoading = false) {
            loadMaxMembers()
            rebuildMemberSlots()
        }
    }

    /**
     * Any result that is not a Value resets the count to 2 instead of keeping an older cap.
     */
    internal suspend fun loadMaxMembers() {
        val response = (circlesRepo.getMaxMembersInfo() as? Either.Value)?.value
        if (response != null) {
            updateCircleMaximumMembers(response)
        } else {
            resetMax()
        }
    }

    /**
     * Reads the flags afresh on each call and copies currentMaxMembersCount into the parameters,
     * so the screen gets the cap known at that moment.
     */
    fun loadShareSettings() {
        viewModelScope.launch {
            val maxAmount = featureManager.getFloat(FeatureFlag.CircleMaximumMonthlyMasterLimit)
            val landingPageCopy = featureManager.getValue(
                FeatureFlag.CircleLandingPageAndHowItWorksCopy,
                null,
                SetelShareLandingPageCopySettings::class.java
            )
            val levels = featureManager.getValue(
                FeatureFlag.CircleMaximumMembersPerLevel,
                null,
                MaxMembersPerLevelSettings::class.java
            )
            val canAddMoreThanTwo = featureManager.isEnabled(FeatureFlag.CircleDisplayAddingMoreThanTwoMembers)

            _navigateToHowItWorks.emit(
                HowItWorksParam(
                    levels,
                    landingPageCopy?.howItWorks,
                    currentMaxMembersCount,
                    maxAmount,
                    canAddMoreThanTwo
                )
            )
        }
    }

    fun showHowItWorks() = loadShareSettings()

    /**
     * Offers the circle's payment methods for choosing; nothing opens when there is only one.
     */
    fun loadMemberDetails() {
        viewModelScope.launch { loadPaymentMethodsCoroutine(true, this@MyCircleViewModel, true, this@MyCircleViewModel) }
    }

    fun onWalletNameClicked(walletName: String) {
        viewModelScope.launch { walletNameClicks.emit(walletName) }
    }

    fun refreshMembers() {
        launchWithLoading { loadCircle(showProgress = false, showErrors = true) }
    }

    /**
     * The Triple holds defaultLimit first, the flag's monthly limit second and the selected amount
     * third.
     */
    fun publishSplit() {
        viewModelScope.launch {
            _splitTransaction.emit(
                Triple(
                    defaultLimit,
                    maxMonthlyLimit.toString().toBigDecimal(),
                    _selectedAmount.value
                )
            )
        }
    }

    fun selectAutoTopUpCard(cardId: String) {
        launchWithLoading {
            deleteCreditCardCoroutine(false, this@MyCircleViewModel, true, this@MyCircleViewModel, cardId)
        }
    }

    /**
     * Mirrors removeMember(memberId), but calls removeMember on the repository instead of
     * cancelPendingAccount.
     */
    fun removeMemberAndRefresh(memberId: String) {
        launchWithLoading {
            val removed = circlesRepo.removeMember(memberId) is Either.Value
            memberActionResults.emit(removed)
            if (removed) removeMemberFromState(memberId)
        }
    }

    fun loadReferralShare() {
        viewModelScope.launch {
            // Nothing is emitted until showCircle has stored a referral code. The template may be
            // null and is sent along as it is.
            if (::referralCode.isInitialized) {
                val referralTemplate = featureManager.getValue(
                    FeatureFlag.CircleMessageContentForInviteMemberFlow,
                    clazz = MultilingualText::class.java
                )
                _referralCodeEvent.emit(referralTemplate to referralCode)
            }
        }
    }
}
