/*
 * Backs the top-up amount selection screen by combining wallet balance, the transaction limit,
 * personalised top-up settings, feature flags and maintenance state into flows the Fragment
 * collects: preset amounts, UI state, banners and button states. The init blocks refresh the
 * account, limit and transactions, preload experience data and the goal duration, and check KYC,
 * asking the Fragment to verify or cancelling an unfinished verification. selectedCampaignId is
 * shared mutable state: refreshCampaign sets it, submitDecision clears it,
 * loadGoalRemainingDuration reads it, and the personalised-values combine compares against it.
 * Navigation goes out as events, and auto top-up and voucher navigation wait for the fraud check
 * to pass.
 */
package com.alsaria.zap.payments.topup

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.BuildConfig
import com.alsaria.zap.Constants
import com.alsaria.zap.model.Either
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.launchdarkly.MesraLinkingBannerSettings
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.model.launchdarkly.NotificationComponent
import com.alsaria.zap.model.launchdarkly.PersonalisationCampaignSetting
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.network.services.ExperienceRemoteRepository
import repository.CustomerLimitationRepository
import repository.MaintenanceRepository
import repository.TransactionsRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.Quadruple
import com.alsaria.zap.utils.savedStateValue
import app.remote.api.RewardsApi
import app.featureflags.FeatureFlag
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import my.setel.client.model.experience.TopupValue
import my.setel.client.model.rewards.GoalRemainingDurationResponseDto
import my.setel.client.model.verifications.CancelVerification
import my.setel.client.model.verifications.IxrerexVerificationDto
import my.setel.client.model.verifications.LatestVerificationDto
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.TopupEvent
import app.kyc.CancelKycVerification
import app.kyc.FetchLatestVerification
import app.kyc.GetRejectedKycStatus
import java.math.BigDecimal
import javax.inject.Inject

/**
 * ViewModel for [TopupFragment] — the "Select amount" panel.
 */
