/*
 * Backs the Pay tab screen. It merges feature flags, KYC approval, DuitNow proxy status and Braze
 * content into eagerly started StateFlows for banners and spacing, and exposes SharedFlows for
 * one-off navigation and verification events. The init block sets refreshedFlow from the latest
 * verification, and loadDuitNowProxies sets uploadFlow; together these two flows decide whether
 * the verify-now and DuitNow activation banners show. Each action method launches in
 * viewModelScope, calls one repository or use case, then either emits an event or passes a failure
 * to handleError. The SharedFlows have no replay, so an event emitted while nothing is collecting
 * is lost.
 */
package com.alsaria.zap.pay

import androidx.lifecycle.viewModelScope
import app.remote.api.CirclesRepository
import app.remote.api.FuelPurchaseRepository
import app.remote.api.RewardsApi
import base.BaseViewModel
import com.alsaria.zap.analytics.services.braze.BrazeUserGateway
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.launchdarkly.CashTopupSettings
import com.alsaria.zap.model.launchdarkly.DuitNowNadActivationBannerSettings
import com.alsaria.zap.model.launchdarkly.PromotionBannerSettings
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import app.featureflags.FeatureFlag
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.kyc.FetchLatestVerification
import app.kyc.GetRejectedKycStatus
import app.kyc.KycState
import my.setel.client.model.payments.InfoDunningResponse
import my.setel.client.model.payments.ScreenName
import my.setel.client.model.verifications.IxrerexVerificationDto
import prefs.AppSharedPreference
import repository.CustomerLimitationRepository
import repository.DuitNowRepository
import repository.DunningRepository
import repository.TransactionsRepository

