/*
 * Backs the EV charger selection screen: it holds the chosen station, charging point and
 * connector, and works out whether the active wallet may pay for a charge. Wallet lists, payment
 * outage state and feature flags are merged into state flows that the UI reads, such as
 * walletState, feeUiState and chargingPoints. Selections are written both to local flows and to
 * evStationRepo, so the two stay in step. When the user confirms, handleResult picks a validation
 * path by wallet type, runs balance, restriction and limit checks, and sends exactly one one-shot
 * PayScreenEffect through eventFlow. That effect is either a blocking sheet, a top-up prompt or
 * StartCharging.
 */
package com.alsaria.zap.ev.session.select

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.R
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.EvChargingEvent
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.fuel.purchase.SmartpayRestrictionStatus
import com.alsaria.zap.fuel.purchase.getRestrictionStatus
import com.alsaria.zap.fuel.purchase.select.PayValidationResult
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.WalletType.Companion.toFamilyWalletSubPaymentMethod
import com.alsaria.zap.model.errors.CustomerChargeLimitError
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.repo.EvChargingRepository
import com.alsaria.zap.repo.WalletOutageState
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.Quadruple
import com.alsaria.zap.utils.combine
import com.alsaria.zap.utils.savedStateOptionalValue
import com.alsaria.zap.utils.savedStateValue
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import my.setel.client.model.blacklist.CheckCustomerLimitationRequest
import my.setel.client.model.blacklist.UserAccumulationType
import my.setel.client.model.ev_charging.ChargingPointDto
import my.setel.client.model.ev_charging.ChargingPointKind
import my.setel.client.model.payments.SmartPayValidationProductType
import payqr.PurchaseLimit
import app.featureflags.FeatureFlag
import app.roaming.RoamingFeeCopy
import repository.CustomerLimitationRepository
import repository.EvChargingSessionStore
import repository.FleetFuelRepository
import repository.TransactionsRepository