class TopupSelectAmountViewModel @Inject constructor(
    internal val accountRepo: AccountRepository,
    internal val paymentTransactionRepo: TransactionsRepository,
    private val analyticManager: AnalyticManager,
    private val experienceRepo: ExperienceRemoteRepository,
    private val rewardsRepo: RewardsApi,
    internal val featureManager: FeatureManager,
    internal val walletRepo: WalletRepository,
    maintenanceRepo: MaintenanceRepository,
    internal val checkKycApprovedUseCase: FetchLatestVerification,
    private val getLatestVerificationUseCase: GetRejectedKycStatus,
    private val cancelVerificationUseCase: CancelKycVerification,
    internal val blacklistRepo: CustomerLimitationRepository,
    handle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Set inside refreshCampaign's coroutine and cleared by submitDecision; while null,
     * loadGoalRemainingDuration returns null without calling the rewards API.
     */
    private var selectedCampaignId: String? = null

    /**
     * Read from the SavedStateHandle; decides through insufficientBalance whether the
     * insufficient-balance rules below apply.
     */
    private val source: TopupSource by handle.savedStateValue()
    /**
     * The amount the calling screen still needs, stored under the "amountFuel" key; it sets the
     * minimum enabled preset and the default custom amount.
     */
    private val amountFuelTopup: BigDecimal by handle.savedStateValue("amountFuel")

    /**
     * Exposed read-only as messages and again as culturePrompt.
     */
    private val _messages = MutableSharedFlow<MultilingualText>()
    val messages: SharedFlow<MultilingualText> = _messages.asSharedFlow()

    /** The remote message that the fraud check shows when top-up and charging are both blocked. */
    internal val messagesOf = MutableSharedFlow<MultilingualText>()

    /**
     * True only for the four insufficient-balance sources; lazy, so source is first read when a
     * combine below evaluates it.
     */
    private val insufficientBalance by lazy {
        source in listOf(
            TopupSource.FUEL_PURCHASE_WITH_INSUFFICIENT_BALANCE,
            TopupSource.EWALLET_INSUFFICIENT_BALANCE,
            TopupSource.STORE_PURCHASE_INSUFFICIENT_BALANCE,
            TopupSource.PARKING_INSUFFICIENT_BALANCE,
        )
    }

    /**
     * A missing wallet counts as zero balance.
     */
    val balance = walletRepo.observeWallet()
        .map { it?.balance ?: BigDecimal.ZERO }

    /**
     * True only when a status exists and reports activated; a null status gives false.
     */
    val autoTopupStatus = walletRepo.observeAutoTopup()
        .map { accStatus -> accStatus?.isIsActivated() == true }

    /**
     * Pairs the balance with the room left under the limit, e.g. limit 5000 and balance 1200 give
     * (1200, 3800); the room goes negative when the balance exceeds the limit.
     */
    private val amountAndBalance = combine(
        balance,
        accountRepo.maxTransactionLimit(),
    ) { balance, maxTransactionLimit ->
        balance to maxTransactionLimit.subtract(balance)
    }

    // Triple<TopupConfig, TopupValue, List<Int>>?
    private val validTopupValues = combine(
        accountRepo.badgeState.map { it?.userAttributes?.accountAttributeTagTopupSegment },
        featureManager.observeValue(FeatureFlag.PERSONALISED_TOPUP_CAMPAIGN, null, PersonalisationCampaignSetting::class.java),
        experienceRepo.topupConfig(),
        experienceRepo.experiencePreferences(),
    ) { personalisationKey, personalisationSetting, experienceConfig, experiencePreference ->
        personalisationKey ?: return@combine null
        // Each guard yields null, which means "no personalised values": no segment key, campaign
        // setting absent or disabled, or the user's personalised preference off.
        if (personalisationSetting?.isEnabled != true) return@combine null
        if (experiencePreference?.personalisedTopupPreference?.isEnabled() != true) return@combine null

        val topupConfig = experienceConfig ?: return@combine null
        // Takes the first value whose key matches the user's segment and whose values are valid.
        val value = topupConfig.topupValues?.find {
            it.key == personalisationKey && it.isValuesValid
        } ?: return@combine null

        val values = value.values ?: return@combine null

        val campaignId = value.campaignId
        // Refreshes only for a personalised config with a non-blank campaign id that differs from
        // the current one, so repeated emissions for the same campaign do not refetch once it is
        // selected.
        if (topupConfig.isPersonalised && !campaignId.isNullOrBlank() && campaignId != selectedCampaignId) {
            refreshCampaign(campaignId)
        }

        // The config is copied with its value list dropped; consumers read the matching entry from
        // the second slot and the amounts from the third.
        Triple(topupConfig.copy(topupValues = null), value, values)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    val goalRemainingDuration = MutableStateFlow<GoalRemainingDurationResponseDto?>(null)
    /**
     * Has no replay, and combine waits for every source, so uiState stays at its null start value
     * until refresh has emitted once.
     */
    val uiStateRefresh = MutableSharedFlow<Boolean>()

    /**
     * Emits the config without values, the matched value, the goal duration and the last isReset
     * flag.
     */
    val uiState = combine(
        validTopupValues,
        goalRemainingDuration,
        uiStateRefresh,
    ) { validTopupValues, goalRemainingDuration, isReset ->
        Quadruple(
            validTopupValues?.first,
            validTopupValues?.second,
            goalRemainingDuration,
            isReset,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * All must hold: no payments maintenance or global lock, blocker off, verification flag on,
     * and either top-up enabled or an insufficient-balance source with its own flag on. Example:
     * TOPUP_ENABLED off but source EWALLET_INSUFFICIENT_BALANCE with TOPUP_INSUFFICIENT_BALANCE on
     * still enables top-up.
     */
    private val topupEnabled = combine(
        maintenanceRepo.observeState(),
        featureManager.observeBoolean(FeatureFlag.TOPUP_ENABLED),
        featureManager.observeBoolean(FeatureFlag.TOPUP_INSUFFICIENT_BALANCE),
        featureManager.observeBoolean(FeatureFlag.TOPUP_IXREREX_VERIFICATION),
        featureManager.observeBoolean(FeatureFlag.TOPUP_SUBMIT_BLOCKER),
    ) { maintenanceState, topupEnabled, topupForInsufficientBalance, topupIxrerexVerification, topupSubmitBlocker ->
        // Payments (wallet) maintenance and the global lock both keep top-up off.
        !(maintenanceState.isPayments || maintenanceState.isGlobalLocker) && topupSubmitBlocker.not() && (topupEnabled || (insufficientBalance && topupForInsufficientBalance)) && topupIxrerexVerification
    }

    val presetAmounts = combine(
        amountAndBalance,
        validTopupValues,
        topupEnabled,
    ) { amountAndBalance, topupSetting, topupEnabled ->
        val (balance, maxTopupLimit) = amountAndBalance
        // Falls back to the fixed list when there are no personalised values, which also marks
        // every item as not personalised.
        val topupAmountList = topupSetting?.third ?: listOf(20, 40, 60, 80, 100)
        val isPersonalised = topupSetting?.third != null
        // The custom entry starts at the larger of the two, e.g. needed 50 with balance 30 gives
        // 50.
        val defaultAmount = if (amountFuelTopup.compareTo(balance) > 0) amountFuelTopup else balance

        // For an insufficient-balance source needing 50, the default presets 20 and 40 are
        // disabled while 60, 80 and 100 stay enabled.
        val amountList = topupAmountList.mapIndexed { idx, value ->
            val amount = BigDecimal(value)
            TopupPresetAmount.PresetAmount(
                index = idx,
                amount = amount,
                balance = balance,
                maxTopupLimit = maxTopupLimit,
                // disabled item when
                // 1. fragment has insufficient balance; and
                // 2. amount from fragment is higher than the item value
                isEnabled = topupEnabled && (!insufficientBalance || (amountFuelTopup <= amount)),
                isPersonalised = isPersonalised,
                campaignId = topupSetting?.first?.campaignId,
            )
        }

        // The custom entry always comes last, at index 5 for the default list. Its check compares
        // the remaining room with the balance: limit 1000 and balance 600 leave room 400, which is
        // below 600, so it is disabled.
        amountList + TopupPresetAmount.CustomAmount(
            index = topupAmountList.size,
            balance = defaultAmount,
            maxTopupLimit = maxTopupLimit,
            // disabled item when the max topup limit is below the balance
            isEnabled = topupEnabled && maxTopupLimit >= balance,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Starts from the badge state current at construction and is then kept in sync by the first
     * init collector.
     */
    internal val isKycVerified = MutableStateFlow(accountRepo.badgeState.value?.eKYCed == true)

    val notificationBanner = combine(
        featureManager.observeValue(FeatureFlag.NOTIFICATION_COMPONENT, null, NotificationComponent::class.java),
        isKycVerified,
    ) { notificationComponentSettings, kycVerified ->
        NotificationState(
            notificationComponents = notificationComponentSettings,
            kycVerified = kycVerified,
        )
    }

    /**
     * A missing or non-numeric minimum version becomes 0, so every build passes; with minimum
     * "450" a build of version 449 gets false.
     */
    private val noticeEnabled = combine(
        featureManager.observeBoolean(FeatureFlag.INCOMING_BALANCE),
        featureManager.observeString(FeatureFlag.MIN_INCOMING_BALANCE_VERSION),
    ) { incomingBalanceEnabled, minimumAppVersionForIncomingBalance ->
        val versionCodeCondition = BuildConfig.VERSION_CODE >= (minimumAppVersionForIncomingBalance?.toIntOrNull() ?: 0)

        incomingBalanceEnabled && versionCodeCondition
    }

    /**
     * Raised and cleared only by fetchTopupState.
     */
    private val isLoading = MutableStateFlow(false)

    /**
     * Emits (notice enabled, loading) to the Fragment.
     */
    val buttonStates = combine(
        noticeEnabled,
        isLoading,
        ::Pair,
    )

    /**
     * Property initialisers and init blocks run in declaration order; this block only uses members
     * declared above it.
     */
    init {
        viewModelScope.launch {
            // Collects for the ViewModel's whole lifetime, mirroring the KYC flag into
            // isKycVerified.
            accountRepo.badgeFlow.map { it?.eKYCed == true }.collect { isKycVerified.emit(it) }
        }

        viewModelScope.launch {
            // The two refreshes run in separate coroutines so neither waits for the other.
            accountRepo.refreshAccount()
        }

        viewModelScope.launch {
            accountRepo.refreshMaxTransactionLimit()
        }
    }

    /**
     * Declared before the second init block, which emits into it, so it is initialised by the time
     * that block runs.
     */
    private val _verificationPrompt = MutableSharedFlow<Unit>()
    val verificationPromptFlow: SharedFlow<Unit> = _verificationPrompt.asSharedFlow()

    private val _ixrerexResults = MutableSharedFlow<IxrerexVerificationDto>()
    val ixrerexResults = _ixrerexResults.asSharedFlow()

    init {
        // Checks KYC status and asks the Fragment to start verification when needed.
        if (!isKycVerified.value) {
            // Runs only when KYC was not verified at construction; an approved latest verification
            // needs no action.
            viewModelScope.launch {
                checkKycApprovedUseCase.fetchLatestVerification()
                    .onValue { latest ->
                        if (latest.isApproved().not()) {
                            val data = latest.data
                            when {
                                // For an incomplete KYC (a verification that reached no
                                // reference), a pending verification asks the Fragment to resume
                                // it. Any other state is cancelled instead.
                                data != null && data.referenceId == null -> {
                                    if (data.isPending()) {
                                        _verificationPrompt.emit(Unit)
                                    } else {
                                        cancelUnfinishedVerification(latest)
                                    }
                                }

                                else -> {
                                    // Also reached when the verification has no data or already
                                    // has a reference id.
                                    _verificationPrompt.emit(Unit)
                                }
                            }
                        }
                    }
            }
        }

        // The three loads start together and are awaited in list order. The goal lookup here
        // returns null while no campaign is selected yet.
        viewModelScope.launch {
            listOf(
                async { experienceRepo.prefetch() },
                async { goalRemainingDuration.value = loadGoalRemainingDuration() },
                async { experienceRepo.loadPreferences() },
            ).forEach { it.await() }
        }

        viewModelScope.launch {
            paymentTransactionRepo.refreshTransactions()
        }
    }

    /**
     * The remaining duration of the selected campaign's goal; null with no campaign selected or
     * when the lookup fails.
     */
    private suspend fun loadGoalRemainingDuration(): GoalRemainingDurationResponseDto? {
        val campaignId = selectedCampaignId ?: return null
        // Any result other than Either.Value gives null, so a failed lookup clears the shown
        // duration.
        return (rewardsRepo.getGoalRemainingDuration(campaignId) as? Either.Value)?.value
    }

    /**
     * Does nothing when the verification has no data. A successful cancel is sent to
     * ixrerexResults and a failure goes to handleError.
     */
    private suspend fun cancelUnfinishedVerification(verificationDto: LatestVerificationDto) {
        verificationDto.data?.let { data ->
            cancelVerificationUseCase.cancel(
                id = data.id,
                CancelVerification("NO_SUBMISSION_TO_IXREREX"),
            ).onValue { result ->
                _ixrerexResults.emit(result)
            }.onFailure {
                handleError(it)
            }
        }
    }

    /**
     * The fourth slot is true when neither payments maintenance nor the global lock is on;
     * distinctUntilChanged drops repeats of an equal quadruple.
     */
    val mesraBannerState = combine(
        accountRepo.badgeFlow,
        featureManager.observeValue(FeatureFlag.MESRA_LINKING_BANNER, null, MesraLinkingBannerSettings::class.java),
        featureManager.observeBoolean(FeatureFlag.MESRA_BANNER_ENABLED),
        maintenanceRepo.observeState(),
    ) { account, config, bannerFeatureFlag, serviceType ->
        Quadruple(
            first = account,
            second = config,
            third = bannerFeatureFlag,
            fourth = !(serviceType.isPayments || serviceType.isGlobalLocker),
        )
    }.distinctUntilChanged()

    fun getHighestPresetAmount(): BigDecimal {
        // Takes the maximum over every entry, custom one included; zero while the list is empty,
        // as it is before anything collects presetAmounts.
        return presetAmounts.value.maxByOrNull { it.amount }?.amount ?: BigDecimal.ZERO
    }

    fun getMaxTransactionLimit(): BigDecimal {
        return accountRepo.maxTransactionLimit().value
    }

    /**
     * Reflects only the latest cached value of validTopupValues, which is null until that flow has
     * produced personalised values.
     */
    fun isTopupStateReady() = validTopupValues.value != null

    /**
     * @return isPersonalised
     */
    suspend fun fetchTopupState(showLoading: Boolean = true): Boolean = suspendCoroutine { continuation ->
        viewModelScope.launch {
            // Runs in viewModelScope rather than the caller's coroutine, and the caller stays
            // suspended until one of the two resume calls below.
            try {
                isLoading.value = showLoading
                experienceRepo.fetch()
            } catch (e: Exception) {
                continuation.resumeWithException(e)
                // Returning here skips the success resume, so the continuation is resumed only
                // once; a second resume would throw.
                return@launch
            } finally {
                // Runs on both paths, so the loading flag is cleared on success and on failure.
                isLoading.update { false }
            }

            // True means personalised values are currently available.
            continuation.resume(validTopupValues.value != null)
        }
    }

    fun refresh(isReset: Boolean) {
        // Besides passing isReset, the first call is what lets uiState start emitting.
        viewModelScope.launch { uiStateRefresh.emit(isReset) }
    }

    fun refreshCampaign(campaignId: String) {
        viewModelScope.launch {
            // Set before the prefetch so the goal lookup that follows uses this campaign.
            selectedCampaignId = campaignId

            experienceRepo.prefetch()
            goalRemainingDuration.value = loadGoalRemainingDuration()
        }
    }

    fun submitDecision(decisionId: String) {
        viewModelScope.launch {
            experienceRepo.submitDecision(decisionId)

            // Cleared after submitting, so the next emission carrying a campaign id triggers
            // refreshCampaign again.
            selectedCampaignId = null

            experienceRepo.prefetch()
        }
    }

    fun onScreenViewed() {
        // Tracked synchronously; the three refreshes below run as concurrent child coroutines.
        analyticManager.trackEventModel(TopupEvent.TopupMainView)
        viewModelScope.launch {
            launch { goalRemainingDuration.emit(loadGoalRemainingDuration()) }
            launch { paymentTransactionRepo.refreshTransactions() }
            launch {
                experienceRepo.loadPreferences()
            }
        }
    }

    // The members below are what TopupSelectAmountFragment reads.

    private val badgeTooltipEnabled = MutableStateFlow(true)

    /**
     * Whether the personalised values carry a banner, the matching top-up value, the goal's
     * remaining duration and whether the badge tooltip may still show; null without personalised
     * values.
     */
    val amountTopUp: StateFlow<Quadruple<Boolean, TopupValue?, GoalRemainingDurationResponseDto?, Boolean>?> = combine(
        validTopupValues,
        goalRemainingDuration,
        badgeTooltipEnabled,
    ) { topupValues, goal, isBadgeTooltipEnabled ->
        topupValues?.let {
            // The first slot is true only when the matched value has a non-blank banner image URL.
            Quadruple(!it.second.bannerImageUrl.isNullOrBlank(), it.second, goal, isBadgeTooltipEnabled)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    val messageComponent: Flow<TopupNotification?> = notificationBanner.map {
        // Always built with pending set to false.
        NotificationStateMapper().create(it.notificationComponents, pending = false)
    }

    /**
     * Cold flow emitting the saved amount once per collector.
     */
    val amountFuel: Flow<BigDecimal> = flow { emit(amountFuelTopup) }

    val autoReloadState: Flow<Boolean> get() = autoTopupStatus

    /**
     * Started eagerly with false as its start value, so isAutoTopUpEnable can read a value without
     * suspending.
     */
    private val autoTopupEnabled = autoTopupStatus.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val isAutoTopUpEnable: Boolean get() = autoTopupEnabled.value

    /** Whether the wallet upgrade is offered, and whether the user is already verified. */
    val isUpgradeMW: Flow<Pair<Boolean, Boolean>> = combine(
        featureManager.observeBoolean(FeatureFlag.ComplianceControlEkycV2Enable),
        isKycVerified,
        ::Pair,
    )

    /**
     * Aliases for the Fragment: needKYC, needSubmitIxrerex and culturePrompt return the same flows
     * as verificationPromptFlow, ixrerexResults and messages.
     */
    val needKYC: SharedFlow<Unit> get() = verificationPromptFlow

    val needSubmitIxrerex: SharedFlow<IxrerexVerificationDto> get() = ixrerexResults

    val culturePrompt: SharedFlow<MultilingualText> get() = messages

    /** The account, the linking settings, whether physical-card linking is on, and redemption maintenance. */
    val redemptionState = combine(
        mesraBannerState,
        featureManager.observeBoolean(FeatureFlag.APP_LOYALTY_MEMBER_SWITCH_TO_PHYSICAL),
    ) { (account, settings, _, isPaymentAvailable), isLinkPhysicalCardEnabled ->
        account?.let {
            // Missing settings fall back to defaults, and the last slot inverts the availability
            // flag, so true means maintenance; emissions without an account are dropped by
            // filterNotNull.
            Quadruple(it, settings ?: MesraLinkingBannerSettings(), isLinkPhysicalCardEnabled, !isPaymentAvailable)
        }
    }.filterNotNull()

    val minTopupChargeLimit: BigDecimal = Constants.minTopUpAmount

    /**
     * Holds the same constant as minTopupChargeLimit.
     */
    val minimumTopUpChargeAllowedAmount: BigDecimal = Constants.minTopUpAmount

    /** True when the amount fits in the room left under the transaction limit. */
    suspend fun isValidTopupChargeV2(amount: BigDecimal): Boolean =
        amount <= accountRepo.maxTransactionLimit().value.subtract(balance.first())

    /**
     * Passing false hides the tooltip through the last slot of amountTopUp.
     */
    fun dismissBadgeTooltip(isEnabled: Boolean) {
        badgeTooltipEnabled.value = isEnabled
    }

    /**
     * Has no replay or buffer, so events emitted while the Fragment is not collecting are lost.
     */
    private val _navigationEvents = MutableSharedFlow<TopupSelectAmountNavigation>()
    val navigationEvents: SharedFlow<TopupSelectAmountNavigation> = _navigationEvents.asSharedFlow()

    private fun navigate(navigation: TopupSelectAmountNavigation) {
        viewModelScope.launch { _navigationEvents.emit(navigation) }
    }

    fun onPersonalisedTopupInfoClick() = navigate(TopupSelectAmountNavigation.PersonalisedTopupInfo)

    /** Auto top-up and vouchers open only for a user whom the fraud check lets top up. */
    fun onAutoReloadSettingClick() = navigateIfValid(TopupSelectAmountNavigation.AutoReloadSetting)

    fun onRedeemVoucherClick() = navigateIfValid(TopupSelectAmountNavigation.RedeemVoucher)

    private fun navigateIfValid(navigation: TopupSelectAmountNavigation) {
        // Emits the event only when validateSelection returns true; otherwise nothing is sent.
        viewModelScope.launch { if (validateSelection()) _navigationEvents.emit(navigation) }
    }

    fun onUpgradeWalletClicked() = navigate(TopupSelectAmountNavigation.UpgradeWallet)

    /**
     * Passes the given source and amount, not the saved-state ones.
     */
    fun onRedemptionClick(source: TopupSource, amountFuel: BigDecimal) =
        navigate(TopupSelectAmountNavigation.Redemption(source, amountFuel))

    /**
     * Whether the user may go on from this screen (auto top-up, vouchers): the fraud profile must
     * not block top-ups.
     */
    suspend fun validateSelection(): Boolean = FraudProfileCheck.check(showLoading = true, base = this, showError = false, model = this)
}