class PayTabV2ViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val blacklistRepo: CustomerLimitationRepository,
    private val circlesRepo: CirclesRepository,
    private val walletRepo: WalletRepository,
    private val paymentTransactionRepo: TransactionsRepository,
    private val rewardsRepo: RewardsApi,
    private val fuelRepo: FuelPurchaseRepository,
    private val featureManager: FeatureManager,
    private val checkKycApprovedUseCase: FetchLatestVerification,
    private val getLatestVerificationUseCase: GetRejectedKycStatus,
    private val appSharedPreference: AppSharedPreference,
    private val paymentDunningRepo: DunningRepository,
    private val duitNowNadRepo: DuitNowRepository,
    private val brazeService: BrazeUserGateway,
) : BaseViewModel() {

    private val dunningFeatureFlow = featureManager.observeBoolean(
        FeatureFlag.APP_ENABLE_DUNNING,
    )

    /**
     * Emits only after both sources have emitted once, then again on every change of either. It is
     * not stateIn'd, so each collector starts its own upstream collection.
     */
    val dunningState: Flow<Pair<InfoDunningResponse?, Boolean>> = combine(
        paymentDunningRepo.infoDunningFlow,
        dunningFeatureFlow,
    ) { dunning, enabled ->
        dunning to enabled
    }

    private val persistentEffectFlow = MutableSharedFlow<PayEffect>()
    /**
     * Carries both ShowCoolingPeriod and ShowDuitNowTransfer effects from checkCoolingPeriod.
     */
    val coolingPeriodFlow = persistentEffectFlow.asSharedFlow()

    private val verificationErrorFlow = MutableSharedFlow<Unit>()
    val verificationErrorState = verificationErrorFlow.asSharedFlow()

    private val verificationStatusFlow = MutableSharedFlow<IxrerexVerificationDto>()
    val verificationStatusState = verificationStatusFlow.asSharedFlow()

    private val navigationFlow = MutableSharedFlow<CircleState>()
    val navigationState = navigationFlow.asSharedFlow()

    private val _processingFlow = MutableStateFlow(false)
    val processingFlow: StateFlow<Boolean> = _processingFlow.asStateFlow()

    private val _loadingFlow = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = _loadingFlow.asStateFlow()

    /**
     * True means KYC is approved. It starts true, so the verify-now banner stays hidden until the
     * init fetch returns a non-approved state.
     */
    private val refreshedFlow = MutableStateFlow(true)
    /**
     * True when any DuitNow proxy is linked or RPP-confirming. It starts true, so both DuitNow
     * banners stay hidden until loadDuitNowProxies gets a successful response.
     */
    private val uploadFlow = MutableStateFlow(true)

    /**
     * Holds the spacing reported by each source. setExtraSpacing swaps in a new map, so a real
     * change counts as a new value; changing this map in place would not emit.
     */
    private val extraSpacingFlow = MutableStateFlow<Map<ExtraSpaceSource, Int>>(mutableMapOf())

    val extraSpacingState = extraSpacingFlow.asStateFlow()

    // Shown only while KYC is not approved, no DuitNow proxy is linked and the flag is on
    private val verifyNowBannerFlow = combine(
        refreshedFlow,
        uploadFlow,
        featureManager.observeBoolean(FeatureFlag.DuitNowShowVerifyNowBanner),
    ) { isKycCompleted, isDuitNowUploadPending, isDuitNowFeatureOn ->
        !isKycCompleted && !isDuitNowUploadPending && isDuitNowFeatureOn
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Forces the activation banner off while the verify-now banner shows or a proxy is linked. For
     * example, enabled=true, verify-now=false and pending=false stays enabled; if verify-now
     * becomes true, enabled turns false. Null settings stay null.
     */
    private val duitNowNadBannerFlow = combine(
        verifyNowBannerFlow,
        uploadFlow,
        featureManager.observeValue(
            FeatureFlag.DuitNowNadActivationBanner,
            DuitNowNadActivationBannerSettings(),
            javaClazz = DuitNowNadActivationBannerSettings::class.java,
        ),
    ) { verifyNowBannerFlow, isDuitNowUploadPending, settings ->
        settings?.copy(
            enabled = settings.enabled && !verifyNowBannerFlow && !isDuitNowUploadPending,
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, DuitNowNadActivationBannerSettings())

    // Braze content replaces the remote banner when enabled; the remote flag still decides visibility
    private val promotionBannerFlow = combine(
        featureManager.observeValue(
            FeatureFlag.PaymentAnnouncementBannerFlag,
            null,
            javaClazz = PromotionBannerSettings::class.java,
        ),
        featureManager.observeBoolean(FeatureFlag.AdvertisingContentConfigSelection),
        brazeService.observeWalletState(),
    ) { remote, isBrazeEnabled, braze ->
        when {
            // Braze supplies the content, but enabled comes from the remote flag. If the remote
            // value is null, enabled becomes null.
            isBrazeEnabled && braze != null -> braze.copy(enabled = remote?.enabled)
            // Without Braze content, or with Braze switched off, the remote settings alone are
            // used, converted by fromPromotionBannerSettings.
            remote != null -> remote.fromPromotionBannerSettings()
            else -> null
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Seeded with a synchronous getValue read, so collectors see the current setting before
     * observeValue first emits.
     */
    private val cashTopupFlow = featureManager.observeValue(
        FeatureFlag.CashTopUpGuidePrompt,
        null,
        javaClazz = CashTopupSettings::class.java,
    ).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        featureManager.getValue(
            FeatureFlag.CashTopUpGuidePrompt,
            null,
            clazz = CashTopupSettings::class.java,
        ),
    )

    val promotionBannerState = promotionBannerFlow

    val cashTopupState = cashTopupFlow

    val duitNowNadBannerState = duitNowNadBannerFlow

    /**
     * Same flow as the verify-now banner. The fuel banner and the verify-now banner share one
     * visibility rule.
     */
    val fuelBannerState = verifyNowBannerFlow

    /**
     * Reads the repository on every call rather than caching the value.
     */
    fun isFuelEnabled() = fuelRepo.isFuelTypeRequired

    /**
     * Runs once per ViewModel instance. Only an approved state is written to preferences; a
     * non-approved state just sets refreshedFlow to false, which can show the verify-now banner.
     */
    init {
        viewModelScope.launch {
            when (val response = checkKycApprovedUseCase.fetchLatestVerification()) {
                is Either.Value -> {
                    val state = response.value
                    if (state.isApproved()) appSharedPreference.setKycStatus("APPROVED")
                    refreshedFlow.value = state.isApproved()
                }

                is Either.Failure -> handleError(response.error)
            }
        }
    }

    /**
     * Reads the cooling period's current value once, without observing it. A non-null value emits
     * ShowCoolingPeriod; null emits ShowDuitNowTransfer.
     */
    fun checkCoolingPeriod() {
        viewModelScope.launch {
            blacklistRepo.observeCoolingPeriod().value?.let {
                persistentEffectFlow.emit(PayEffect.ShowCoolingPeriod(data = it))
            } ?: persistentEffectFlow.emit(PayEffect.ShowDuitNowTransfer)
        }
    }

    /**
     * Only failures are acted on; a successful response is discarded here.
     */
    fun checkDunning() {
        viewModelScope.launch {
            when (val response = paymentDunningRepo.checkUserDunning()) {
                is Either.Failure -> handleError(response.error)
                is Either.Value -> Unit
            }
        }
    }

    /**
     * Loading covers only the getCircle call. The navigation event is emitted 100 ms after loading
     * is cleared.
     */
    fun refreshCircle() {
        viewModelScope.launch {
            setLoading(true)
            val circle = circlesRepo.getCircle()
            setLoading(false)
            delay(100.milliseconds)
            when (circle) {
                is Either.Value -> {
                    val circles = circle.value
                    val userId = accountRepo.observeAccountState().accountId
                    // The user owns the circle only when its userId equals the current account id;
                    // any other id makes the user a Member.
                    when (circles.userId) {
                        userId -> navigationFlow.emit(CircleState.Owner(data = circles))
                        else -> navigationFlow.emit(CircleState.Member(data = circles))
                    }
                }

                is Either.Failure -> {
                    val error = circle.error
                    when {
                        // An API error with HTTP 404 means the user has no circle; every other
                        // error goes to handleError.
                        error is DomainError.ApiError<*> && error.httpCode == 404 ->
                            navigationFlow.emit(CircleState.NoCircle)

                        else -> handleError(error)
                    }
                }
            }
        }
    }

    /**
     * With the default showIndicator=false, loading stays false for the whole refresh. It is reset
     * to false after the sync and the optional rewards fetch.
     */
    fun refreshProcessing(showIndicator: Boolean = false) {
        viewModelScope.launch {
            _loadingFlow.value = showIndicator
            paymentTransactionRepo.syncPendingTransactions()
            // Rewards transactions are fetched only when this flag is enabled.
            if (featureManager.isEnabled(FeatureFlag.APP_REWARDS_DELAY_TRANSACTION)) {
                rewardsRepo.getRewardsTransactions()
            }
            _loadingFlow.value = false
        }
    }

    fun trackScreenView() {
        viewModelScope.launch {
            // The returned value is not used.
            walletRepo.shouldShowScreen(ScreenName.PAY_TAB)
        }
    }

    /**
     * For example, {SUBSIDY_BAR=12} followed by setExtraSpacing(MAINTENANCE_NOTICE, 8) gives
     * {SUBSIDY_BAR=12, MAINTENANCE_NOTICE=8}. Calling it again for the same source overwrites that
     * source's entry.
     */
    fun setExtraSpacing(source: ExtraSpaceSource, extraSpacing: Int) {
        extraSpacingFlow.value = extraSpacingFlow.value.toMutableMap().apply {
            put(source, extraSpacing)
        }
    }

    /**
     * Loading wraps the whole fetch. It is cleared after success and after failure.
     */
    fun loadVerificationStatus() {
        viewModelScope.launch {
            setLoading(true)
            when (val response = getLatestVerificationUseCase.fetchKycState()) {
                is Either.Value -> {
                    val value = response.value
                    // ShowKycStatus sends its DTO to verificationStatusState, ShowKycScreen
                    // signals verificationErrorState, and a null state emits nothing.
                    when (value) {
                        is KycState.ShowKycStatus -> verificationStatusFlow.emit(value.ixrerexVerificationDto)
                        KycState.ShowKycScreen -> verificationErrorFlow.emit(Unit)
                        null -> Unit
                    }
                }

                is Either.Failure -> handleError(response.error)
            }
            setLoading(false)
        }
    }

    /**
     * A failed fetch leaves uploadFlow unchanged.
     */
    fun loadDuitNowProxies() {
        viewModelScope.launch {
            val response = duitNowNadRepo.fetchUserProxyList()
            if (response is Either.Value) {
                // An empty proxy list gives false, which lets the verify-now and activation
                // banners show if their other conditions hold.
                uploadFlow.value = response.value.any { it.isLinkedStatuses() || it.isRppConfirming() }
            }
        }
    }

    /**
     * Keys for the spacing map; each source keeps its own entry.
     */
    enum class ExtraSpaceSource {
        SUBSIDY_BAR,
        MAINTENANCE_NOTICE,
    }
}
