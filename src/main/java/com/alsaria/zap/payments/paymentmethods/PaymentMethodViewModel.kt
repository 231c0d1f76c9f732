/*
 * View model for a payment-methods screen: repository and feature-flag streams are mapped or
 * combined into read-only flows that the screen collects through the getter methods. One-shot
 * results travel through private MutableSharedFlow pairs, each exposed only as a SharedFlow. The
 * init block starts card, balance, fraud-profile, wallet and verification loads as soon as the
 * model is created. Each action method launches in viewModelScope, emits its event only when the
 * result is Either.Value, and passes Either.Failure to handleError. The banner flow is recomputed
 * from six sources, and a fixed order decides which single banner is shown.
 */
package com.alsaria.zap.payments.paymentmethods

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.R
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.repo.AccountRepository
import repository.MaintenanceRepository
import repository.TransactionsRepository
import com.alsaria.zap.repo.WalletOutageState
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.combineBanner
import app.featureflags.FeatureFlag
import my.setel.client.model.blacklist.FraudProfileDto
import my.setel.client.model.verifications.CancelVerification
import my.setel.client.model.verifications.IxrerexVerificationDto
import my.setel.client.model.verifications.LatestVerificationDto
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import wg.AnalyticsEvent5
import yj.CancelVerificationUseCase
import yj.CheckKycApprovedUseCase
import yj.GetLatestVerificationUseCase
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PaymentMethodViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val walletRepo: WalletRepository,
    internal val featureManager: FeatureManager,
    internal val analyticManager: AnalyticManager,
    paymentTransactionRepo: TransactionsRepository,
    maintenanceRepo: MaintenanceRepository,
    internal val checkKycApprovedUseCase: CheckKycApprovedUseCase,
    private val getLatestVerificationUseCase: GetLatestVerificationUseCase,
    private val cancelVerificationUseCase: CancelVerificationUseCase,
) : BaseViewModel() {

    /**
     * Each event source is a writable internal MutableSharedFlow paired with a private read-only
     * view that the getters return. With default settings there is no replay, so a value emitted
     * while nothing is collecting is dropped.
     */
    internal val reloadRequests = MutableSharedFlow<Unit>()
    private val reloadRequestsFlow = reloadRequests.asSharedFlow()

    internal val ixrerexVerificationEvents = MutableSharedFlow<IxrerexVerificationDto>()
    private val ixrerexVerificationFlow = ixrerexVerificationEvents.asSharedFlow()

    internal val cardAddedEvents = MutableSharedFlow<Unit>()
    private val cardAddedFlow = cardAddedEvents.asSharedFlow()

    internal val cardDeletedEvents = MutableSharedFlow<Unit>()
    private val cardDeletedFlow = cardDeletedEvents.asSharedFlow()

    internal val defaultCardEvents = MutableSharedFlow<Unit>()
    private val defaultCardFlow = defaultCardEvents.asSharedFlow()

    internal val bannerMessageEvents = MutableSharedFlow<MultilingualText>()
    private val bannerMessageFlow = bannerMessageEvents.asSharedFlow()

    internal val statusEvents = MutableSharedFlow<Boolean>()
    private val statusFlow = statusEvents.asSharedFlow()

    /**
     * Wraps every PaymentMethod in a CreditCardItem. Every collector runs this mapping on its own.
     */
    private val paymentMethodsFlow = accountRepo.observePaymentMethodsFlow()
        .map { paymentMethods -> paymentMethods.map(::CreditCardItem) }

    /**
     * Like any combine, this emits nothing until both the flag and the wallet have produced a
     * first value, then re-emits whenever either one changes.
     */
    private val walletStatusFlow = combine(
        featureManager.observeFlag(FeatureFlag.WalletFlag),
        walletRepo.observeWalletsFlow()
    ) { enabled, wallet ->
        enabled to wallet
    }

    private val balanceFlow = walletRepo.observeBalanceFlow()
        .map { wallet -> wallet.balance }

    /**
     * True only when the flag is on and the version string is neither null nor empty. For example,
     * (true, "") gives false.
     */
    private val visibilityFlow = combine(
        featureManager.observeFlag(FeatureFlag.IncomingBalanceFeatureKey),
        featureManager.observeStringFlow(FeatureFlag.MinIncomingBalanceVersionKey)
    ) { enabled, version ->
        enabled && !version.isNullOrEmpty()
    }

    /**
     * Provides the second element of combinedFlagsFlow.
     */
    internal val loadingState = MutableStateFlow(false)

    private val combinedFlagsFlow = combine(visibilityFlow, loadingState, ::Pair)

    /**
     * Both start at zero. The debtor banner needs amount > 0 by compareTo, so zero and 0.00 both
     * skip it.
     */
    internal val amountState = MutableStateFlow(BigDecimal.ZERO)
    internal val feeState = MutableStateFlow(BigDecimal.ZERO)
    /**
     * Stays at the default FraudProfileDto until loadFraudProfile in init succeeds.
     */
    internal val fraudProfileState = MutableStateFlow(FraudProfileDto())

    /**
     * True whenever the account wallet is non-null, whatever the name says. Eagerly starts the
     * collection at creation, so the value is false until the first emission.
     */
    private val kycApprovedState = accountRepo.observeAccountWalletFlow()
        .map { wallet -> wallet != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * The first element is true only when walletReady is true and kycApproved is false. A null
     * version becomes "", which the banner's UpdateBanner branch treats as absent.
     */
    private val alertFlow = combine(
        kycApprovedState,
        accountRepo.observeKycApprovedFlow(),
        featureManager.observeStringFlow(FeatureFlag.AppVersionKey)
    ) { walletReady, kycApproved, version ->
        (walletReady && !kycApproved) to version.orEmpty()
    }

    // gera o fluxo de banners seguindo prioridades de manutenção/alerta/promo
    private val bannerFlow = combineBanner(
        amountState,
        feeState,
        fraudProfileState,
        maintenanceRepo.observeMaintenanceFlow(),
        alertFlow,
        featureManager.observeFlow(FeatureFlag.BannerMessageKey, null, MultilingualText::class.java)
    ) { amount, fee, fraudProfile, banner, (isEnabled, savedVersion), bannerMessage ->
        when {
            // The first matching branch wins. For example, with no enabled maintenance, no valid
            // promo, no setup alert and amount 5.00 with fee 0.50, the result is
            // DebtorBanner(5.00, 0.50), even if fraudProfile.status is 0.
            banner != null && banner.isEnable ->
                PaymentMethodBanner.MaintenanceBanner(banner)

            bannerMessage?.isValidLocalizedMessage() == true ->
                PaymentMethodBanner.PromoBanner(bannerMessage)

            isEnabled && savedVersion.isNotEmpty() ->
                PaymentMethodBanner.UpdateBanner(
                    isTappable = true,
                    textId = R.string.payment_methods_setup_alert,
                    actionId = R.string.setup_now
                )

            amount > BigDecimal.ZERO ->
                PaymentMethodBanner.DebtorBanner(amount, fee)

            // Status 0 picks between two alerts based on isScanned. A null isScanned counts as not
            // scanned because of the == true check.
            fraudProfile.status == 0 -> if (fraudProfile.isScanned == true) {
                PaymentMethodBanner.ScanWalletAlertBanner
            } else {
                PaymentMethodBanner.AlertBanner
            }

            // Checked only when status is not 0. A null reloadLimitBlocked falls through to
            // DefaultBanner.
            fraudProfile.reloadLimitBlocked == true ->
                PaymentMethodBanner.MaxTapUpsBanner

            else -> {
                PaymentMethodBanner.DefaultBanner
            }
        }
    }

    /**
     * Passes the repository flow straight through, so StateFlow semantics come from the
     * repository.
     */
    private val canProceedState = paymentTransactionRepo.observeCanProceedFlow()

    /**
     * distinctUntilChanged drops an emission when the new pair equals the previous one, so
     * collectors are not re-run for unchanged outage and card data.
     */
    private val walletsWithMethodsFlow = combine(
        walletRepo.observeWalletOutage(),
        paymentMethodsFlow,
    ) { walletOutage, methods ->
        walletOutage to methods
    }.distinctUntilChanged()

    /**
     * Four separate launches run independently, so a slow verification lookup does not hold back
     * the card or wallet fetches.
     */
    init {
        viewModelScope.launch {
            // as quatro cargas correm em paralelo e são aguardadas uma a uma
            listOf(
                async { accountRepo.loadCreditCards() },
                async { walletRepo.loadExpiryBalance() },
                async { walletRepo.loadBalance() },
                async {
                    // On failure the fraud profile keeps its previous value and no error is
                    // reported here.
                    val result = accountRepo.loadFraudProfile()
                    if (result is Either.Value) {
                        fraudProfileState.value = result.value
                    }
                },
            ).forEach { it.await() }
        }
        viewModelScope.launch {
            accountRepo.fetchWallets()
        }
        viewModelScope.launch {
            // If the lookup fails, nothing else happens. On success the result goes on to the
            // cancel step.
            val result = getLatestVerificationUseCase()
            if (result is Either.Value) {
                handleLatestVerification(result.value)
            }
        }
        viewModelScope.launch {
            accountRepo.fetchCards()
        }
    }

    // cancela a verificação pendente que não foi enviada ao Ixrerex
    internal suspend fun handleLatestVerification(verificationDto: LatestVerificationDto) {
        // Returns without cancelling when there is no pending verification data.
        val data = verificationDto.data ?: return

        val result = cancelVerificationUseCase(
            verificationId = data.id,
            cancelReason = CancelVerification("NO_SUBMISSION_TO_IXREREX")
        )
        if (result is Either.Value) {
            ixrerexVerificationEvents.emit(result.value)
        }
        // A failed cancel is passed to handleError and no Ixrerex event is sent.
        if (result is Either.Failure) {
            handleError(result.error)
        }
    }

    /**
     * Called after a successful card deletion, in a launch of its own, so deleteCard does not wait
     * for it.
     */
    private fun refreshAccountState() {
        viewModelScope.launch {
            accountRepo.fetchAccountState()
        }
    }

    /**
     * The pair holds the latest outage state and card list. See distinctUntilChanged above.
     */
    fun getWalletsWithMethodsFlow(): Flow<Pair<WalletOutageState, List<CreditCardItem>>> {
        return walletsWithMethodsFlow
    }

    fun getStatusFlow(): SharedFlow<Boolean> = statusFlow

    fun getReloadRequestsFlow(): SharedFlow<Unit> = reloadRequestsFlow

    fun getBannerFlow(): Flow<PaymentMethodBanner> = bannerFlow

    fun getBalanceFlow(): Flow<BigDecimal> = balanceFlow

    fun getPaymentMethodsFlow(): Flow<List<CreditCardItem>> = paymentMethodsFlow

    /**
     * The first element is flag visibility and the second is the loading flag.
     */
    fun getCombinedFlagsFlow(): Flow<Pair<Boolean, Boolean>> = combinedFlagsFlow

    fun getDefaultCardFlow(): SharedFlow<Unit> = defaultCardFlow

    fun getCardDeletedFlow(): SharedFlow<Unit> = cardDeletedFlow

    fun getCardAddedFlow(): SharedFlow<Unit> = cardAddedFlow

    fun getIxrerexVerificationFlow(): SharedFlow<IxrerexVerificationDto> = ixrerexVerificationFlow

    fun getBannerMessageFlow(): SharedFlow<MultilingualText> = bannerMessageFlow

    fun getWalletStatusFlow(): Flow<Pair<Boolean, Wallet>> = walletStatusFlow

    fun getCanProceedState(): StateFlow<Boolean> = canProceedState

    /**
     * Reads the flag once at call time instead of observing it.
     */
    fun isFeatureEnabled(): Boolean = featureManager.isEnabled(FeatureFlag.PaymentMethodFlag)

    /**
     * A successful fetch emits a reload request for collectors of getReloadRequestsFlow. A failure
     * emits nothing and goes to handleError.
     */
    fun loadCards() {
        viewModelScope.launch {
            val result = accountRepo.fetchCards()
            if (result is Either.Value) {
                reloadRequests.emit(Unit)
            }
            if (result is Either.Failure) {
                handleError(result.error)
            }
        }
    }

    /**
     * Success emits no event. Only a failure is acted on.
     */
    fun loadWallet() {
        viewModelScope.launch {
            val result = walletRepo.fetchBalance()
            if (result is Either.Failure) {
                handleError(result.error)
            }
        }
    }

    /**
     * The screen-view event is sent before the coroutine starts, so it is tracked even when the
     * KYC check later fails. The check's Boolean result goes to statusEvents.
     */
    fun trackScreenAndLoad() {
        analyticManager.trackEventModel(AnalyticsEvent5.ScreenView("payment_method"))
        viewModelScope.launch {
            val result = checkKycApprovedUseCase()
            if (result is Either.Value) {
                statusEvents.emit(result.value)
            }
            if (result is Either.Failure) {
                handleError(result.error)
            }
        }
    }

    /**
     * Only card.id is sent to the repository. Success is signalled through defaultCardEvents.
     */
    fun setDefaultCard(card: PaymentMethod) {
        viewModelScope.launch {
            val result = accountRepo.setDefaultPaymentMethod(card.id)
            if (result is Either.Value) {
                defaultCardEvents.emit(Unit)
            }
            if (result is Either.Failure) {
                handleError(result.error)
            }
        }
    }

    /**
     * On success it emits cardDeletedEvents first and then starts the account-state refresh.
     */
    fun deleteCard(card: PaymentMethod) {
        viewModelScope.launch {
            val result = accountRepo.deletePaymentMethod(card.id)
            if (result is Either.Value) {
                cardDeletedEvents.emit(Unit)
                refreshAccountState()
            }
            if (result is Either.Failure) {
                handleError(result.error)
            }
        }
    }
}
