/*
 * Backs a payment-method picker whose source screen, along with cash-wallet options, is read once
 * from saved state and then shapes every list item it builds. Repository wallet, payment-state,
 * balance and payment-method flows are combined with feature flags into three lists: banners,
 * Setel items and other items. The lists are rebuilt whenever any input flow emits. Construction
 * starts wallet fetches plus KYC and transaction checks, and their results flow back into those
 * lists. User actions go through selectWallet or payWithWallet, which update the repositories and
 * emit one-shot events such as closePaymentSheet. The private checks share the loading flag from
 * BaseViewModel, and each one that shows loading switches it on first and back off at the end.
 */
package com.alsaria.zap.passthrough

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.KycEvent
import com.alsaria.zap.analytics.events.PaymentEvent
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.map
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.combine
import com.alsaria.zap.utils.savedStateValue
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.kyc.FetchLatestVerification
import app.kyc.GetRejectedKycStatus
import app.kyc.KycState
import app.model.LastUsedPaymentMethod
import my.setel.client.model.orders.PaymentMetaData
import my.setel.client.model.payments.Card
import my.setel.client.model.payments.ScreenName
import my.setel.client.model.variables.MessageContent
import my.setel.client.model.variables.UIComponentType
import my.setel.client.model.verifications.IxrerexVerificationDto
import repository.CustomerLimitationRepository
import repository.TransactionsRepository
import repository.StoreOrderRepo
import javax.inject.Inject

class PassThroughViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val blacklistRepo: CustomerLimitationRepository,
    private val walletRepo: WalletRepository,
    private val featureManager: FeatureManager,
    private val paymentTransactionRepo: TransactionsRepository,
    private val storeOrderRepo: StoreOrderRepo,
    private val analyticManager: AnalyticManager,
    private val checkKycApprovedUseCase: FetchLatestVerification,
    private val getLatestVerificationUseCase: GetRejectedKycStatus,
    handle: SavedStateHandle,
) : BaseViewModel() {

    private val source: PassThroughSource by handle.savedStateValue()

    private val isCashWalletAdded: Boolean by handle.savedStateValue()
    private val isCashWalletSelected: Boolean by handle.savedStateValue()

    /**
     * Emits the restriction result paired with the wallet that was checked, so the collector knows
     * which wallet the answer is for.
     */
    private val _isTopupBlocked = MutableSharedFlow<Pair<Boolean, Wallet>>()
    val isTopupBlocked = _isTopupBlocked.asSharedFlow()

    private val _topupBlockedState = MutableStateFlow(false)
    val topupBlockedState: StateFlow<Boolean> = _topupBlockedState

    private val _refreshWallet = MutableSharedFlow<Unit>()
    val refreshWallet = _refreshWallet.asSharedFlow()

    private val _ixrerexResults = MutableSharedFlow<IxrerexVerificationDto>()
    val ixrerexResults = _ixrerexResults.asSharedFlow()

    /**
     * Starts as true, so the KYC banner stays hidden until checkKycApproved reports otherwise, and
     * a failed check leaves it true.
     */
    private val _isKycApproved = MutableStateFlow(true)
    /**
     * True only when the KycBanner flag is on and KYC is not approved. walletSections reads it as
     * the KYC banner switch.
     */
    private val isFeatureEnabled: StateFlow<Boolean> = featureManager.observeBoolean(FeatureFlag.KycBanner)
        .combine(_isKycApproved) { isEnabled, isApproved -> isEnabled && !isApproved }
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * Takes the first smartpay wallet, or yields false to null when there is none. The flag is
     * true only if that card is expiring or expired, the flag is enabled and the payment state
     * does not mark it as affected for the family wallet.
     */
    private val fleetCardBanner: StateFlow<Pair<Boolean, PassThroughEvent.Message?>> = combine(
        featureManager.observeBoolean(FeatureFlag.FleetCardExpiryBanner),
        walletRepo.observeWalletList(),
        walletRepo.observePaymentState(),
    ) { isEnabled, wallets, paymentState ->
        val fleetCard = wallets.orEmpty().firstOrNull { it.isSmartpay } ?: return@combine false to null
        val isExpiring = fleetCard.fleetCardExpirationStatus == Card.FleetCardExpirationStatus.EXPIRING
        val isExpired = fleetCard.fleetCardExpirationStatus == Card.FleetCardExpirationStatus.EXPIRED
        val isFamilyWallet = paymentState.isWalletAffected(fleetCard, PassThroughSource.FAMILY_WALLET)
        // Expiring wins over expired. A card in neither state gets a null banner, which also makes
        // the flag false.
        val banner = if (isExpiring) {
            PassThroughEvent.Message(
                PassThroughEvent.FleetCardMessage(
                    UIComponentType.Notification.SUBTYPE_WARNING,
                    PassThroughEvent.MessageType.SmartpayExpiring,
                    fleetCard,
                ),
            )
        } else if (isExpired) {
            PassThroughEvent.Message(
                PassThroughEvent.FleetCardMessage(
                    UIComponentType.Notification.SUBTYPE_ERROR,
                    PassThroughEvent.MessageType.SmartpayExpired,
                    fleetCard,
                ),
            )
        } else {
            null
        }
        ((isExpiring || isExpired) && isEnabled && !isFamilyWallet) to banner
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false to null)

    /**
     * The flag is chosen once, at construction, from the saved source. Store payments read the
     * store card note flag and every other source reads the fuel card note flag.
     */
    private val messageContent = featureManager.observeValue(
        featureFlag = when (source) {
            PassThroughSource.STORE -> FeatureFlag.PaymentPayWithCardStoreNoteOnFlag
            else -> FeatureFlag.PaymentPayWithCardFuelNoteOnFlag
        },
        null,
        MessageContent::class.java,
    )

    /**
     * Seeded from stored state, so once a card transaction has been recorded the fetch in init is
     * skipped.
     */
    private val _hasTransactions = MutableStateFlow(accountRepo.getPassThroughState().hasCardTransaction)

    val isLoading: StateFlow<Boolean> = getLoadingEvent()

    // Banners, Setel wallet items and the remaining payment method items
    val walletSections: StateFlow<Triple<List<PassThroughEvent>, List<PassThroughEvent>, List<PassThroughEvent>>> =
        combine(
            walletRepo.observeWalletList(),
            messageContent,
            isLoading,
            isFeatureEnabled,
            _isKycApproved,
            featureManager.observeValue(FeatureFlag.SubWalletTransfer, null, Boolean::class.javaObjectType).filterNotNull(),
            fleetCardBanner,
            walletRepo.observePaymentState(),
            walletRepo.observeSubWalletBalances(),
            walletRepo.observePaymentMethods(),
        ) { wallets, message, loading, showKycBanner, kycApproved, isTransferEnabled, fleetCardState, paymentState, subWalletBalances, paymentMethods ->
            var walletList = wallets.orEmpty()
            // The cash entry is created locally with id "cash" and never comes from the
            // repository.
            if (isCashWalletAdded) {
                walletList = walletList + Wallet("cash", WalletType.CASH)
            }
            if (isCashWalletSelected) {
                // Sets isActive on each listed wallet so that only cash is active, which makes
                // cash the selected wallet below.
                for (wallet in walletList) {
                    wallet.isActive = wallet.isCash
                }
            }
            val (showFleetCardBanner, fleetCardBannerItem) = fleetCardState
            // At most one banner is shown, checked in order: fleet card, then flag-driven message,
            // then KYC. For example, an expiring fleet card hides the KYC banner even when KYC is
            // pending.
            val banners: List<PassThroughEvent> = when {
                showFleetCardBanner && fleetCardBannerItem != null -> listOf(fleetCardBannerItem)
                message != null && message.isFlagOn() -> listOf(PassThroughEvent.Message(message))
                showKycBanner -> listOf(PassThroughEvent.EkycBanner)
                else -> emptyList()
            }
            // Falls back to the first wallet when none is active, and to null for an empty list,
            // in which case no item is selected.
            val selectedWallet = walletList.firstOrNull { it.isActive } ?: walletList.getOrNull(0)
            val walletItems = walletList.map { wallet ->
                val paymentMethod = paymentMethods.firstOrNull { it.id == wallet.cardId }
                    ?.takeIf { isRecipientTypeVisible.value }
                // The disabled argument parses as (isSetelShare && isSetelShareDisabled) ||
                // isDuitNowCardDisabled, because && binds tighter than ||, so a card can be
                // flagged by the DuitNow check alone.
                PassThroughEvent.Wallet(
                    wallet,
                    paymentMethod,
                    source,
                    selectedWallet == wallet,
                    loading,
                    wallet.isSetelShare && isSetelShareDisabled(wallet) || isDuitNowCardDisabled(wallet),
                    paymentState.isWalletAffected(wallet, source) || wallet.isBlocked,
                    paymentState,
                    wallet.isUnavailableForSource(),
                )
            }
            val totalTransferable = subWalletBalances?.totalTransferable
            // Needs approved KYC, the SubWalletTransfer flag and a known transferable total. The
            // null filter on the flag source means no sections are built until that flag has a
            // value.
            val transferableItem: PassThroughEvent? = if (kycApproved && isTransferEnabled && totalTransferable != null) {
                PassThroughEvent.DuitNowTransfer(totalTransferable)
            } else {
                null
            }
            // Only Mastercard and Visa wallets count toward the add-card choice.
            val cardCount = walletList.filter {
                it.type == WalletType.MASTER_CARD || it.type == WalletType.VISA_CARD
            }.size
            // With 0 cards the list offers AddCard, with 1 to 5 it offers AddCardWithOtherMethod,
            // and from 6 upward no add item appears. For example, 3 cards give
            // AddCardWithOtherMethod.
            val addCardItem: PassThroughEvent? = when {
                cardCount == 0 -> PassThroughEvent.AddCard
                cardCount in 1..5 -> PassThroughEvent.AddCardWithOtherMethod
                else -> null
            }
            // Null items (a missing transfer or add-card entry) are dropped here. Setel wallets go
            // first and every other wallet type goes to the second list.
            val setelItems = (walletItems.filter { it.wallet.type == WalletType.SETEL } + transferableItem).filterNotNull()
            val otherItems = (walletItems.filter { it.wallet.type != WalletType.SETEL } + addCardItem).filterNotNull()
            Triple(banners, setelItems, otherItems)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, Triple(emptyList(), emptyList(), emptyList()))

    private val _closePaymentSheet = MutableSharedFlow<Unit>()
    val closePaymentSheet = _closePaymentSheet.asSharedFlow()

    /**
     * Starts from the synchronously read flag, so the first build can use it before the observed
     * flow emits.
     */
    private val isRecipientTypeVisible: StateFlow<Boolean> = featureManager.observeBoolean(FeatureFlag.RecipientType)
        .stateIn(viewModelScope, SharingStarted.Eagerly, featureManager.getBoolean(FeatureFlag.RecipientType))

    init {
        // These run one after another in a single coroutine: the cache is cleared before any
        // wallet data is fetched again.
        viewModelScope.launch {
            walletRepo.clearCachedData()
            walletRepo.fetchSubWalletBalances()
            walletRepo.fetchCreditCards()
            walletRepo.fetchWallet()
        }
        // Only fetched while no transaction is known. A positive result is then stored, so later
        // instances skip this call.
        if (!_hasTransactions.value) {
            viewModelScope.launch { checkHasTransactions(true) }
        }
        viewModelScope.launch { checkKycApproved(false) }
    }

    fun isNewPaymentFlow() =
        featureManager.getBoolean(FeatureFlag.NewPaymentFlow)

    /**
     * A null badge state counts as not approved.
     */
    fun isKycApproved() = accountRepo.badgeState.value?.eKYCed == true

    fun onPaymentMethodSelected() {
        analyticManager.trackEventModel(KycEvent.VerificationEkycView("payment_method_selection"))
        // Runs with loading shown. The result reaches the UI through ixrerexResults or
        // refreshWallet.
        viewModelScope.launch { fetchLatestVerification(true) }
    }

    fun selectWallet(wallet: Wallet) {
        analyticManager.trackEventModel(
            PaymentEvent.PaymentMethodSwitch(source, wallet),
        )
        viewModelScope.launch {
            // Selection is stored before the last-used method is saved, and the sheet closes only
            // after that.
            walletRepo.selectWallet(wallet.id)
            val screenName = getSource()
            // Sources with a screen name close the sheet only when saving the last-used method
            // succeeds, so a failure leaves the sheet open. Sources without a screen name close it
            // straight away.
            if (screenName != null) {
                // Cards are identified by card id and all other wallets by wallet id.
                val identifier = when (wallet.type) {
                    WalletType.MASTER_CARD,
                    WalletType.VISA_CARD,
                    -> wallet.cardId
                    else -> wallet.id
                }
                // Only SETEL_SHARE wallets are saved as group pay.
                val isGroupPay = wallet.type == WalletType.SETEL_SHARE
                viewModelScope.launch {
                    val result = walletRepo.updateLastUsedPaymentMethod(LastUsedPaymentMethod(screenName, identifier, isGroupPay))
                    if (result is Either.Value) {
                        _closePaymentSheet.emit(Unit)
                    }
                }
            } else {
                _closePaymentSheet.emit(Unit)
            }
        }
    }

    fun payWithWallet(wallet: Wallet) {
        viewModelScope.launch {
            // Store payments ask for the SDK variant of the server name. Only the "card" name
            // carries a card id into the metadata.
            val walletId = WalletType.getServerName(wallet.type, isGenerateOtac = source == PassThroughSource.STORE)
            val cardNumber = when (walletId) {
                "card" -> wallet.cardId
                else -> null
            }
            val metaData = when {
                // Setel Share wallets send their id alongside the card id. Other cards send
                // only the id, and non-card wallets send no metadata.
                wallet.isSetelShare -> PaymentMetaData(cardId = cardNumber, paymentMethodId = wallet.id)
                cardNumber != null -> PaymentMetaData(cardId = cardNumber)
                else -> null
            }
            // Reads the current OTAC once, with no waiting. A null or empty value skips the order
            // update and just selects the wallet.
            val otac = storeOrderRepo.getOtacFlow().value?.otac

            if (otac.isNullOrEmpty().not()) {
                viewModelScope.launch {
                    // The order's OTAC is updated with the wallet's server name and metadata
                    // first. The wallet is selected, which also tracks the switch and may close
                    // the sheet, only when that update succeeds. A failure goes to handleError.
                    val result = storeOrderRepo.updateOtac(otac!!, walletId, metaData)
                    if (result is Either.Value) {
                        selectWallet(wallet)
                    }
                    if (result is Either.Failure) {
                        handleError(result.error)
                    }
                }
            } else {
                selectWallet(wallet)
            }
        }
    }

    fun checkWalletBlocked(wallet: Wallet) {
        viewModelScope.launch {
            // Shows loading. The result arrives through both topupBlockedState and the
            // isTopupBlocked event.
            checkWallet(true, wallet)
        }
    }

    /**
     * A Ixrerex result is forwarded to the UI, and "no verification" triggers a wallet refresh. Any
     * other successful result does nothing.
     */
    private suspend fun fetchLatestVerification(showLoading: Boolean) {
        if (showLoading) {
            setLoading(true)
        }
        // handleError receives any failure. Loading is still switched off afterwards when it was
        // switched on.
        val result = getLatestVerificationUseCase.fetchKycState()
        if (result is Either.Value) {
            val data = result.value
            if (data is KycState.ShowKycStatus) {
                _ixrerexResults.emit(data.ixrerexVerificationDto)
            } else if (data == KycState.ShowKycScreen) {
                _refreshWallet.emit(Unit)
            }
        }
        if (result is Either.Failure) {
            handleError(result.error)
        }
        if (showLoading) {
            setLoading(false)
        }
    }

    private suspend fun checkHasTransactions(showLoading: Boolean) {
        if (showLoading) {
            setLoading(true)
        }
        // Only a non-empty rewards transaction list counts as having transactions.
        val result = paymentTransactionRepo.fetchAllRewardsTransactions().map { it.isNotEmpty() }
        // Only ever sets the flag to true. An empty list leaves both the in-memory and the stored
        // flag unchanged.
        if (result is Either.Value && result.value) {
            _hasTransactions.value = true
            val state = accountRepo.getPassThroughState()
            accountRepo.setPassThroughState(state.copy(hasCardTransaction = true))
        }
        if (result is Either.Failure) {
            handleError(result.error)
        }
        if (showLoading) {
            setLoading(false)
        }
    }

    private suspend fun checkWallet(showLoading: Boolean, wallet: Wallet) {
        if (showLoading) {
            setLoading(true)
        }
        val result = blacklistRepo.readCurrentUserRestriction()
        if (result is Either.Value) {
            // Written to the state flow before the event is emitted, so a collector of the event
            // sees the updated state.
            _topupBlockedState.value = result.value.isUserBlockedFromTopup()
            _isTopupBlocked.emit(result.value.isUserBlockedFromTopup() to wallet)
        }
        if (result is Either.Failure) {
            handleError(result.error)
        }
        if (showLoading) {
            setLoading(false)
        }
    }

    private suspend fun checkKycApproved(showLoading: Boolean) {
        if (showLoading) {
            setLoading(true)
        }
        // An approved result updates _isKycApproved, which feeds both the KYC banner and the
        // DuitNow transfer item.
        val result = checkKycApprovedUseCase.fetchLatestVerification()
        if (result is Either.Value) {
            _isKycApproved.value = result.value.isApproved()
        }
        if (result is Either.Failure) {
            handleError(result.error)
        }
        if (showLoading) {
            setLoading(false)
        }
    }

    /**
     * True only for cards on a DuitNow source while the DuitNowCard flag is off.
     */
    private fun isDuitNowCardDisabled(wallet: Wallet): Boolean =
        wallet.isCard && source == PassThroughSource.DUIT_NOW &&
            !featureManager.getBoolean(FeatureFlag.DuitNowCard)

    /**
     * Returns false for any wallet that is not Setel Share. For a Setel Share wallet, any one of
     * four blocks is enough to make it unavailable.
     */
    private fun Wallet.isUnavailableForSource(): Boolean {
        // A Setel Share wallet that is neither Setel nor card works only on FUEL, HOME and
        // EV_CHARGING. On STORE, for example, this alone makes it unavailable.
        val isRestrictedToFuel = !isSetelOrCard && !listOf(
            PassThroughSource.FUEL,
            PassThroughSource.HOME,
            PassThroughSource.EV_CHARGING,
        ).contains(source)
        // On DuitNow the wallet must be owned by a Setel wallet and the DuitNowSetelWallet flag
        // must be on.
        val isDuitNowBlocked = source == PassThroughSource.DUIT_NOW &&
            (ownerWalletType != WalletType.SETEL || !featureManager.getBoolean(FeatureFlag.DuitNowSetelWallet))
        val currentSource = source
        // Pay tab sources depend on SetelSharePayTab and shop-in-car checkout on
        // SetelShareShopInCar. Any other source passes this check.
        val isFeatureBlocked = if (listOf(
                PassThroughSource.STORE,
                PassThroughSource.EWALLET,
                PassThroughSource.DUIT_NOW,
            ).contains(currentSource)
        ) {
            !featureManager.getBoolean(FeatureFlag.SetelSharePayTab)
        } else {
            currentSource == PassThroughSource.SHOP_IN_CAR_CHECKOUT &&
                !featureManager.getBoolean(FeatureFlag.SetelShareShopInCar)
        }
        // Sources missing from this list, CAFE_MESRA for example, make every Setel Share wallet
        // unavailable.
        val isSupportedSource = listOf(
            PassThroughSource.HOME,
            PassThroughSource.FUEL,
            PassThroughSource.EWALLET,
            PassThroughSource.DUIT_NOW,
            PassThroughSource.STORE,
            PassThroughSource.SHOP_IN_CAR_CHECKOUT,
            PassThroughSource.PARKING,
            PassThroughSource.PARKING_CHANGE_PAYMENT,
            PassThroughSource.EV_CHARGING,
        ).contains(source)
        return isSetelShare && (isRestrictedToFuel || isDuitNowBlocked || isFeatureBlocked || !isSupportedSource)
    }

    /**
     * Because of operator precedence, only the first clause checks isSetelShare. The DuitNow,
     * parking and CAFE_MESRA clauses apply to any wallet, and the call site adds the isSetelShare
     * check.
     */
    private fun isSetelShareDisabled(wallet: Wallet): Boolean =
        wallet.isSetelShare && listOf(
            PassThroughSource.STORE,
            PassThroughSource.EWALLET,
            PassThroughSource.DUIT_NOW,
        ).contains(source) && !featureManager.getBoolean(FeatureFlag.SetelSharePayTab) ||
            source == PassThroughSource.DUIT_NOW && !featureManager.getBoolean(FeatureFlag.DuitNowSetelWallet) ||
            source.isParking && !featureManager.getBoolean(FeatureFlag.SetelShareParking) ||
            source == PassThroughSource.CAFE_MESRA

    /**
     * A null result means the selection is not saved as last used, and selectWallet closes the
     * sheet right away.
     */
    private fun getSource(): ScreenName? {
        return when (source) {
            PassThroughSource.STORE,
            PassThroughSource.EWALLET,
            PassThroughSource.DUIT_NOW,
            -> ScreenName.PAY_TAB

            PassThroughSource.HOME,
            PassThroughSource.FUEL,
            PassThroughSource.ONE_TAP_FUEL,
            -> ScreenName.FUEL

            PassThroughSource.SHOP_IN_CAR_CHECKOUT -> ScreenName.D2M

            PassThroughSource.PARKING -> ScreenName.ON_STREET_PARKING

            // Both parking sources save under the same on-street parking screen.
            PassThroughSource.PARKING_CHANGE_PAYMENT -> ScreenName.ON_STREET_PARKING

            PassThroughSource.EV_CHARGING -> ScreenName.EV_CHARGE

            else -> null
        }
    }
}
