/*
 * Exposes payment-method screen data as flows built from wallet, account, feature-flag and
 * maintenance sources, and runs wallet actions that report back through one-shot shared flows. At
 * construction it starts parallel loads of cards, balances and fraud profile, plus a wallet
 * refresh, a KYC check and an account fetch. Those loads fill the mutable state flows that feed
 * canAddCard and bannerFlow. User actions go through launchWithLoading and emit their event only
 * after the repository call returns. Derived flows such as state, cardList and bannerFlow
 * recompute whenever any of their sources emits.
 */
package com.alsaria.zap.payments.paymentmethods

import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.KycEvent
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletOutageState
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.combine
import app.featureflags.FeatureFlag
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.kyc.FetchLatestVerification
import app.kyc.GetRejectedKycStatus
import app.kyc.KycState
import my.setel.client.model.blacklist.FraudProfileDto
import my.setel.client.model.verifications.IxrerexVerificationDto
import repository.CustomerLimitationRepository
import repository.MaintenanceRepository
import repository.TransactionsRepository

/**
 * Parameters without val (paymentTransactionRepo, maintenanceRepo) are read only by property
 * initializers, so they feed transactionEnabled and bannerFlow but are not kept as fields.
 */
class PaymentMethodsViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    internal val blacklistRepo: CustomerLimitationRepository,
    internal val walletRepo: WalletRepository,
    internal val featureManager: FeatureManager,
    internal val analyticManager: AnalyticManager,
    paymentTransactionRepo: TransactionsRepository,
    maintenanceRepo: MaintenanceRepository,
    internal val checkKycApprovedUseCase: FetchLatestVerification,
    internal val getLatestVerificationUseCase: GetRejectedKycStatus,
) : BaseViewModel() {
    /**
     * This flow is cold, so state and cardList each subscribe to observePaymentMethods separately
     * and map every card list independently.
     */
    val paymentMethods: Flow<List<CreditCardItem>> =
        walletRepo
            .observePaymentMethods()
            .map { creditCards -> creditCards.map { CreditCardItem(it) } }

    /**
     * Collectors see the default PaymentMethodsState until both the outage state and the card list
     * have emitted once. WhileSubscribed(5000) keeps the upstream running for five seconds after
     * the last collector leaves, so a quick resubscribe does not restart it.
     */
    val state: StateFlow<PaymentMethodsState> =
        walletRepo.observePaymentState()
            .combine(paymentMethods, ::Pair)
            .map { (state, paymentMethods) ->
                PaymentMethodsState(paymentMethodsOutageState = state, paymentMethods = paymentMethods)
            }.stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                PaymentMethodsState(),
            )

    //region MutableSharedFlow Event Bus
    private val _refreshFlow: MutableSharedFlow<Boolean> = MutableSharedFlow()
    /**
     * These MutableSharedFlow instances have no replay and no buffer, so emit suspends until
     * current subscribers take the value, and an event sent while nothing collects is lost.
     */
    val refreshFlow: SharedFlow<Boolean> = _refreshFlow.asSharedFlow()

    private val _messageFlow: MutableSharedFlow<Unit> = MutableSharedFlow()
    val messages: SharedFlow<Unit> = _messageFlow.asSharedFlow()

    /**
     * Emitted both after initData fetches cards and after setDefaultCard, so collectors cannot
     * tell which action caused it.
     */
    internal val _cardsUpdatedFlow: MutableSharedFlow<Unit> = MutableSharedFlow()
    val cardUpdatedFlow: SharedFlow<Unit> = _cardsUpdatedFlow.asSharedFlow()

    internal val _cardRemovedFlow: MutableSharedFlow<Unit> = MutableSharedFlow()
    val cardRemovedFlow: SharedFlow<Unit> = _cardRemovedFlow.asSharedFlow()

    /**
     * Receives a payload only from onAddCard, and only when the KYC state is ShowKycStatus.
     */
    internal val _ixrerexVerificationFlow: MutableSharedFlow<IxrerexVerificationDto> = MutableSharedFlow()
    val ixrerexVerificationFlow: SharedFlow<IxrerexVerificationDto> = _ixrerexVerificationFlow.asSharedFlow()

    internal val _bannerMessageFlow: MutableSharedFlow<MultilingualText> = MutableSharedFlow()
    val bannerMessageFlow: SharedFlow<MultilingualText> = _bannerMessageFlow.asSharedFlow()
    //endregion

    val giftCardFlow: Flow<Pair<Boolean, Wallet>> =
        combine(
            featureManager.observeBoolean(FeatureFlag.EnableVirtualGiftCardFlag),
            walletRepo.observeWalletList().mapNotNull { wallets -> wallets?.firstOrNull { it.isGiftCard } },
        ) { isEnabled, wallet -> isEnabled to wallet }

    /**
     * A null default wallet yields BigDecimal.ZERO rather than skipping the emission.
     */
    val _foreignCurrencyFlow: Flow<BigDecimal> = walletRepo.observeDefaultWallet().map { wallet ->
        return@map wallet?.balance ?: BigDecimal.ZERO
    }

    /**
     * True only when the eKYC v2 flag is on and the minimum-version string is non-null and
     * non-empty. For example, (true, "") gives false.
     */
    val canAddCardFlow: Flow<Boolean> =
        combine(
            featureManager.observeBoolean(FeatureFlag.ComplianceControlEkycV2Enable),
            featureManager.observeString(FeatureFlag.ComplianceControlEkycAppVersionEnable),
        ) { isEnabled, minAppVersion -> isEnabled && !minAppVersion.isNullOrEmpty() }
    /**
     * Stays false until the KYC check in init succeeds with an approved verification.
     */
    val canAddCard = MutableStateFlow(false)

    // Use combine to merge the two Flows
    val combinedFlow: Flow<Pair<Boolean, Boolean>> =
        combine(
            canAddCardFlow,
            canAddCard,
            ::Pair,
        )

    /**
     * These three start at zero and an empty profile. bannerFlow builds from these defaults until
     * the init loads overwrite them.
     */
    internal val _balanceFlow = MutableStateFlow(BigDecimal.ZERO)
    internal val _balanceFutureFlow = MutableStateFlow(BigDecimal.ZERO)
    internal val _fraudProfileStateFlow: MutableStateFlow<FraudProfileDto> =
        MutableStateFlow(FraudProfileDto())
    /**
     * True only when the wallet has both a non-empty id and a non-empty cardId. Eager sharing
     * starts collecting at construction, so the value is false until the first wallet update
     * arrives.
     */
    val walletEnabled =
        walletRepo.observeWalletUpdates()
            .map { wallet ->
                return@map wallet?.id?.isNotEmpty() == true &&
                        wallet.cardId?.isNotEmpty() == true
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Pairs whether payment methods are enabled with an optional notice label.
     */
    private val enabledMethodFlow: Flow<Pair<Boolean, String>> =
        combine(
            walletEnabled,
            accountRepo.badgeState,
            featureManager.observeString(FeatureFlag.MorePaymentMethodNotification),
        ) { isWalletEnabled, account, label ->
            val enabled = isWalletEnabled && account != null
            // The label is kept only when it is non-empty and methods are disabled. For example,
            // an enabled wallet with a null account gives (false, label), while a fully enabled
            // state gives (true, ""). A null label also gives "".
            val message = label.takeIf { !it.isNullOrEmpty() && !enabled } ?: ""
            enabled to message
        }

    /**
     * Emits a new, possibly null, banner each time any of the six sources emits, but only after
     * all six have emitted at least once. The three local state flows emit immediately, so the
     * first banner waits on maintenance state, enabledMethodFlow and the banner flag.
     */
    val bannerFlow: Flow<PaymentMethodBanner?> = combine(
        _balanceFlow,
        _balanceFutureFlow,
        _fraudProfileStateFlow,
        maintenanceRepo.observeState(),
        enabledMethodFlow,
        featureManager.observeValue(FeatureFlag.PaymentMethodBannerMessage, null, MultilingualText::class.java),
    ) { balance, futureBalance, fraudProfile, maintenanceState, enabledMethod, bannerMessage ->
        buildBanner(balance, futureBalance, fraudProfile, maintenanceState, enabledMethod, bannerMessage)
    }

    val transactionEnabled: StateFlow<Boolean> = paymentTransactionRepo.getLoadingState()

    /**
     * Carries the same pairing as state but stays cold. distinctUntilChanged drops a pair equal to
     * the previous one, such as the same outage state with an equal card list.
     */
    val cardList: Flow<Pair<WalletOutageState, List<CreditCardItem>>> =
        combine(walletRepo.observePaymentState(), paymentMethods, ::Pair).distinctUntilChanged()

    internal val reloadEvents = MutableSharedFlow<Unit>()
    val reloadFlow : SharedFlow<Unit> = reloadEvents.asSharedFlow()

    /**
     * Reads the current badge account id on each access, so it is null whenever badgeState holds
     * no account.
     */
    val selectedMethod: String?
        get() = accountRepo.badgeState.value?.accountId
    //endregion

    val isIxrerexEnabled: Boolean
        get() = featureManager.isEnabled(FeatureFlag.PaymentAddcardBlockFlag)

    // region: Methods
    init {
        // Loads cards, balances and fraud profile in parallel, then waits for all of them
        viewModelScope.launch {
            // Each load runs as its own async child; a failed read leaves its value at the
            // default.
            listOf(
                async { walletRepo.fetchCreditCards() },
                async { walletRepo.readExpiryWallet().onValue { _balanceFlow.value = it.expiryBalance } },
                async { walletRepo.fetchWithdrawableBalance().onValue { _balanceFutureFlow.value = it } },
                async { blacklistRepo.readCurrentUserFraudProfile().onValue { _fraudProfileStateFlow.value = it } },
            ).forEach { it.await() }
        }

        // Runs in its own coroutine, so it neither waits for nor delays the parallel loads above.
        viewModelScope.launch {
            walletRepo.refreshWallets()
        }

        // Runs without a loading indicator. A failed check goes to handleError and leaves
        // canAddCard false.
        launchWithLoading(showLoading = false, handleError = true) {
            checkKycApprovedUseCase.fetchLatestVerification()
                .onValue { canAddCard.value = it.isApproved() }
                .onFailure { handleError(it) }
        }

        viewModelScope.launch {
            accountRepo.fetchAccount()
        }

    }

    /**
     * cardUpdatedFlow fires only after fetchCreditCards returns. A screen must already be
     * collecting to receive it.
     */
    fun initData() {
        launchWithLoading(showLoading = true, handleError = true) {
            walletRepo.fetchCreditCards()
            _cardsUpdatedFlow.emit(Unit)
        }
    }

    /**
     * Emits true on refreshFlow only once refreshWallets has returned.
     */
    fun refresh() {
        launchWithLoading(showLoading = true, handleError = true) {
            walletRepo.refreshWallets()
            _refreshFlow.emit(true)
        }
    }

    /**
     * The analytics event is tracked before the KYC fetch starts, so it is recorded even if the
     * fetch fails. KYC states other than ShowKycStatus emit nothing.
     */
    fun onAddCard() {
        val eventProvider = KycEvent.VerificationEkycView("payment_method")
        analyticManager.trackEventModel(eventProvider)

        launchWithLoading(showLoading = true, handleError = true) {
            getLatestVerificationUseCase.fetchKycState()
                .onValue { state -> (state as? KycState.ShowKycStatus)?.let { _ixrerexVerificationFlow.emit(it.ixrerexVerificationDto) } }
                .onFailure { handleError(it) }
        }
    }

    /**
     * Unlike initData, this shows no loading indicator and emits no event. Any new cards reach the
     * screen only through the observed payment-method flows.
     */
    fun reloadCards() {
        viewModelScope.launch {
            walletRepo.fetchCreditCards()
        }
    }

    /**
     * Only the card id is sent. cardRemovedFlow is emitted after the delete call returns.
     */
    fun deleteCard(card: PaymentMethod) {
        launchWithLoading(showLoading = true, handleError = true) {
            walletRepo.deleteCreditCard(card.id)
            _cardRemovedFlow.emit(Unit)
        }
    }

    fun setDefaultCard(card: PaymentMethod) {
        launchWithLoading(showLoading = true, handleError = true) {
            walletRepo.setDefaultCard(card.id)
            _cardsUpdatedFlow.emit(Unit)
        }
    }
    // endregion
}