/**
 * Keeps screen state in StateFlows that are started eagerly, so their .value can be read
 * synchronously inside suspend checks. Navigation and dialogs go out as one-shot effects on
 * eventChannel.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class ChargerSelectViewModel @Inject constructor(
    private val evStationRepo: EvChargingRepository,
    private val walletRepo: WalletRepository,
    paymentTransactionRepo: TransactionsRepository,
    private val featureManager: FeatureManager,
    private val analyticManager: AnalyticManager,
    private val evChargingRepo: EvChargingSessionStore,
    private val fleetCardsRepo: FleetFuelRepository,
    private val blacklistRepo: CustomerLimitationRepository,
    handle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Sent as the topUp field of the selection analytics event.
     */
    private var hasSubmittedCharger = false
    /**
     * The charging session id loaded in init and passed to StartCharging; it is null until that
     * load finishes.
     */
    private var selectedOwnerId: String? = null

    /**
     * Backed by the SavedStateHandle through a delegate, so saveEvId writes straight into saved
     * state.
     */
    private var evStationId by handle.savedStateValue<String>()
    /**
     * Optional saved charger id passed with the station id to fetchChargingPoints;
     * backCharging(null) clears it when the station changes.
     */
    private var chargerId by handle.savedStateOptionalValue<String>()

    /**
     * Seeded from saved state; onStationSelected updates it so evStationFlow switches to the new
     * station.
     */
    private val evStationIdFlow = MutableStateFlow(evStationId)

    /**
     * Drops null wallets, so any combine that uses this flow waits until a current wallet exists.
     */
    private val walletFlow = walletRepo.observeWallet().filterNotNull()

    /**
     * Local mirror of evStationRepo.selectedChargingPoint, and every setter writes both. The seed
     * value is cleared again by init.
     */
    private val selectedChargingPointFlow = MutableStateFlow<ChargingPointDto?>(evStationRepo.selectedChargingPoint)
    val chargingPointFlow = selectedChargingPointFlow.asStateFlow()

    /**
     * Mirror of evStationRepo.selectedConnectorType, kept in step the same way as the charging
     * point.
     */
    private val connectorTypeFlow = MutableStateFlow<ConnectorTypeItem?>(evStationRepo.selectedConnectorType)
    private val connectorType = connectorTypeFlow.asStateFlow()

    /**
     * Card restriction for the current wallet. fetchCardStatus, balanceResult and
     * setSmartpayRestrictionStatus write it, and selectChargingPoint resets it.
     */
    private val smartpayRestrictionFlow = MutableStateFlow<SmartpayRestrictionStatus>(SmartpayRestrictionStatus.None)
    private val smartpayRestriction = smartpayRestrictionFlow.asStateFlow()

    /**
     * Restriction fetched with the active wallet's circleOwnerId; chargingWalletBlocked reads it
     * to decide SmartPayRestriction.
     */
    private val familyWalletRestrictionFlow = MutableStateFlow<SmartpayRestrictionStatus>(SmartpayRestrictionStatus.None)

    /**
     * A SharedFlow with no replay or buffer: emit suspends until every current collector takes the
     * effect, and an effect emitted while nothing collects is lost.
     */
    private val eventChannel = MutableSharedFlow<PayScreenEffect>()
    val eventFlow = eventChannel.asSharedFlow()

    private val loadingFlow = MutableStateFlow(false)
    val loading = loadingFlow.asStateFlow()

    // True when the current family wallet cannot be used for charging
    private val invalidFamilyWalletStatusFlow = MutableStateFlow<Boolean?>(null)

    /**
     * Read once at construction, so later flag changes are not seen here. It is the minimum
     * balance used when a connector has no minWalletBalance.
     */
    private val chargerDefaultAmount = featureManager.getValue(
        FeatureFlag.APP_EV_CHARGING_MINIMUM_BALANCE,
        defaultAmount,
        BigDecimal::class.java
    ) ?: defaultAmount

    /**
     * Start time for the timeSpent value reported by getAnalyticEvent.
     */
    private val screenOpenTimeMs = System.currentTimeMillis()

    val hasPendingTransaction = paymentTransactionRepo.getLoadingState()
    /**
     * flatMapLatest cancels the previous station's observation whenever evStationIdFlow changes.
     */
    val evStationFlow = evStationIdFlow.flatMapLatest { stationId ->
        evStationRepo.observeStation(stationId)
    }

    /**
     * Started eagerly with false as its first value, so flag-dependent checks see false until the
     * flag source emits.
     */
    private val smartpayEnabledFlow = featureManager.observeBoolean(FeatureFlag.APP_EV_CHARGING_PAYMENT_CARDTERUS, false)
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val cardlessSmartpayFlag = featureManager.observeBoolean(FeatureFlag.APP_EV_CHARGING_PAYMENT_SMARTPAY, false)
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * True if any of the three payment flags is on. observeLimitation uses it to choose the
     * current wallet over the default wallet.
     */
    val smartpayEnabled = combine(
        smartpayEnabledFlow,
        cardlessSmartpayFlag,
        featureManager.observeBoolean(FeatureFlag.APP_EV_CHARGING_ENABLE_FAMILY_WALLET, false)
    ) { smartpayEnabled, cardlessSmartpay, familyWalletEnabled ->
        smartpayEnabled || cardlessSmartpay || familyWalletEnabled
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Read once; when the flag has no value, a default EvCardLessSmartpayOptionConfig is used.
     */
    val evCardLessConfig = featureManager.getValue(
        FeatureFlag.APP_EV_CHARGING_CARDLESS_SMARTPAY_USABILITY,
        clazz = EvCardLessSmartpayOptionConfig::class.java
    ) ?: EvCardLessSmartpayOptionConfig()

    /**
     * Works out whether the active family wallet can be offered. The config flow drops nulls, so
     * until the usability config arrives the state stays at its disabled initial value. Example:
     * active share wallet, family flag on, config option of type SMARTPAY, unavailable flag null
     * gives isEnabled true and isValid true. The same wallet with the family flag off gives
     * shouldReject true, so both are false.
     */
    private val familyWalletState = combine(
        walletRepo.observeWalletList().filterNotNull(),
        featureManager.observeBoolean(FeatureFlag.APP_EV_CHARGING_ENABLE_FAMILY_WALLET, false),
        featureManager.observeValue(FeatureFlag.APP_EV_CHARGING_FAMILY_WALLET_USABILITY, null, EvFamilyWalletOptionConfig::class.java).filterNotNull(),
        invalidFamilyWalletStatusFlow
    ) { wallets, enableFamilyWallet, config, hasUnavailableReason ->
        val activeWallet = wallets.firstOrNull { it.isActive }
        // A share wallet is rejected outright while the family wallet flag is off.
        val shouldReject = activeWallet?.isSetelShare == true && !enableFamilyWallet
        // The usability entry for the active wallet's family sub-payment type.
        val option = config.paymentMethods?.firstOrNull { it.walletType == activeWallet?.ownerWalletType?.toFamilyWalletSubPaymentMethod() }
        // A null unavailable flag counts as usable here; only an explicit true disables it.
        FamilyWalletState(
            isEnabled = hasUnavailableReason != true && !shouldReject,
            isValid = option?.walletType == FamilyWalletSubPaymentMethods.SMARTPAY &&
                !shouldReject,
            config = option
        )
    }.stateIn(
        viewModelScope, SharingStarted.Eagerly,
        FamilyWalletState(isEnabled = false, isValid = false, config = null)
    )

    /**
     * Bundles the four wallet-type flags that decide which wallets are listed and how they are
     * validated.
     */
    private val featureFlagsFlow = combine(
        smartpayEnabledFlow,
        featureManager.observeBoolean(FeatureFlag.CircleDisplayCircleWalletName),
        featureManager.observeBoolean(FeatureFlag.APP_EV_CHARGING_ENABLE_CARDLESS_SMARTPAY, false),
        featureManager.observeBoolean(FeatureFlag.APP_EV_CHARGING_ENABLE_FAMILY_WALLET, false)
    ) { smartpayFlag, circleDepositEnabled, cardlessSmartpayEnabled, familyWalletEnabled ->
        WalletFeatureFlags(
            isCardTerusEnabled = smartpayFlag,
            isDisplayCircleWalletName = circleDepositEnabled,
            isCardlessSmartpayEnabled = cardlessSmartpayEnabled,
            isFamilyWalletEnabled = familyWalletEnabled
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, WalletFeatureFlags())

    /**
     * Pairs the card restriction with the family wallet unavailable flag, so walletState
     * recomputes when either changes.
     */
    private val smartpayRestrictionForList = combine(
        smartpayRestrictionFlow,
        invalidFamilyWalletStatusFlow
    ) { restriction, hasUnavailableReason ->
        WalletValidationState(
            smartpayRestrictionStatus = restriction,
            invalidFamilyWalletStatus = hasUnavailableReason
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, WalletValidationState())

    /**
     * Eager, with an empty list and a default outage state, so walletState can compute before the
     * repository emits.
     */
    private val rawWalletState = combine(
        walletRepo.observeWalletList().filterNotNull(),
        walletRepo.observePaymentState()
    ) { wallets, outage -> WalletData(wallets, outage) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, WalletData(emptyList(), WalletOutageState()))

    /**
     * Builds the wallet picker state. It emits null while there is no current wallet, and
     * distinctUntilChanged drops results that compare equal to the last one.
     */
    val walletState: Flow<EvWalletState?> = combine(
        rawWalletState,
        featureFlagsFlow,
        smartpayRestrictionForList,
        familyWalletState,
        featureManager.observeValue(FeatureFlag.APP_EV_CHARGING_MINIMUM_BALANCE, defaultAmount, BigDecimal::class.java).filterNotNull(),
        walletRepo.observeWallet()
    ) { data, flags, restriction, familyWallet, minimumBalance, currentWallet ->
        if (currentWallet == null) return@combine null
        // Any Invalid result marks the current payment type as disabled and carries its message.
        // Example: a cardless wallet with evCardLessConfig disabled and the cardless flag on gives
        // Invalid(config message), so the disabled value is true.
        val statusCheck = getSmartpayRestrictionStatus(currentWallet, flags, restriction, familyWallet.config, data.outageState)
        EvWalletState(
            wallets = filterWalletSelectionList(data.wallets, currentWallet, flags),
            walletOutageState = data.outageState,
            lowBalanceThreshold = minimumBalance,
            isDisplayCircleWalletName = flags.isDisplayCircleWalletName,
            smartpayRestrictionStatus = restriction.smartpayRestrictionStatus,
            isCurrentPaymentTypeDisabledByFlag = statusCheck !is ValidationResult.Valid,
            customErrorMessage = (statusCheck as? ValidationResult.Invalid)?.errorMessage
        )
    }.distinctUntilChanged()

    /**
     * Payment is allowed only if walletState reports no disabling, the wallet has no EV outage,
     * and no unavailable reason is set. WhileSubscribed(5000) keeps the upstream alive for 5 s
     * after the last subscriber leaves.
     */
    val isSmartpayEnabled = combine(
        walletState.filterNotNull(),
        walletRepo.observeWallet(),
        walletRepo.observePaymentState(),
        invalidFamilyWalletStatusFlow
    ) { state, currentWallet, walletOutage, hasUnavailableReason ->
        !state.isCurrentPaymentTypeDisabledByFlag &&
            !walletOutage.isWalletAffected(currentWallet, PassThroughSource.EV_CHARGING) &&
            hasUnavailableReason != true
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Rebuilds every item when the points, the selection or the connector change. isSelected uses
     * equality with the selected DTO.
     */
    val chargingPoints = combine(
        evStationRepo.chargingPoints,
        chargingPointFlow,
        connectorType
    ) { points, selectedPoint, connector ->
        points.map {
            // vendorType is read from evStationRepo.selectedStation when this mapping runs; it is
            // not observed, so a station change shows up only on the next emission.
            ChargingPointItem(
                chargingPointDto = it,
                isSelected = selectedPoint == it,
                selectedConnector = connector,
                vendorType = evStationRepo.selectedStation?.vendorType
            )
        }
    }

    private val vendorTypeFlow = evStationRepo.flowType

    /**
     * Waits for a non-null roaming fee copy; until then the UI gets an info object with every
     * value null.
     */
    internal val stationInfoUiState = combine(
        evStationFlow,
        featureManager.observeValue(FeatureFlag.APP_EV_CHARGING_ROAMING_FEE_COPY, null, RoamingFeeCopy::class.java).filterNotNull(),
        vendorTypeFlow
    ) { station, roamingFeeCopy, vendorType ->
        EvStationServiceInfo(station, roamingFeeCopy, vendorType)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), EvStationServiceInfo(null, null, null))

    /**
     * State for the payment method bottom sheet. It shows the raw cardless flag rather than the
     * combined smartpayEnabled.
     */
    val feeUiState = combine(
        cardlessSmartpayFlag,
        smartpayRestriction,
        evStationRepo.merchantId,
        familyWalletState
    ) { isSmartPayEnabled, restrictionStatus, merchantId, evFamilyWalletState ->
        PaymentMethodBottomSheetState(
            isSmartPayEnabled = isSmartPayEnabled,
            smartpayRestrictionStatus = restrictionStatus,
            ctsMerchantId = merchantId,
            familyWalletState = evFamilyWalletState
        )
    }.stateIn(
        viewModelScope, SharingStarted.Eagerly,
        PaymentMethodBottomSheetState(
            isSmartPayEnabled = false,
            smartpayRestrictionStatus = SmartpayRestrictionStatus.None,
            ctsMerchantId = null,
            familyWalletState = FamilyWalletState(isEnabled = false, isValid = false, config = null)
        )
    )

    /**
     * Runs after every property initializer above, so the eagerly started flows already exist.
     * Selections are cleared before charging points are fetched, so stale points from the
     * repository are not shown.
     */
    init {
        init()
        startObservers()
        hasSubmittedCharger()
    }

    private fun saveEvId(value: String) {
        this.evStationId = value
    }

    private fun backCharging(id: String?) {
        this.chargerId = id
    }

    /**
     * Clearing only InsufficientBalance lets the next handleResult re-check the balance; other
     * restrictions, such as an expired card, are kept.
     */
    fun selectChargingPoint(chargingPoint: ChargingPointDto) {
        selectedChargingPointFlow.value = chargingPoint
        evStationRepo.selectedChargingPoint = chargingPoint
        if (smartpayRestrictionFlow.value is SmartpayRestrictionStatus.InsufficientBalance) {
            smartpayRestrictionFlow.value = SmartpayRestrictionStatus.None
        }
    }

    fun selectConnectorType(connectorTypeItem: ConnectorTypeItem?) {
        connectorTypeFlow.value = connectorTypeItem
        evStationRepo.selectedConnectorType = connectorTypeItem
    }

    /**
     * Public setter; balanceResult also uses it.
     */
    fun setSmartpayRestrictionStatus(smartpayRestrictionStatus: SmartpayRestrictionStatus) {
        smartpayRestrictionFlow.value = smartpayRestrictionStatus
    }

    private fun clearSelectedChargingPoint() {
        selectedChargingPointFlow.value = null
        evStationRepo.selectedChargingPoint = null
    }

    private fun clearSelectedConnectorType() {
        connectorTypeFlow.value = null
        evStationRepo.selectedConnectorType = null
    }

    /**
     * Suspends until a wallet is available: the current wallet if any payment flag is on,
     * otherwise the default wallet.
     */
    private suspend fun observeLimitation(): Wallet {
        return if (smartpayEnabled.value) walletRepo.observeWallet().filterNotNull().first() else walletRepo.observeDefaultWallet().filterNotNull().first()
    }

    /**
     * Looks up the pre-auth for the wallet's family sub-type. Example: a config entry whose type
     * matches with preAuthAmount 30 gives 30. A missing config, no matching entry or a null amount
     * gives 15.
     */
    private fun resolveAmount(wallet: Wallet): BigDecimal {
        val configAmount = featureManager.getValue(
            FeatureFlag.APP_EV_CHARGING_PRE_AUTH_CONFIGURATION_FAMILY,
            clazz = FamilyWalletPreAuthConfig::class.java
        )
        val familyWalletType = wallet.ownerWalletType.toFamilyWalletSubPaymentMethod()
        val amount = configAmount?.walletConfig?.firstOrNull { it.type == familyWalletType }
        return amount?.preAuthAmount ?: BigDecimal(15)
    }

    /**
     * A station counts as payable only when it has a ctsMerchantId.
     */
    private fun isValidPayment() = evStationRepo.selectedStation?.ctsMerchantId != null

    /**
     * Example: a non-smartpay wallet with connector minWalletBalance 20 gives 20; with no
     * connector chosen it gives chargerDefaultAmount. Smartpay wallets use the buffer thresholds
     * instead.
     */
    private fun getAmount(currentWallet: Wallet, selectedConnectorType: ConnectorTypeItem?): BigDecimal {
        if (currentWallet.isSmartpay) {
            return getSmartpayPreAuthAmount(selectedConnectorType)
        }
        return selectedConnectorType?.minWalletBalance ?: chargerDefaultAmount
    }

    private fun getSmartpayPreAuthAmount(selectedConnectorType: ConnectorTypeItem?): BigDecimal {
        val config = featureManager.getValue(
            FeatureFlag.APP_EV_CHARGING_BUFFER_AMOUNT,
            clazz = ChargingBufferThresholds::class.java
        ) ?: ChargingBufferThresholds()
        // Only an AC connector gets acBuffer; DC, an unknown kind or no connector all fall to
        // dcBuffer.
        return when (selectedConnectorType?.kind) {
            ChargingPointKind.AC -> config.acBuffer
            else -> config.dcBuffer
        }
    }

    private fun filterWalletSelectionList(
        wallets: List<Wallet>,
        currentWallet: Wallet?,
        featureFlags: WalletFeatureFlags
    ): List<Wallet> {
        // Hides card, cardless and share wallets whose flag is off; other wallet types always
        // stay. The first matching case wins, so a card wallet is judged only by the card flag.
        val filterCards = wallets.filter { card ->
            when {
                card.isCard -> featureFlags.isCardTerusEnabled
                card.isCardlessSmartpay -> featureFlags.isCardlessSmartpayEnabled
                card.isSetelShare -> featureFlags.isFamilyWalletEnabled
                else -> true
            }
        }
        // Keeps the current wallet active if it survived the filter, else the lowest priority
        // wallet, taking the first of any tie. An empty list leaves no wallet active.
        val defaultWallet = filterCards.find { it.id == currentWallet?.id } ?: filterCards.minByOrNull { it.priority }
        return filterCards.map { card -> card.copy(isActive = card.id == defaultWallet?.id) }
    }

    /**
     * Checks are ordered by wallet type. Only cardless and share wallets can be Invalid; every
     * other wallet is Valid.
     */
    private fun getSmartpayRestrictionStatus(
        currentWallet: Wallet,
        featureFlags: WalletFeatureFlags,
        validationState: WalletValidationState,
        currentFamilyWalletConfig: PaymentOptionConfig?,
        outageState: WalletOutageState
    ): ValidationResult {
        return when {
            currentWallet.isCardlessSmartpay -> {
                // Invalid only when the remote config disables cardless while the cardless flag is
                // on; with the flag off the wallet is treated as Valid.
                if (!evCardLessConfig.isEnabled && featureFlags.isCardlessSmartpayEnabled) {
                    ValidationResult.Invalid(
                        TextResource.Multilingual(evCardLessConfig.message)
                    )
                } else {
                    ValidationResult.Valid
                }
            }

            currentWallet.isSetelShare -> {
                // A share wallet with no usability entry for its sub-type cannot be used at all.
                if (currentFamilyWalletConfig == null) {
                    return ValidationResult.Invalid(
                        TextResource.ResourceId(R.string.smart_pay_card_restricted_description)
                    )
                }

                // Outage or maintenance is checked only for SMARTPAY family sub-types.
                if (currentFamilyWalletConfig.walletType == FamilyWalletSubPaymentMethods.SMARTPAY && (outageState.isWalletAffected(
                        currentWallet,
                        PassThroughSource.EV_CHARGING
                    ) || currentWallet.isMaintenance)
                ) {
                    return ValidationResult.Invalid(
                        TextResource.ResourceId(my.setel.design.system.R.string.BUTTON_PROCEED)
                    )
                }

                // Compared with == false, so a null isEnabled passes this check.
                if (currentFamilyWalletConfig.isEnabled == false) {
                    return ValidationResult.Invalid(
                        TextResource.Multilingual(currentFamilyWalletConfig.message)
                    )
                }

                // Even an enabled config is rejected when chargingWalletBlocked has flagged the
                // active wallet as unavailable.
                if (currentFamilyWalletConfig.isEnabled == true && validationState.invalidFamilyWalletStatus == true) {
                    return ValidationResult.Invalid(TextResource.ResourceId(R.string.family_wallet_not_set))
                }

                ValidationResult.Valid
            }

            else -> ValidationResult.Valid
        }
    }

    /**
     * Works out why the active wallet cannot pay for EV charging and stores the answer in
     * invalidFamilyWalletStatusFlow, which in turn feeds familyWalletState, walletState and
     * isSmartpayEnabled. The dialog effect goes out only once a charging point is selected and the
     * current wallet is a share wallet.
     */
    private suspend fun chargingWalletBlocked(
        wallet: Wallet,
        walletOutage: WalletOutageState,
        chargingPoint: ChargingPointDto?,
        isCurrentWalletSetelShare: Boolean
    ) {
        // The first match wins: an unsupported station, then outage or maintenance, then a
        // disabled config, then a pending family restriction.
        val paymentUnavailableResult = when {
            wallet.isSetelShareSmartpay && !isValidPayment() -> EvPaymentUnavailableReason.StationNotSupported
            walletOutage.isWalletAffected(
                wallet,
                PassThroughSource.EV_CHARGING
            ) || wallet.isMaintenance -> EvPaymentUnavailableReason.SmartpayOutage
            else -> {
                // With no family config, or isEnabled not true, the result is
                // NotSupportedPaymentMethod; only a None family restriction yields no reason.
                val config = familyWalletState.value.config
                if (config?.isEnabled != true) {
                    EvPaymentUnavailableReason.NotSupportedPaymentMethod
                } else if (familyWalletRestrictionFlow.value is SmartpayRestrictionStatus.None) {
                    null
                } else {
                    EvPaymentUnavailableReason.SmartPayRestriction
                }
            }
        }
        // Written for every evaluation, whatever the wallet type; null maps to false.
        invalidFamilyWalletStatusFlow.value = paymentUnavailableResult != null
        chargingPoint?.let {
            if (isCurrentWalletSetelShare) {
                paymentUnavailableResult?.let {
                    eventChannel.emit(PayScreenEffect.ShowInvalidFamilyWallet(paymentUnavailableResult))
                }
            }
        }
    }

    /**
     * Asks the limitation service whether the pre-auth fits the customer's limits, with setLoading
     * around the request. A success maps to None. An API error without accumulation detail maps to
     * Error(message). A MONTHLY accumulation maps to Monthly(limit, accumulated). Other
     * accumulation types and non-API failures map to None.
     */
    private suspend fun getSmartpayLimitCheck(currentWallet: Wallet, preAuthAmount: BigDecimal): PurchaseLimit {
        setLoading(true)
        val result = blacklistRepo.checkCustomerLimitation(
            CheckCustomerLimitationRequest(
                preAuthAmount,
                paymentMethod = currentWallet.type.serverName,
                circleId = currentWallet.circleId
            )
        )
        setLoading(false)
        return when (result) {
            is Either.Value -> PurchaseLimit.None
            is Either.Failure -> {
                val error = result.error
                if (error is DomainError.ApiError<*>) {
                    val chargeLimitDetail = (error.error as? CustomerChargeLimitError)?.details?.accumulation
                    val accumulationType = chargeLimitDetail?.type
                    when {
                        chargeLimitDetail == null || accumulationType == null -> PurchaseLimit.Error(error.errorMessage)
                        accumulationType == UserAccumulationType.MONTHLY -> PurchaseLimit.Monthly(
                            chargeLimitDetail.chargeLimit,
                            chargeLimitDetail.chargeAccumulation
                        )

                        else -> PurchaseLimit.None
                    }
                } else {
                    PurchaseLimit.None
                }
            }
        }
    }

    /**
     * Order matters: no active wallet means CardRemoved, and a blocked card wins over any balance
     * check. Only share smartpay wallets get the balance check.
     */
    private suspend fun getSmartpayFleetCardSessionState(preAuthAmount: BigDecimal): CardState {
        val card = walletRepo.getActiveWallet() ?: return CardState.CardRemoved
        return when {
            card.isBlocked -> CardState.CardBlocked
            !card.isSetelShareSmartpay -> CardState.Valid
            // The helper is true when the balance is short or unknown, so true maps to
            // insufficient.
            smartpayFleetCardSufficientBalance(preAuthAmount) -> CardState.SmartpayInsufficientBalance
            else -> CardState.Valid
        }
    }

    // True when the balance is missing or does not exceed the pre-auth amount
    private suspend fun smartpayFleetCardSufficientBalance(preAuthAmount: BigDecimal): Boolean {
        // Example: balance 10 with pre-auth 15 gives true; balance 20 gives false. No share
        // smartpay method, or no balance, gives true.
        return walletRepo.observePaymentMethodDtos().first()
            ?.firstOrNull { it.isSetelShareSmartpay() }
            ?.card?.balance?.let { it <= preAuthAmount } ?: true
    }

    /**
     * A deficit of zero already counts as insufficient. Example: amount 20 and balance 20 give
     * deficit 0, so InsufficientBalance. Expiry is checked only when the balance is enough.
     */
    private suspend fun hasEnoughBalanceForFleetCard(balanceDeficit: BigDecimal): SmartpayRestrictionStatus {
        val wallet = observeLimitation()
        return when {
            balanceDeficit >= BigDecimal.ZERO -> SmartpayRestrictionStatus.InsufficientBalance
            wallet.isSmartpayFleetExpired -> SmartpayRestrictionStatus.CardHasExpired
            else -> SmartpayRestrictionStatus.None
        }
    }

    /**
     * Failed requests give None, so a network error does not block payment here.
     */
    private suspend fun getCardRestrictionStatus(
        productType: SmartPayValidationProductType,
        circleOwnerId: String? = null
    ): SmartpayRestrictionStatus {
        val response = fleetCardsRepo.fetchSmartpayRestriction(productType, circleOwnerId)
        return if (response is Either.Value) {
            response.value.getRestrictionStatus()
        } else {
            SmartpayRestrictionStatus.None
        }
    }

    /**
     * Only Valid gives no effect, and the caller then goes on to the limit check.
     */
    private fun CardState.sessionState(): PayScreenEffect? {
        return when (this) {
            CardState.CardBlocked -> PayScreenEffect.PayButtonValidationResult(PayValidationResult.CardBlocked)
            CardState.CardRemoved -> PayScreenEffect.PayButtonValidationResult(PayValidationResult.CardRemoved)
            CardState.SmartpayInsufficientBalance -> PayScreenEffect.ShowSmartpayInsufficientBalanceBottomSheet
            CardState.Valid -> null
        }
    }

    /**
     * Path for share smartpay wallets. It refreshes payment methods, then checks the card state,
     * then the purchase limits, and starts charging only if both pass. The finally block resets
     * loading even when a step throws.
     */
    private suspend fun verifyValidationAndEmitChargingEvent() {
        try {
            walletRepo.fetchPaymentMethods()
            walletRepo.clearCachedData()
            val card = observeLimitation()
            val amount = resolveAmount(card)
            val event = getSmartpayFleetCardSessionState(amount).sessionState()
            event?.let {
                eventChannel.emit(event)
            } ?: run {
                // Runs only when the card state gave no blocking effect.
                val purchaseLimit = getSmartpayLimitCheck(card, amount)
                if (purchaseLimit !is PurchaseLimit.None) {
                    val eventScreen = PayScreenEffect.PayButtonValidationResult(PayValidationResult.UserRestriction(purchaseLimit))
                    eventChannel.emit(eventScreen)
                } else {
                    // The resolved pre-auth is stored on the repository before charging starts.
                    evStationRepo.selectedPrice = amount
                    emitTopupOrNextEvent()
                }
            }
        } finally {
            loadingFlow.value = false
        }
    }

    /**
     * Path for smartpay wallets. Outage or maintenance shows the offline sheet, a station without
     * a merchant id shows not-supported, and otherwise balance and restrictions decide between a
     * restriction effect and starting the charge.
     */
    private suspend fun balanceResult(balanceDeficit: BigDecimal) {
        val card = observeLimitation()
        val walletOutageState = walletRepo.observePaymentState().first()
        try {
            if (walletOutageState.isWalletAffected(
                    card,
                    PassThroughSource.EV_CHARGING
                ) || card.isMaintenance
            ) eventChannel.emit(
                PayScreenEffect.ShowSmartPaySystemProviderOfflineBottomSheet
            ) else if (!isValidPayment()) eventChannel.emit(PayScreenEffect.ShowStationNotSupportSmartPay) else {
                // Example: deficit 5 gives InsufficientBalance, which is stored and emitted. A
                // deficit of -5 with a stored CardHasExpired emits that stored restriction.
                var cardRestriction: SmartpayRestrictionStatus? = null
                val checkBalance = hasEnoughBalanceForFleetCard(balanceDeficit)
                // A previous insufficient-balance result no longer applies once the balance is enough
                if (checkBalance == SmartpayRestrictionStatus.None &&
                    smartpayRestrictionFlow.value is SmartpayRestrictionStatus.InsufficientBalance
                ) {
                    setSmartpayRestrictionStatus(SmartpayRestrictionStatus.None)
                }
                if (checkBalance != SmartpayRestrictionStatus.None) {
                    setSmartpayRestrictionStatus(checkBalance)
                    cardRestriction = checkBalance
                } else if (smartpayRestrictionFlow.value !is SmartpayRestrictionStatus.None) {
                    cardRestriction = smartpayRestrictionFlow.value
                }
                // run returns the Unit from emit, which is non-null, so the elvis branch runs only
                // when cardRestriction is null.
                cardRestriction?.run {
                    val eventScreen = PayScreenEffect.PayButtonValidationResult(PayValidationResult.SmartpayRestricted(this))
                    eventChannel.emit(eventScreen)
                } ?: emitTopupOrNextEvent()
            }
        } finally {
            loadingFlow.value = false
        }
    }

    /**
     * Emits the config message only when the family wallet is enabled and has a message; otherwise
     * it just stops loading.
     */
    private suspend fun showFamilyWalletPaymentRestriction() {
        loadingFlow.value = false
        val familyWallet = familyWalletState.value
        if (familyWallet.isEnabled) {
            familyWallet.config?.message?.let {
                eventChannel.emit(
                    PayScreenEffect.ShowNotSupportedFamilyWalletType(message = it)
                )
            }
        }
    }

    /**
     * Example: amount 20 and balance 50 give gap -30, so charging starts. Balance 5 gives gap 15,
     * so a top-up prompt for 15 against a minimum of 20.
     */
    private fun chargingSuccess(balanceDeficit: BigDecimal, minimumAmount: BigDecimal) {
        loadingFlow.value = false
        if (balanceDeficit <= BigDecimal.ZERO) emitTopupOrNextEvent() else topUpEvent(balanceDeficit, minimumAmount)
    }

    /**
     * Launched in its own coroutine, so the caller does not wait for a collector to take the
     * effect.
     */
    private fun topUpEvent(difference: BigDecimal, required: BigDecimal) {
        viewModelScope.launch {
            val isCardTerusFlag = smartpayEnabled.value
            val event = PayScreenEffect.ShowInsufficientMinimumBalance(
                insufficientAmount = difference,
                minimumBalance = required,
                isPaymentMethodEnabled = isCardTerusFlag
            )
            eventChannel.emit(event)
        }
    }

    /**
     * Always sends StartCharging, after tracking the selection analytics event, with whatever
     * session id is loaded at that moment.
     */
    private fun emitTopupOrNextEvent() {
        viewModelScope.launch {
            getAnalyticEvent()
            eventChannel.emit(PayScreenEffect.StartCharging(sessionId = selectedOwnerId))
        }
    }

    fun getAnalyticEvent() {
        // timeSpent is the time in milliseconds since this ViewModel was built.
        val duration = if (screenOpenTimeMs == -1L) 0L else System.currentTimeMillis() - screenOpenTimeMs
        val connector = evStationRepo.selectedStation

        analyticManager.trackEventModel(
            EvChargingEvent.SelectionClickStart(
                timeSpent = duration,
                topUp = hasSubmittedCharger,
                placeId = connector?.id,
                placeName = connector?.name,
                providerType = "${connector?.vendorType}"
            )
        )
    }

    /**
     * Clears stale selections and the point list, loads the session id in the background, and
     * starts both restriction observers.
     */
    private fun init() {
        clearSelectedChargingPoint()
        clearSelectedConnectorType()
        evStationRepo.setChargingPoints(emptyList())

        viewModelScope.launch {
            selectedOwnerId = evChargingRepo.getSessionId()
        }
        fetchCardStatus()
        observeFamilyWalletRestriction()
    }

    /**
     * Refetches the EV card restriction only when the active wallet's id changes; updates to the
     * same wallet do not trigger a fetch.
     */
    private fun fetchCardStatus() {
        walletRepo.observeWalletList().filterNotNull().map { wallets -> wallets.firstOrNull { it.isActive } }
            .distinctUntilChanged { old, new -> old?.id == new?.id }.filterNotNull().onEach {
                smartpayRestrictionFlow.value = getCardRestrictionStatus(SmartPayValidationProductType.EV)
            }.launchIn(viewModelScope)
    }

    /**
     * Active only after a charging point is chosen. Any new emission of point, wallet or outage
     * state while a smartpay wallet is down emits the offline sheet again.
     */
    private fun listenChargingPoint() {
        combine(
            selectedChargingPointFlow.filterNotNull(),
            walletFlow,
            walletRepo.observePaymentState()
        ) { chargingPoint,
            currentWallet,
            walletOutageState ->
            Triple(chargingPoint, currentWallet, walletOutageState)
        }.onEach { (_, currentWallet, outage) ->
            if (currentWallet.isSmartpay && (outage.isWalletAffected(
                    currentWallet,
                    PassThroughSource.EV_CHARGING
                ) || currentWallet.isMaintenance)
            ) {
                eventChannel.emit(PayScreenEffect.ShowSmartPaySystemProviderOfflineBottomSheet)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Same trigger as fetchCardStatus, but the request is scoped to the active wallet's
     * circleOwnerId.
     */
    private fun observeFamilyWalletRestriction() {
        walletRepo.observeWalletList().filterNotNull().map { wallets -> wallets.firstOrNull { it.isActive } }
            .distinctUntilChanged { old, new -> old?.id == new?.id }.filterNotNull().onEach {
                familyWalletRestrictionFlow.value = getCardRestrictionStatus(SmartPayValidationProductType.EV, it.circleOwnerId)
            }.launchIn(viewModelScope)
    }

    /**
     * Re-runs chargingWalletBlocked whenever the selection, active wallet, outage or share flag
     * changes. distinctUntilChanged skips identical tuples, and no active wallet means no check.
     * The charging point is not filtered, so the flag is updated even before a selection exists.
     */
    private fun startObservers() {
        combine(
            selectedChargingPointFlow,
            walletRepo.observeWalletList().filterNotNull(),
            walletRepo.observePaymentState(),
            walletFlow
        ) { chargingPoint, wallets, outage, currentWallet ->
            Quadruple(chargingPoint, wallets.firstOrNull { it.isActive }, outage, currentWallet.isSetelShare)
        }.distinctUntilChanged().onEach { (chargingPoint, wallet, outage, isCurrentWalletSetelShare) ->

            wallet?.let {
                chargingWalletBlocked(
                    wallet = wallet,
                    walletOutage = outage,
                    chargingPoint = chargingPoint,
                    isCurrentWalletSetelShare = isCurrentWalletSetelShare
                )
            }
        }.launchIn(viewModelScope)
        // Started after the blocking observer; the two run independently.
        listenChargingPoint()
    }

    /**
     * Entry point for the confirm action. It sets loading and picks a path by wallet type, and
     * every path clears loading again. The order of the branches matters, since a wallet can match
     * more than one flag and only the first match runs.
     */
    fun handleResult() {
        viewModelScope.launch {
            loadingFlow.value = true
            val wallet = observeLimitation()
            val balance = wallet.balance ?: BigDecimal.ZERO
            val amount = getAmount(wallet, connectorTypeFlow.value)
            // The gap is the amount still needed; a missing balance counts as zero.
            val gap = amount.subtract(balance)
            when {
                wallet.isSmartpay -> {
                    balanceResult(gap)
                }

                wallet.isSetel -> {
                    chargingSuccess(gap, amount)
                }

                wallet.isSetelShareSmartpay -> {
                    verifyValidationAndEmitChargingEvent()
                }

                // Any wallet that is not a share wallet and matched none of the branches above
                // starts charging without checks.
                !wallet.isSetelShare || wallet.isSetelShareSmartpay -> {
                    loadingFlow.value = false
                    emitTopupOrNextEvent()
                }

                else -> {
                    showFamilyWalletPaymentRestriction()
                }
            }
        }
    }

    fun emitSwitchPaymentEvent() {
        viewModelScope.launch {
            eventChannel.emit(PayScreenEffect.ShowSwitchPaymentMethod)
        }
    }

    fun navigateToTopUpScreen() {
        viewModelScope.launch {
            eventChannel.emit(PayScreenEffect.ShowTopUp)
        }
    }

    /**
     * The order keeps the fetch from using an old charger: the station id is saved first,
     * chargerId is cleared, selections and points are reset, and only then are the new station's
     * points fetched.
     */
    fun onStationSelected(stationId: String) {
        saveEvId(stationId)
        evStationIdFlow.value = stationId
        backCharging(null)
        clearSelectedChargingPoint()
        clearSelectedConnectorType()
        evStationRepo.setChargingPoints(emptyList())
        hasSubmittedCharger()
    }

    /**
     * Fetches points for the saved station and the optional charger in the background;
     * evStationRepo.chargingPoints then feeds chargingPoints.
     */
    private fun hasSubmittedCharger() {
        viewModelScope.launch {
            evStationRepo.fetchChargingPoints(evStationId, chargerId)
        }
    }

    companion object
}
