package com.alsaria.zap.fuel.onetap

import app.model.OneTapFuelSettings
import base.BaseViewModel
import com.alsaria.zap.analytics.events.TopupEvent
import com.alsaria.zap.ewallet.toFuelSubsidyBreakdown
import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import com.alsaria.zap.fuel.purchase.toFuelTypeEnum
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.model.FuelSubsidySettings
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.payments.topup.TopupInput
import com.alsaria.zap.payments.topup.toTopupCardData
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import my.setel.client.model.fuel_pricing.FuelPriceDto
import my.setel.client.model.accounts.OneTapFuelDto
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.fuel.purchase.Restriction
import com.alsaria.zap.model.Either
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import my.setel.client.model.fleet_cards.CardlessSmartpayRestrictionRequest
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.CirclesEvent
import com.alsaria.zap.analytics.events.FuelEvent
import com.alsaria.zap.analytics.services.adjust.AdjustEventToken
import com.alsaria.zap.db.model.Station
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.domain.entity.circles.CardStatus
import com.alsaria.zap.domain.entity.circles.CirclesPaymentMethodType
import com.alsaria.zap.fuel.fulltanklimit.FullTankTopupOption
import com.alsaria.zap.fuel.purchase.FuelType
import com.alsaria.zap.fuel.purchase.RestrictionCheckResult
import com.alsaria.zap.fuel.purchase.SmartpayRestrictionStatus
import com.alsaria.zap.fuel.purchase.select.toFuelAmountType
import com.alsaria.zap.fuel.purchase.getDisplayLabel
import com.alsaria.zap.fuel.purchase.getRestrictionStatus
import com.alsaria.zap.fuelsubsidy.FuelSubsidyBreakdown
import com.alsaria.zap.fuelsubsidy.FuelSubsidyPaymentMethods
import com.alsaria.zap.fuelsubsidy.FuelSubsidyState
import com.alsaria.zap.fuelsubsidy.FuelSubsidySupportedFuelTypes
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.launchdarkly.FuelSubsidyStations
import com.alsaria.zap.model.launchdarkly.HighlandStationFuelPricing
import com.alsaria.zap.model.launchdarkly.OneTapFuelVariableConfig
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.payments.dialog.PaymentMethodStateDialogFragment
import com.alsaria.zap.payments.topup.TopupCardData
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletOutageState
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.repo.StationRepo
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.shopincar.order.toFuelAmount
import com.alsaria.zap.utils.combine
import app.remote.api.CirclesRepository
import app.remote.api.FuelPurchaseRepository
import app.featureflags.FeatureFlag
import java.math.RoundingMode
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import my.setel.client.model.accounts.OneTapFuelResponse
import my.setel.client.model.orders.UserFuelOptions
import my.setel.client.model.stores.StoreTriggerEventEnum
import my.setel.client.model.blacklist.CheckCustomerLimitationRequest
import prefs.AppSharedPreference
import repository.CustomerLimitationRepository
import repository.FleetFuelRepository
import repository.FuelSubsidyRepository
import repository.MaintenanceRepository
import app.model.isWalletPaymentMethodAvailable
import validation.FuelAmountValidation

/**
 * ViewModel responsible for fetching: fuel subsidy, oneTapFuelConfig and creditCard
 */

class OneTapFuelViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    internal val blacklistRepo: CustomerLimitationRepository,
    private val stationRepo: StationRepo,
    internal val walletRepo: WalletRepository,
    private val maintenanceRepo: MaintenanceRepository,
    internal val shopInCarRepo: ShopInCarRepo,
    private val fuelRepo: FuelPurchaseRepository,
    private val circlesRepo: CirclesRepository,
    private val fleetCardsRepo: FleetFuelRepository,
    private val fuelSubsidyRepo: FuelSubsidyRepository,
    private val analyticManager: AnalyticManager,
    private val featureManager: FeatureManager,
    private val appSharedPreference: AppSharedPreference,
) : BaseViewModel() {
  /**
   * Tops up the wallet from a card, emits card data built from the stored topupAmount, and records
   * a TopupProcess analytics event for the success or for an API or network failure.
   */
  private suspend fun creditCardTopup(
      showLoading: Boolean,
      baseViewModel: BaseViewModel,
      handleErrors: Boolean,
      card: TopupInput.Card
  ) {
      // With showLoading false the loader is left to the caller; topupWithCard passes false here.
      if (showLoading) baseViewModel.setLoading(true)
      val result = walletRepo.topupViaCreditCard(card.toCreateWalletTopupInput())

      result.onValue {
          // topupAmount must already hold the requested amount; topupWithCard assigns it before
          // launching this call, so the emitted card data carries that amount.
          _topupCardData.emit(it.toTopupCardData(topupAmount))

          analyticManager.trackEventModel(
              TopupEvent.TopupProcess(
                  source = topupSource,
                  isSuccessful = true,
                  topupInput = card
              )
          )
      }
      result.onFailure {
          // Only ApiError and NetworkException produce a failed TopupProcess event, and it carries
          // their error code and message; any other error type skips analytics.
          when (it) {
              is DomainError.ApiError<*> -> {
                  analyticManager.trackEventModel(
                      TopupEvent.TopupProcess(
                          source = topupSource,
                          isSuccessful = false,
                          topupInput = card,
                          errorCode = it.errorCode,
                          errorMessage = it.errorMessage
                      )
                  )
              }
              is DomainError.NetworkException -> {
                  analyticManager.trackEventModel(
                      TopupEvent.TopupProcess(
                          source = topupSource,
                          isSuccessful = false,
                          topupInput = card,
                          errorCode = it.errorCode,
                          errorMessage = it.errorMessage
                      )
                  )
              }
              else -> if (!handleErrors) handleError(it)
          }
      }

      // Runs after the analytics branch, so API and network failures are logged and then still
      // handled here when handleErrors is set; other errors reach handleError once.
      if (handleErrors) result.onFailure(baseViewModel::handleError)
      // The loader is turned off after the analytics and error handling, on both success and
      // failure.
      if (showLoading) baseViewModel.setLoading(false)
  }

  /**
   * Requests a ringgit subsidy breakdown for PRIMAX_95 at the given amount. An eligible result is
   * pushed into subsidyBreakdown and any failure sets subsidyError, which subsidyState turns into
   * an Error state.
   */
  private suspend fun fuelSubsidyLoad(
      showLoading: Boolean,
      baseViewModel: BaseViewModel,
      handleErrors: Boolean,
      amount: BigDecimal
  ) {
      if (showLoading) baseViewModel.setLoading(true)
      val result = fuelSubsidyRepo.getSubsidyBreakdown(
          FuelAmountType.RINGGIT.apiKey,
          amount = amount,
          fuelType = FuelPriceDto.FuelTypeEnum.PRIMAX_95
      )

      // An ineligible result leaves the previous breakdown in place instead of clearing it.
      result.onValue { result ->
          if (result.isEligibleSubsidy) {
              subsidyBreakdown.emit(result.toFuelSubsidyBreakdown())
          }
      }

      // The Triple is read by subsidyState in this order: the error flag, the code shown as the
      // title, then the message.
      result.onFailure { error ->
          subsidyError.value = Triple(true, error.errorCode, error.errorMessage)
      }

      if (handleErrors) result.onFailure(baseViewModel::handleError)
      if (showLoading) baseViewModel.setLoading(false)
  }

  /**
   * Links one-tap fuel with the stored amount settings and a possibly overridden fuel type, then
   * emits refreshEvent when enabling or closeEvent when disabling.
   */
  private suspend fun oneTapFuelLoad(
      showLoading: Boolean,
      baseViewModel: BaseViewModel,
      handleErrors: Boolean,
      fuelType: String?,
      settings: OneTapFuelSettings,
      subsidyEnabled: Boolean
  ) {
      if (showLoading) baseViewModel.setLoading(true)
      // Example: a null fuelType argument keeps settings.fuelType; a non-null argument replaces it
      // for both the subsidy check and the link request.
      val newFuelType = fuelType ?: settings.fuelType

      // all three flows are always read before the conditions are checked
      val isRequiredConditionMet = isFuelPurchaseAllowed.first() and
          // A fuel type code with no match in the current fuelTypes passes null to
          // isFuelTypeSupported.
          subsidySupportedFuelTypes.first().isFuelTypeSupported(
              fuelTypes.first().find { it.apiKey == newFuelType }?.toFuelTypeEnum()
          )

      // The subsidy opt-in is only sent when enabling with all conditions met, and before
      // linking, so it is applied even if linking then fails.
      if (subsidyEnabled && isRequiredConditionMet) {
          // The result of this update is not read, so a failed opt-in does not stop the link
          // request below.
          accountRepo.updateAccountSettings(
              isSubsidy = true,
              source = "USER_HOMEPAGE"
          )
      }

      // enabled carries subsidyEnabled, so this one flag both opts into subsidy and turns one-tap
      // fuel on or off in the request.
      val result = accountRepo.linkOneTapFuel(
          OneTapFuelDto(
              enabled = subsidyEnabled,
              type = settings.type?.value,
              value = settings.value,
              isFullTank = settings.isFullTank,
              fuelType = newFuelType
          )
      )

      // Only a successful link emits an event; a failure emits neither and goes to handleError
      // only when handleErrors is set.
      result.onValue {
          if (subsidyEnabled) {
              _refreshEvent.emit(Unit)
          } else {
              _closeEvent.emit(Unit)
          }
      }

      if (handleErrors) result.onFailure(baseViewModel::handleError)
      if (showLoading) baseViewModel.setLoading(false)
  }

  /**
   * Maps each FuelSubsidySettings emission to its isFuelFromVehicleEnabled flag without dropping
   * repeats; being a cold flow, it collects the source again for every collector.
   */
  class FuelFromVehicleFlow(
      private val flow: Flow<FuelSubsidySettings>
  ) : Flow<Boolean> {
      override suspend fun collect(collector: FlowCollector<Boolean>) {
          flow.collect { settings ->
              collector.emit(settings.isFuelFromVehicleEnabled)
          }
      }
  }

    // The restriction is handed back first; error handling and hiding the loader follow afterwards.
    private suspend fun restrictionCheck(
        showLoading: Boolean,
        baseViewModel: BaseViewModel,
        checkError: Boolean,
        request: CardlessSmartpayRestrictionRequest,
        isFamilyWallet: Boolean
    ): Restriction = suspendCoroutine { continuation ->
        viewModelScope.launch {
            if (showLoading) baseViewModel.setLoading(true)

            // Defaults to None, so a failed call reports no restriction; that failure reaches
            // handleError only when checkError is set.
            var restriction: Restriction = Restriction.None

            val restrictionCheck = fleetCardsRepo.validateCardlessRestriction(request)
            when (restrictionCheck) {
                is Either.Failure -> restriction = Restriction.None

                is Either.Value -> {
                    // success == true wins over every flag below; a null or false success falls
                    // through to the flag checks.
                    restriction = if (restrictionCheck.value.success == true) {
                        Restriction.None
                    } else if (isFamilyWallet) {
                        // Family wallets fold the monthly and daily amount or count limits into
                        // one family restriction each, checked before balance and acceptance
                        // rules.
                        when {
                            // Monthly is checked before daily, so a response with both limits
                            // reached reports the monthly one.
                            restrictionCheck.value.isReachedMonthlyAmountLimit() ||
                                restrictionCheck.value.isReachedMonthlyTransactionLimit() -> Restriction.AccountReachedMonthlyAmountLimitRestrictionFamilyWallet
                            restrictionCheck.value.isReachedDailyAmountLimit() ||
                                restrictionCheck.value.isReachedDailyTransactionLimit() -> Restriction.AccountReachedDailyAmountLimitRestrictionFamilyWallet
                            restrictionCheck.value.isInsufficientBalance() -> Restriction.InsufficientBalanceFamilyWallet
                            restrictionCheck.value.isSingleTransactionLimit() -> Restriction.SingleTransactionLimitFamilyWallet
                            restrictionCheck.value.isDayTimeAcceptance() -> Restriction.DayTimeAcceptanceRestrictionFamilyWallet
                            restrictionCheck.value.isSiteAcceptance() -> Restriction.SiteAcceptanceRestrictionFamilyWallet
                            restrictionCheck.value.isCardTransactionDisabled() -> Restriction.CardTransactionDisabledFamilyWallet
                            else -> Restriction.None
                        }
                    } else {
                        // For other wallets the order sets priority: acceptance rules, then card,
                        // account and card group limits, then balance, a disabled card and an
                        // overdue account; the first true check wins and none gives None.
                        when {
                            restrictionCheck.value.isDayTimeAcceptance() -> Restriction.DayTimeAcceptanceRestriction
                            restrictionCheck.value.isSiteAcceptance() -> Restriction.SiteAcceptanceRestriction
                            restrictionCheck.value.isCardReachedDailyAmountLimit() -> Restriction.CardReachedDailyAmountLimitRestriction
                            // A missing maxCountLimit becomes 0 in the restriction passed to the
                            // UI.
                            restrictionCheck.value.isCardReachedDailyTransactionLimit() -> Restriction.CardReachedDailyTransactionLimitRestriction(
                                restrictionCheck.value.maxCountLimit?.toInt() ?: 0
                            )
                            restrictionCheck.value.isCardReachedMonthlyAmountLimit() -> Restriction.CardReachedMonthlyAmountLimitRestriction
                            restrictionCheck.value.isCardReachedMonthlyTransactionLimit() -> Restriction.CardReachedMonthlyTransactionLimitRestriction(
                                restrictionCheck.value.maxCountLimit?.toInt() ?: 0
                            )
                            // A missing maxSingleTransactionLimit becomes BigDecimal.ZERO.
                            restrictionCheck.value.isCardSingleTransactionLimit() -> Restriction.CardSingleTransactionLimit(
                                restrictionCheck.value.maxSingleTransactionLimit ?: BigDecimal.ZERO
                            )
                            restrictionCheck.value.isAccountReachedDailyAmountLimit() -> Restriction.AccountReachedDailyAmountLimitRestriction
                            restrictionCheck.value.isAccountReachedDailyTransactionLimit() -> Restriction.AccountReachedDailyTransactionLimitRestriction(
                                restrictionCheck.value.maxCountLimit?.toInt() ?: 0
                            )
                            restrictionCheck.value.isAccountReachedMonthlyAmountLimit() -> Restriction.AccountReachedMonthlyAmountLimitRestriction
                            restrictionCheck.value.isAccountReachedMonthlyTransactionLimit() -> Restriction.AccountReachedMonthlyTransactionLimitRestriction(
                                restrictionCheck.value.maxCountLimit?.toInt() ?: 0
                            )
                            restrictionCheck.value.isAccountSingleTransactionLimit() -> Restriction.AccountSingleTransactionLimit(
                                restrictionCheck.value.maxSingleTransactionLimit ?: BigDecimal.ZERO
                            )
                            restrictionCheck.value.isCardGroupReachedDailyAmountLimit() -> Restriction.CardGroupReachedDailyAmountLimitRestriction
                            restrictionCheck.value.isCardGroupReachedDailyTransactionLimit() -> Restriction.CardGroupReachedDailyTransactionLimitRestriction(
                                restrictionCheck.value.maxCountLimit?.toInt() ?: 0
                            )
                            restrictionCheck.value.isCardGroupReachedMonthlyAmountLimit() -> Restriction.CardGroupReachedMonthlyAmountLimitRestriction
                            restrictionCheck.value.isCardGroupReachedMonthlyTransactionLimit() -> Restriction.CardGroupReachedMonthlyTransactionLimitRestriction(
                                restrictionCheck.value.maxCountLimit?.toInt() ?: 0
                            )
                            restrictionCheck.value.isCardGroupSingleTransactionLimit() -> Restriction.CardGroupSingleTransactionLimitRestriction(
                                restrictionCheck.value.maxSingleTransactionLimit ?: BigDecimal.ZERO
                            )
                            restrictionCheck.value.isInsufficientBalance() -> Restriction.InsufficientBalance
                            restrictionCheck.value.isCardTransactionDisabled() -> Restriction.CardTransactionDisabled
                            restrictionCheck.value.isSmartpayAccountOverdue() -> Restriction.SmartpayAccountOverdue
                            else -> Restriction.None
                        }
                    }
                }
            }

            // resume is reached once on every path, because each when branch assigns restriction
            // before this line.
            continuation.resume(restriction)

            if (checkError && restrictionCheck is Either.Failure) {
                baseViewModel.handleError(restrictionCheck.error)
            }
            if (showLoading) baseViewModel.setLoading(false)
        }
    }

    /**
     * Emits the repository's fuel types again whenever the highland pricing flag or the current
     * station changes; those two values are otherwise unused, and nothing is emitted until both
     * have a non-null value.
     */
    internal val fuelTypes: Flow<List<FuelType>> = combine(
        fuelRepo.fuelTypesFlow,
        featureManager.observeValue(
            FeatureFlag.APP_RETAIL_STATION_ENABLE_HIGHLAND_STATION_PRICING,
            HighlandStationFuelPricing(),
            HighlandStationFuelPricing::class.java,
        ).filterNotNull(),
        stationRepo.currentStationFlow.filterNotNull(),
    ) { fuelTypes, _, _ ->
        fuelTypes
    }

    /**
     * Holds the last smartpay restriction status; validationState treats any value other than None
     * as blocking, and the init block resets it on a wallet type change.
     */
    private val restrictionStatus = MutableStateFlow<SmartpayRestrictionStatus>(SmartpayRestrictionStatus.None)

    /**
     * Has no replay, so the UI sees only events emitted while it collects; validationState also
     * keeps the latest one as state.
     */
    private val _validationEvents = MutableSharedFlow<OneTapFuelValidationResult>()
    val validationEvents: SharedFlow<OneTapFuelValidationResult> = _validationEvents.asSharedFlow()

    init {
        // A change of wallet type invalidates the last smartpay restriction result
        walletRepo.observeWallet().filterNotNull()
            .distinctUntilChangedBy { it.type }
            .onEach { setRestrictionStatus(SmartpayRestrictionStatus.None) }
            .launchIn(viewModelScope)
    }

    /**
     * Cached copy of the latest settings; it starts from the badge state and is overwritten each
     * time oneTapSettingsFlow recomputes.
     */
    var oneTapSettings: OneTapFuelSettings? = accountRepo.badgeState.value?.oneTapFuelSettings

    /**
     * Only stored and read back through setRefreshSuppressed and isRefreshSuppressed.
     */
    private var refreshSuppressed = false

    /**
     * With a null default and filterNotNull, nothing flows until the flag has a value.
     */
    private val isFuelSubsidyEnabled: Flow<Boolean> = featureManager.observeValue(
        FeatureFlag.APP_FUEL_SUBSIDY,
        null,
        FuelSubsidySettings::class.java,
    ).filterNotNull().map { it.isEnabled }

    private val subsidyStations = featureManager.observeValue(
        FeatureFlag.FuelSubsidyStationList,
        null,
        FuelSubsidyStations::class.java,
    ).filterNotNull()

    private val subsidySupportedFuelTypes = featureManager.observeValue(
        FeatureFlag.FuelSubsidyFuelTypes,
        null,
        FuelSubsidySupportedFuelTypes::class.java,
    ).filterNotNull()

    /**
     * Null means no breakdown; fuelSubsidyLoad and submitPurchase set it and clearState empties
     * it.
     */
    private val subsidyBreakdown = MutableStateFlow<FuelSubsidyBreakdown?>(null)
    /**
     * Holds the error flag, code and message; submitPurchase resets it to (false, null, null)
     * before each request.
     */
    private val subsidyError = MutableStateFlow(Triple<Boolean, String?, String?>(false, null, null))
    /**
     * A non-null value overrides the computed purchase permission in isFuelPurchaseAllowed.
     */
    private val isRefreshing = MutableStateFlow<Boolean?>(null)

    /**
     * True only when the feature is on, a current station exists and that station is in the
     * subsidy list; it starts as false.
     */
    private val isFuelAvailable: StateFlow<Boolean> = combine(
        stationRepo.currentStationFlow,
        subsidyStations,
        isFuelSubsidyEnabled,
    ) { station, stations, isEnabled ->
        isEnabled && station != null && stations.isFuelSubsidyAvailableStation(station.id)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Example: an override of null with a supported station and an eligible user gives true; an
     * override of false gives false whatever the rest. distinctUntilChanged drops repeated values.
     */
    private val isFuelPurchaseAllowed: Flow<Boolean> = combine(
        isFuelAvailable,
        accountRepo.badgeFlow,
        isRefreshing,
    ) { isStationSupported, user, override ->
        override ?: (isStationSupported && user?.isEligibleForSubsidy == true)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
        .filterNotNull()
        .distinctUntilChanged()

    /**
     * Rebuilds the settings from the user, wallet, fuel types, purchase permission and the
     * selection flag, and stores each result in oneTapSettings as a side effect.
     */
    internal val oneTapSettingsFlow: Flow<OneTapFuelSettings> = combine(
        accountRepo.badgeFlow,
        walletRepo.observeWallet().filterNotNull(),
        fuelTypes,
        isFuelPurchaseAllowed,
        featureManager.observeBoolean(FeatureFlag.OneTapFuelTypeSelection),
    ) { user, wallet, fuelTypes, isPurchaseAllowed, isFuelTypeSelectionEnabled ->
        val settings = user?.oneTapFuelSettings
        // Resolves the stored fuel type code against current prices; an unknown code gives a null
        // fuelTypeItem.
        val fuelType = fuelTypes.firstOrNull { it.apiKey == settings?.fuelType }
        // Switching to another wallet resets the last validation result to Idle, so an earlier
        // error is not shown for the new wallet.
        if (oneTapSettings?.wallet?.id != wallet.id) {
            _validationEvents.emit(OneTapFuelValidationResult.Idle)
        }
        // A user without settings gives null, which filterNotNull drops, so collectors keep the
        // last settings. Example: isFuelTypeRequired is true only when the settings opt into
        // subsidy, the user is eligible and purchase is allowed.
        oneTapSettings = settings?.copy(
            wallet = wallet,
            fuelTypeItem = fuelType,
            isFuelTypeSelectable = settings.isFuelTypeSelectable || isPurchaseAllowed || isFuelTypeSelectionEnabled,
            isFuelTypeRequired = settings.isSubsidy == true &&
                user.isEligibleForSubsidy == true && isPurchaseAllowed,
        )
        // Returns the value just cached.
        oneTapSettings
    }.stateIn(viewModelScope, SharingStarted.Eagerly, accountRepo.badgeState.value?.oneTapFuelSettings)
        .filterNotNull()
        .distinctUntilChanged()

    /**
     * Emits only when eligibility flips, paired with the settings of that moment; an ineligible
     * result also clears the breakdown and the stored purchase subsidy fields.
     */
    val subsidyEligibility: Flow<Pair<Boolean, OneTapFuelSettings>> = combine(
        oneTapSettingsFlow,
        isFuelAvailable,
        subsidySupportedFuelTypes,
        accountRepo.badgeFlow,
    ) { settings, isStationSupported, supportedFuelTypes, user ->
        val fuelTypeEnum = settings.fuelTypeItem?.toFuelTypeEnum()
        // A null, zero or negative amount counts as no amount, which makes the user ineligible.
        val hasNoAmount = (settings.value ?: BigDecimal.ZERO) <= BigDecimal.ZERO
        val isSupportedFuelType = supportedFuelTypes.isFuelTypeSupported(fuelTypeEnum)
        // Needs station support, a supported fuel type, a positive amount, subsidy chosen on the
        // settings, and a user who is eligible, eKYCed and has subsidy on.
        val isEligible = isStationSupported && isSupportedFuelType && !hasNoAmount &&
            settings.isSubsidy == true &&
            user?.isEligibleForSubsidy == true && user.eKYCed && user.isSubsidy == true
        if (!isEligible) {
            clearState()
        }
        Pair(isEligible, settings)
    }.distinctUntilChangedBy { it.first }

    /**
     * Picks one subsidy state in priority order: unsupported payment method, error, then the kind
     * of eligible breakdown, else Hidden.
     */
    private val subsidyState: StateFlow<FuelSubsidyState> = combine(
        walletRepo.observeWallet().filterNotNull(),
        subsidyBreakdown,
        subsidyError,
        accountRepo.badgeFlow,
    ) { wallet, breakdown, error, user ->
        val hasError = error.first
        val title = error.second
        val message = error.third
        // Payment method support is checked first, so an unsupported wallet hides any subsidy
        // error.
        if (!subsidyPaymentMethods().vehicle.supportsWallet(wallet)) {
            return@combine FuelSubsidyState.UnsupportedPaymentMethod
        }
        if (hasError) {
            return@combine FuelSubsidyState.Error(title, message)
        }
        // Partial calculation wins over run-out, which wins over applied. Example: a breakdown
        // with both hasPartialCalculation and isRunOutOfSubsidy set gives HasPartialCalculation.
        if (breakdown != null && breakdown.isEligible) {
            if (breakdown.hasPartialCalculation) {
                return@combine FuelSubsidyState.HasPartialCalculation(breakdown, user?.isEligibleForSubsidy ?: false)
            }
            if (breakdown.isRunOutOfSubsidy) {
                return@combine FuelSubsidyState.RunOutOfSubsidy(breakdown, user?.isEligibleForSubsidy ?: false)
            }
            if (breakdown.isEligible) {
                return@combine FuelSubsidyState.Applied(breakdown, user?.isEligibleForSubsidy ?: false)
            }
            clearState()
            return@combine FuelSubsidyState.Hidden
        }
        // No breakdown, or an ineligible one, gives Hidden; clearState nulls subsidyBreakdown,
        // which can run this block once more with the same result.
        clearState()
        FuelSubsidyState.Hidden
    }.stateIn(viewModelScope, SharingStarted.Eagerly, FuelSubsidyState.Hidden)

    /**
     * The second value is true only when purchase is allowed and the selected fuel type is in the
     * subsidy list; a null fuel type is passed to isFuelTypeSupported as null.
     */
    val purchaseSummary: Flow<Triple<OneTapFuelSettings, Boolean, Boolean>> = combine(
        accountRepo.badgeFlow,
        oneTapSettingsFlow,
        isFuelPurchaseAllowed,
        subsidyState,
        fuelTypes,
        subsidySupportedFuelTypes,
    ) { _, settings, isPurchaseAllowed, state, _, supportedFuelTypes ->
        Triple(
            settings,
            isPurchaseAllowed && supportedFuelTypes.isFuelTypeSupported(settings.fuelTypeItem?.toFuelTypeEnum()),
            state.isApplicable,
        )
    }

    /**
     * The raw repository fuel types, without the station and flag triggers that fuelTypes adds.
     */
    val availableFuelTypes: Flow<List<FuelType>> = fuelRepo.fuelTypesFlow

    /**
     * Emitted by oneTapFuelLoad after a successful link that disables one-tap fuel.
     */
    private val _closeEvent = MutableSharedFlow<Unit>()
    val closeEvent: SharedFlow<Unit> = _closeEvent.asSharedFlow()

    /**
     * Emitted by oneTapFuelLoad after a successful link that enables one-tap fuel.
     */
    private val _refreshEvent = MutableSharedFlow<Unit>()
    val refreshEvent: SharedFlow<Unit> = _refreshEvent.asSharedFlow()

    /**
     * Written only by refreshStation in this class; a failed station refresh stores an empty pump
     * list.
     */
    internal val pumpsState = MutableStateFlow(
        OneTapPumpsState(pumps = OneTapPumpsState.getEmptyPumpList()),
    )
    val pumpsUiState: StateFlow<OneTapPumpsState> = pumpsState.asStateFlow()

    /**
     * Set by topupWithCard before the top-up runs and read when building the emitted card data.
     */
    var topupAmount: BigDecimal = BigDecimal.ZERO
        private set

    private val _topupCardData = MutableSharedFlow<TopupCardData>()
    val topupCardData: SharedFlow<TopupCardData> = _topupCardData.asSharedFlow()

    /**
     * Null until the payment state flow emits; a null value never counts as pass-through below.
     */
    private val passThroughState: StateFlow<WalletOutageState?> = walletRepo.observePaymentState()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Checks run in priority order and the first match wins: pass-through, blocking validation,
     * smartpay restriction, disabled wallet, fuel stock, then None.
     */
    val validationState: StateFlow<OneTapFuelStatus> =
        combine(
            stationRepo.currentStationFlow,
            oneTapSettingsFlow,
            validationEvents.stateIn(viewModelScope, SharingStarted.Eagerly, OneTapFuelValidationResult.Idle),
            passThroughState,
            restrictionStatus,
            isFuelPurchaseAllowed,
            subsidySupportedFuelTypes,
            accountRepo.badgeFlow,
            subsidyState,
            walletRepo.observeWallet().filterNotNull(),
        ) { station, settings, validationResult, passThrough, status, _, _, _, _, wallet ->
            val isPassThrough = passThrough != null && passThrough.isWalletAffected(settings.wallet, PassThroughSource.FUEL) ||
                wallet.isMaintenance
            // Maintenance, or a pass-through outage affecting the wallet, gives
            // SystemProviderOffline for smartpay and fleet cards and PaymentMethodOutage for other
            // wallets.
            if ((wallet.isSmartpay || wallet.isFleetCard) && isPassThrough) {
                return@combine OneTapFuelStatus.SystemProviderOffline
            }
            if (isPassThrough) {
                return@combine OneTapFuelStatus.PaymentMethodOutage
            }
            // A blocking validation result takes priority over the restriction and wallet checks
            // below.
            if (validationResult.isBlocking) {
                return@combine OneTapFuelStatus.SetelShareError(validationResult)
            }
            if (validationResult is OneTapFuelValidationResult.SmartpayRestricted) {
                return@combine OneTapFuelStatus.SmartpayRestriction(validationResult.status)
            }
            // A stored restriction status blocks whenever it is not None.
            if (status != SmartpayRestrictionStatus.None) {
                return@combine OneTapFuelStatus.SmartpayRestriction(status)
            }
            // A null isEnabled counts as disabled.
            if (settings.wallet.isEnabled != true) {
                return@combine OneTapFuelStatus.PaymentMethodRemoved
            }
            // Stock is checked only when a station is set, the fuel type is known and required;
            // the check runs again on every upstream change.
            if (station != null && settings.fuelTypeItem != null && settings.isFuelTypeRequired) {
                if (!stationRepo.isFuelTypeAvailable(station.id, settings.fuelTypeItem)) {
                    return@combine OneTapFuelStatus.FuelTypeNotAvailable(settings.fuelTypeItem.getDisplayLabel())
                }
            }
            OneTapFuelStatus.None(settings)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, OneTapFuelStatus.None(OneTapFuelSettings()))

    /**
     * Tagged on every top-up analytics event from this class.
     */
    private val topupSource: TopupSource = TopupSource.FUEL

    /**
     * Also true when no settings are cached yet.
     */
    fun isFuelTypeMissing(): Boolean = oneTapSettings?.fuelTypeItem == null

    fun isOneTapSetupComplete(): Boolean = oneTapSettings?.isSetupComplete == true

    /**
     * Needs both the config switch and subsidy chosen in the badge state's settings; the badge is
     * read directly, not the cached oneTapSettings.
     */
    fun isSubsidyPromptEnabled(): Boolean {
        if (oneTapConfig().enabled) {
            if (accountRepo.badgeState.value?.oneTapFuelSettings?.isSubsidy == true) {
                return true
            }
        }
        return false
    }

    fun setRefreshSuppressed(value: Boolean) {
        refreshSuppressed = value
    }

    fun isRefreshSuppressed(): Boolean = refreshSuppressed

    /**
     * Runs the same cleanup the framework calls when the ViewModel is cleared.
     */
    fun release() {
        onCleared()
    }

    /**
     * Re-sends the cached settings with only isSubsidy, and optionally the fuel type, changed;
     * with no cached settings nothing is sent.
     */
    fun setSubsidyEnabled(enabled: Boolean, fuelType: String? = null) {
        val current = oneTapSettings ?: return
        launchWithLoading(true, true) {
            accountRepo.linkOneTapFuel(
                OneTapFuelDto(
                    enabled = current.enabled,
                    type = current.type?.value,
                    value = current.value,
                    isFullTank = current.isFullTank,
                    fuelType = fuelType ?: current.fuelType,
                    isSubsidy = enabled,
                ),
            )
        }
    }

    /**
     * validationState picks up the new value at once; None lifts the block.
     */
    fun setRestrictionStatus(status: SmartpayRestrictionStatus) {
        restrictionStatus.value = status
    }

    /**
     * Skipped when no settings are cached; the wallet type's server name is sent with the action.
     */
    fun logFuelAction(action: String) {
        val current = oneTapSettings ?: return
        analyticManager.trackEventModel(FuelEvent.AppOneTapAutoEnablePrompt(action, current.wallet.type.serverName))
    }

    /**
     * Reads the badge state at call time; a missing user logs false for both values.
     */
    fun trackSubsidyEligibility() {
        val user = accountRepo.badgeState.value
        analyticManager.trackEventModel(
            FuelEvent.OneTapSubsidyStatus(user?.oneTapFuelSettings?.enabled == true, user?.isEligibleForSubsidy == true),
        )
    }

    /**
     * Example: two calls for the same station load once unless forceRefresh is true. A failed
     * refresh stores an empty pump list under the new station id.
     */
    fun refreshStation(stationId: String, forceRefresh: Boolean = false) {
        if (pumpsState.value.currentStationId == stationId && !forceRefresh) {
            return
        }
        launchWithLoading(false, true) {
            pumpsState.value = OneTapPumpsState(currentStationId = stationId, pumps = stationRepo.refreshStation(stationId).fold({ it.pumps }, { emptyList() }))
        }
    }

    /**
     * The pump is recorded first, so pumpSelection updates even if the purchase check later fails.
     */
    fun selectPump(stationId: String, selectedPump: String, isFullTank: Boolean) {
        pumpSelection.value = selectedPump
        viewModelScope.launch {
            // Goes straight to startPurchase unless the subsidy is in error and the recheck flag
            // is on; then it refetches the breakdown and starts the purchase when that job
            // completes, whether or not the fetch succeeded.
            if (subsidyState.value !is FuelSubsidyState.Error ||
                !featureManager.getBoolean(FeatureFlag.FuelSubsidyErrorRecheck)
            ) {
                startPurchase(stationId, selectedPump, isFullTank)
                return@launch
            }
            val settings = oneTapSettingsFlow.first()
            submitPurchase(settings) {
                startPurchase(stationId, selectedPump, isFullTank)
            }
        }
    }

    /**
     * Every call clears the cart, records the station, pump and full-tank choice for retries, and
     * makes a new request id before any check runs.
     */
    fun startPurchase(
        stationId: String,
        selectedPump: String,
        isFullTank: Boolean,
        reInit: Boolean = true,
        isPrefetch: Boolean = false,
        isLoadingModal: Boolean = false,
    ) {
        shopInCarRepo.clearCart()
        lastPurchase = Triple(stationId, selectedPump, isFullTank)
        requestId = UUID.randomUUID().toString()
        viewModelScope.launch {
            // Without cached settings or an amount the check ends silently, with no event and no
            // loader change.
            val settings = oneTapSettings ?: return@launch
            if (settings.value == null) {
                return@launch
            }
            // Decides, together with subsidy eligibility, whether subsidy figures are written at
            // the end.
            val isPaymentMethodApplicable = subsidyPaymentMethods().vehicle.supportsWallet(settings.wallet)
            val isPurchaseAllowed = isFuelPurchaseAllowed.first()
            val supportedFuelTypes = subsidySupportedFuelTypes.first()
            // Subsidy pricing needs purchase allowed, a supported fuel type and then the server's
            // account state saying the user is eligible.
            val canPurchaseFuelWithSubsidy = isPurchaseAllowed &&
                supportedFuelTypes.isFuelTypeSupported(settings.fuelTypeItem?.toFuelTypeEnum())
            val isSubsidyEligible = if (canPurchaseFuelWithSubsidy) {
                accountRepo.getAccountState()?.isEligibleForSubsidy == true
            } else {
                false
            }
            setLoading(true)

            // Wallets whose charge must not exceed the current balance
            val isCappedByBalance =
                if (!WalletType.isGiftCard(settings.wallet.type) && !WalletType.isSubWallet(settings.wallet.type)) {
                    // Plain wallets are capped only when the full tank top-up option is explicitly
                    // disabled; a null option leaves them uncapped, and other non-gift,
                    // non-sub-wallet types are never capped.
                    if (WalletType.isWallet(settings.wallet.type)) {
                        fullTankTopupOption()?.enabled == false
                    } else {
                        false
                    }
                } else {
                    true
                }

            var amount: BigDecimal?
            when (settings.type) {
                OneTapFuelResponse.FuelAmountType.AMOUNT -> {
                    // Example: value 100 and balance 60 on a capped full-tank purchase gives 60; a
                    // prefetch caps on any wallet. A null balance caps the amount to zero.
                    amount = if (isPrefetch || settings.isFullTank == true && isCappedByBalance) {
                        settings.value.coerceAtMost(settings.wallet.balance ?: BigDecimal.ZERO)
                    } else {
                        settings.value
                    }
                }
                OneTapFuelResponse.FuelAmountType.VOLUME -> {
                    // Without a current price the prices are requested and the check ends with no
                    // event, so it has to be started again once prices arrive.
                    if (settings.fuelTypeItem?.currentPrice == null) {
                        fuelRepo.getFuelPrices(stationId)
                        setLoading(false)
                        return@launch
                    }
                    // Subsidy-eligible users are charged the subsidized price; a missing
                    // subsidized price falls back to the current price.
                    val price = if (isSubsidyEligible) {
                        settings.fuelTypeItem.subsidyPrice ?: settings.fuelTypeItem.currentPrice
                    } else {
                        settings.fuelTypeItem.currentPrice
                    }
                    // Example: 10 litres at a price of 2.05 gives an amount of 20.50 before any
                    // cap.
                    amount = settings.value * price!!
                    if (isPrefetch || settings.isFullTank == true && isCappedByBalance) {
                        amount = amount.coerceAtMost(settings.wallet.balance ?: BigDecimal.ZERO)
                    }
                }
                else -> amount = settings.value
            }

            // The wallet must be allowed by the one-tap config; pass-through and fuel stock are
            // then checked before any amount check.
            if (settings.wallet.isWalletPaymentMethodAvailable(oneTapConfig().paymentMethods)) {
                if (passThroughState.value?.isWalletAffected(settings.wallet, PassThroughSource.FUEL) == true) {
                    setLoading(false)
                    _validationEvents.emit(OneTapFuelValidationResult.PassThroughWallet(settings.wallet))
                    return@launch
                }
                if (settings.fuelTypeItem != null) {
                    if (!stationRepo.isFuelTypeAvailable(stationId, settings.fuelTypeItem)) {
                        setLoading(false)
                        _validationEvents.emit(
                            OneTapFuelValidationResult.FuelTypeUnavailable(settings.fuelTypeItem.getDisplayLabel()),
                        )
                        return@launch
                    }
                }
            } else {
                setLoading(false)
                _validationEvents.emit(OneTapFuelValidationResult.UnsupportedWallet(settings.wallet))
                return@launch
            }

            // Asks the server for customer limits on this amount and wallet; any failure rejects
            // the amount.
            val amountValidation = validateFuelAmount(amount!!, settings.wallet)
            if (amountValidation !is FuelAmountValidation.Valid) {
                setLoading(false)
                _validationEvents.emit(OneTapFuelValidationResult.InvalidAmount(amountValidation))
                return@launch
            }
            // With reInit, cardless smartpay users whose fuel types are restricted must pick one
            // first; validateOneTapFuel(false) runs the check again without this step.
            if (reInit && isCardlessSmartpayEnabled() && settings.wallet.isCardlessSmartpay &&
                fleetCardsRepo.fuelTypes.value.isNotEmpty()
            ) {
                setLoading(false)
                _validationEvents.emit(
                    OneTapFuelValidationResult.SelectFuelType(fleetCardsRepo.fuelTypes.value),
                )
                return@launch
            }
            // The type is lowercased with the root locale, so the request does not depend on the
            // device language.
            if (isCardlessSmartpayEnabled() && settings.wallet.isCardlessSmartpay) {
                val request = CardlessSmartpayRestrictionRequest(
                    amount,
                    settings.fuelType,
                    stationId,
                    settings.type?.value?.lowercase(Locale.ROOT),
                )
                val restrictionResult = checkSmartpayRestriction(request)
                if (restrictionResult !is RestrictionCheckResult.Passed) {
                    setLoading(false)
                    _validationEvents.emit(OneTapFuelValidationResult.RestrictionFailed(restrictionResult))
                    return@launch
                }
            }

            // Both sides are rounded up to cents before subtracting. Example: an amount of 50.001
            // and a balance of 49.999 become 50.01 and 50.00, a shortfall of 0.01.
            var shortfall = amount.roundUp() - (settings.wallet.balance ?: BigDecimal.ZERO).roundUp()
            // The default payment method, if any, is handed to the top-up prompt.
            val paymentMethod = walletRepo.observePaymentMethods().first().firstOrNull { it.isDefault }
            if (settings.wallet.isSetel && shortfall > BigDecimal.ZERO) {
                val canTopup = canTopup()
                setLoading(false)
                _validationEvents.emit(
                    OneTapFuelValidationResult.InsufficientBalanceWallet(
                        isTopupAvailable = canTopup,
                        payAmount = amount,
                        topUpAmount = shortfall,
                        defaultPaymentMethod = paymentMethod,
                        isNotMetMinimumFuelPurchaseAmount = (settings.wallet.balance ?: BigDecimal.ZERO) < UserFuelOptions().minAmount,
                        isCardMaintenance = maintenanceRepo.observeState().value.isTopupCard,
                        isFullTank = settings.isFullTank ?: false,
                        walletBalance = settings.wallet.balance ?: BigDecimal.ZERO,
                    ),
                )
                return@launch
            }
            // Gift cards are not offered a top-up here, so any shortfall blocks.
            if (settings.wallet.isGiftCard && shortfall > BigDecimal.ZERO) {
                setLoading(false)
                _validationEvents.emit(OneTapFuelValidationResult.InsufficientPrepaidBalance)
                return@launch
            }
            // Smartpay checks run in order: expiry, a balance shortfall, then the server
            // restriction status, where a failed fetch counts as None.
            if (settings.wallet.isSmartpay) {
                if (settings.wallet.isExpired) {
                    setLoading(false)
                    _validationEvents.emit(
                        OneTapFuelValidationResult.SmartpayRestricted(SmartpayRestrictionStatus.CardHasExpired),
                    )
                    return@launch
                }
                if (shortfall > BigDecimal.ZERO) {
                    setLoading(false)
                    _validationEvents.emit(
                        OneTapFuelValidationResult.SmartpayRestricted(SmartpayRestrictionStatus.InsufficientBalance),
                    )
                    return@launch
                }
                val status = fetchSmartpayRestrictionStatus()
                if (status !is SmartpayRestrictionStatus.None) {
                    setLoading(false)
                    _validationEvents.emit(OneTapFuelValidationResult.SmartpayRestricted(status))
                    return@launch
                }
            }
            // This comes after the balance checks, so a disabled wallet with a shortfall gets the
            // balance event instead.
            if (settings.wallet.isEnabled != true) {
                setLoading(false)
                _validationEvents.emit(OneTapFuelValidationResult.UnsupportedWallet(settings.wallet))
                return@launch
            }
            // Share wallets fetch the owner wallet again and require it to exist and not be
            // blocked before spending limits are checked.
            if (settings.wallet.isSetelShare) {
                walletRepo.fetchWallet()
                val ownerWallet = walletRepo.getActiveWallet()
                if (ownerWallet == null) {
                    setLoading(false)
                    _validationEvents.emit(OneTapFuelValidationResult.OwnerWalletNotFound)
                    return@launch
                }
                if (ownerWallet.isBlocked) {
                    setLoading(false)
                    _validationEvents.emit(
                        OneTapFuelValidationResult.PaymentMethodBlocked(PaymentMethodStateDialogFragment.BlockType.Restricted),
                    )
                    return@launch
                }
                // Stays empty when the circle call fails.
                var ownerName = ""
                val circleResult = circlesRepo.getCircle()
                if (circleResult is Either.Value) {
                    val circle = circleResult.value
                    ownerName = circle.ownerName
                    // first throws if the circle has no member whose userId matches the current
                    // account.
                    val member = circle.members.first { it.userId == accountRepo.observeAccountState().accountId }
                    // The remaining limit is the smaller of the flag limit and the circle's
                    // monthly limit, minus what this member has spent. Example: flag 300, monthly
                    // 500, spent 120 gives 180; an amount of 200.00 leaves a shortfall of 20 and
                    // the monthly limit event.
                    val remainingLimit = BigDecimal(featureManager.getFloat(FeatureFlag.CirclesSpendingLimit).toString())
                        .min(circle.circlesChargeLimit.monthly) - member.accumulation
                    shortfall = amount.roundUp() - remainingLimit
                    if (shortfall <= BigDecimal.ZERO) {
                        // For a cardless smartpay owner method with the restriction flag on,
                        // passing the check saves the details and ends with ReadyToFuel, skipping
                        // the owner balance, shop-in-car and subsidy dialog steps.
                        if (circle.paymentMethod.type == CirclesPaymentMethodType.CARDLESS_SMARTPAY) {
                            if (featureManager.isEnabled(FeatureFlag.CardlessSmartpayRestriction)) {
                                setLoading(true)
                                val request = CardlessSmartpayRestrictionRequest(
                                    amount,
                                    settings.fuelType,
                                    stationId,
                                    settings.type?.value?.lowercase(Locale.ROOT),
                                    true,
                                )
                                val restrictionResult = checkSmartpayRestriction(request, true)
                                if (restrictionResult is RestrictionCheckResult.Passed) {
                                    val hasFuelTypeRestriction = fleetCardsRepo.fuelTypes.value.isNotEmpty()
                                    val isCardlessSmartpay = settings.wallet.type == WalletType.CARDLESS_SMARTPAY
                                    if (hasFuelTypeRestriction && isCardlessSmartpay && reInit) {
                                        setLoading(false)
                                        _validationEvents.emit(
                                            OneTapFuelValidationResult.SelectFuelType(
                                                fleetCardsRepo.fuelTypes.value,
                                                true,
                                            ),
                                        )
                                        return@launch
                                    }
                                    // Here the stored amount is the settings value, not the
                                    // computed amount.
                                    savePurchaseDetails(
                                        selectedPump,
                                        settings.value,
                                        settings.type?.toFuelAmountType() ?: FuelAmountType.RINGGIT,
                                        settings.fuelTypeItem,
                                        settings.isFullTank ?: false,
                                        settings.isFuelTypeRequired,
                                        isSubsidyEligible,
                                        isPaymentMethodApplicable,
                                    )
                                    setLoading(false)
                                    _validationEvents.emit(OneTapFuelValidationResult.ReadyToFuel(stationId))
                                    return@launch
                                }
                                setLoading(false)
                                _validationEvents.emit(OneTapFuelValidationResult.RestrictionFailed(restrictionResult))
                                return@launch
                            }
                        }
                        // Card-based owner methods must be active; the owner's name goes into the
                        // blocked message.
                        if (circle.paymentMethod.type.isCardTerus() && circle.paymentMethod.cardStatus != CardStatus.ACTIVE) {
                            setLoading(false)
                            _validationEvents.emit(
                                OneTapFuelValidationResult.PaymentMethodBlocked(
                                    PaymentMethodStateDialogFragment.BlockType.CannotProcessOwnerCard(ownerName),
                                ),
                            )
                            return@launch
                        }
                    } else {
                        setLoading(false)
                        _validationEvents.emit(
                            OneTapFuelValidationResult.PaymentMethodBlocked(
                                PaymentMethodStateDialogFragment.BlockType.SetelShareReachedMonthlyLimit,
                            ),
                        )
                        return@launch
                    }
                }
                // A circle failure goes to handleError and emits no validation event.
                if (circleResult is Either.Failure) {
                    setLoading(false)
                    handleError(circleResult.error)
                    return@launch
                }
                // Owner balance is checked only for share wallets that are not cards. Example:
                // full tank needs the owner balance to reach minAmount; otherwise the rounded
                // amount must not exceed the owner balance.
                if (!WalletType.isCard(settings.wallet.type)) {
                    val ownerBalance = getOwnerWalletBalance(ownerWallet.id)
                    val deficit = if (settings.isFullTank == true) {
                        UserFuelOptions().minAmount - ownerBalance
                    } else {
                        amount.roundUp() - ownerBalance
                    }
                    if (deficit > BigDecimal.ZERO) {
                        setLoading(false)
                        analyticManager.trackEventModel(
                            CirclesEvent.InsufficientBalance(ownerBalance.toFloat(), amount.toFloat()),
                        )
                        _validationEvents.emit(
                            OneTapFuelValidationResult.PaymentMethodBlocked(
                                PaymentMethodStateDialogFragment.BlockType.OwnerInsufficientBalance(ownerName),
                            ),
                        )
                        return@launch
                    }
                }
            }

            // Shop-in-car opens only with deliver-to-me on, more than one store or some pending
            // stores, no full tank and a wallet that supports it. Example: exactly one store and
            // none pending gives false.
            val shouldOpenShopInCar = if (!oneTapConfig().deliver2MeEnabled) {
                false
            } else {
                fetchStores(stationId)
                val hasNoStores = shopInCarRepo.stores.isNullOrEmpty()
                val hasSingleStore = shopInCarRepo.stores?.size == 1
                (!hasNoStores && !hasSingleStore || shopInCarRepo.hasPendingStores()) &&
                    !isFullTank && settings.wallet.supportsShopInCar()
            }

            // Holds money for AMOUNT and litres for VOLUME, the amount divided by the price used
            // to three places with HALF_DOWN, but only a prefetch keeps it; otherwise the settings
            // value is stored.
            var purchaseAmount = when (settings.type) {
                OneTapFuelResponse.FuelAmountType.AMOUNT -> amount
                OneTapFuelResponse.FuelAmountType.VOLUME ->
                    amount.divide(
                        (if (isSubsidyEligible) settings.fuelTypeItem?.subsidyPrice else null)
                            ?: settings.fuelTypeItem?.currentPrice!!,
                        3,
                        RoundingMode.HALF_DOWN,
                    )
                else -> settings.value
            }
            if (!isPrefetch) {
                purchaseAmount = settings.value
            }
            savePurchaseDetails(
                selectedPump,
                purchaseAmount,
                settings.type?.toFuelAmountType() ?: FuelAmountType.RINGGIT,
                settings.fuelTypeItem,
                settings.isFullTank ?: false,
                settings.isFuelTypeRequired,
                isSubsidyEligible,
                isPaymentMethodApplicable,
            )
            // The shop-in-car order is written only after the purchase details.
            if (shouldOpenShopInCar) {
                saveShopInCarOrder()
            }
            // The linked card balance prompt shows for card wallets while the flag is on and the
            // user has not acknowledged it.
            val userSettings = accountRepo.getUserSettings()
            val showBalancePrompt = userSettings?.isWalletPromptAcknowledged != true &&
                featureManager.isEnabled(FeatureFlag.LinkedCardBalancePrompt)
            if (!settings.wallet.isCard || !showBalancePrompt) {
                // When subsidy applies and the call does not come from the loading modal, the
                // breakdown dialog is shown instead of going straight to fuelling.
                if (subsidyState.value.isApplicable && canPurchaseFuelWithSubsidy && !isLoadingModal) {
                    setLoading(false)
                    val price = settings.fuelTypeItem?.currentPrice ?: BigDecimal.ZERO
                    // Litres use the current price, not the subsidy price; a zero or missing price
                    // gives zero litres. Example: 50.00 at 2.05 gives 24.390.
                    val litres = if (price.compareTo(BigDecimal.ZERO) == 0) {
                        BigDecimal.ZERO
                    } else {
                        amount?.divide(price, 3, RoundingMode.HALF_DOWN)
                    }
                    _validationEvents.emit(
                        OneTapFuelValidationResult.SubsidyBreakdown(
                            subsidyState.value.toBreakdownDialogState(
                                settings.wallet,
                                amount,
                                litres ?: BigDecimal.ZERO,
                                price,
                                settings.fuelTypeItem?.subsidyPrice ?: BigDecimal.ZERO,
                            ),
                            isPrefetch,
                        ),
                    )
                    return@launch
                }
                setLoading(false)
                _validationEvents.emit(OneTapFuelValidationResult.ReadyToFuel(stationId))
                return@launch
            }
            setLoading(false)
            _validationEvents.emit(OneTapFuelValidationResult.LinkedCardBalancePrompt(amount))
        }
    }

    /**
     * Logs both submit events first; only card input is handled, and any other input throws inside
     * the launched coroutine.
     */
    fun submitTopup(topupInput: TopupInput) {
        viewModelScope.launch {
            analyticManager.trackEventModel(TopupEvent.SubmitTopup(topupInput))
            analyticManager.trackAdjustEvent(AdjustEventToken.TOPUP_SUBMIT)
            when (topupInput) {
                is TopupInput.Card -> topupWithCard(topupInput)
                else -> throw UnsupportedOperationException("$topupInput is not supported")
            }
        }
    }

    /**
     * When subsidy applies, the paid amount is stored as the subsidy total in a separate job, and
     * the purchase is checked again as a prefetch so amounts are capped to the balance.
     */
    fun onPurchaseCompleted(
        stationId: String,
        selectedPump: String,
        isFullTank: Boolean,
        paidAmount: BigDecimal,
    ) {
        viewModelScope.launch {
            if (subsidyState.value.isApplicable) {
                launchWithLoading(true, false) {
                    fuelRepo.setSubsidyTotalAmount(paidAmount)
                }
            }
            startPurchase(
                stationId = stationId,
                selectedPump = selectedPump,
                isFullTank = isFullTank,
                isPrefetch = true,
            )
        }
    }

    /**
     * Refetches the one-tap settings only while the cached settings are enabled.
     */
    fun refreshPumpsIfEnabled() {
        viewModelScope.launch {
            if (oneTapSettings?.enabled == true) {
                accountRepo.fetchOneTapFuel()
            }
        }
    }

    /**
     * Fetches a fresh breakdown for the given settings: AMOUNT sends the value as amount and other
     * types send it as quantity. onPurchased runs when the job completes, whether it succeeded,
     * failed or was cancelled.
     */
    fun submitPurchase(
        oneTapSettings: OneTapFuelSettings,
        onPurchased: (() -> Unit)? = null,
    ) {
        val amountType = oneTapSettings.type?.toFuelAmountType() ?: FuelAmountType.RINGGIT
        val svcFuelType = oneTapSettings.fuelTypeItem?.toFuelTypeEnum()
        val isOpenPump =
            oneTapSettings.type == OneTapFuelResponse.FuelAmountType.AMOUNT
        // Reset before the request, so subsidyState leaves any earlier Error state while the call
        // runs.
        subsidyError.value = Triple(false, null, null)
        launchWithLoading(false, false) {
            // A null value sends both amount and quantity as null.
            val value = oneTapSettings.value
            when (
                val result = fuelSubsidyRepo.getSubsidyBreakdown(
                    amountType.apiKey,
                    amount = value.takeIf { isOpenPump },
                    quantity = value.takeUnless { isOpenPump },
                    fuelType = svcFuelType,
                )
            ) {
                is Either.Value -> subsidyBreakdown.value = result.value.toFuelSubsidyBreakdown()
                is Either.Failure -> subsidyError.value = Triple(true, result.error.errorCode, result.error.errorMessage)
            }
        }.invokeOnCompletion {
            onPurchased?.invoke()
        }
    }

    /**
     * Fetches only the restricted fuel types, and only with cardless smartpay on; startPurchase
     * reads them from fleetCardsRepo.fuelTypes.
     */
    fun refreshRestrictedFuelTypes() {
        if (isCardlessSmartpayEnabled()) {
            launchWithLoading(false, false) {
                fleetCardsRepo.fetchFuelTypes(allTypes = false)
            }
        }
    }

    /**
     * Bridges LoadWalletBalance into a suspend call. The caller resumes only when the balance call
     * returns.
     */
    suspend fun getOwnerWalletBalance(ownerWalletId: String): BigDecimal = suspendCoroutine { continuation ->
        viewModelScope.launch {
            LoadWalletBalance(false, this@OneTapFuelViewModel, true, this@OneTapFuelViewModel, ownerWalletId, continuation).run()
        }
    }

    /**
     * Returns true only once: the first call that finds the preference set also clears it.
     */
    fun consumeFirstLaunch(): Boolean {
        if (appSharedPreference.isFirstTimeFuelWithOneTap()) {
            appSharedPreference.setFirstTimeFuelWithOneTap(false)
            return true
        }
        return false
    }

    /**
     * Setel, share and gift card wallets qualify; linked cards qualify only with the flag on.
     */
    private fun Wallet.supportsShopInCar(): Boolean {
        val isLinkedCardEnabled = isCard && featureManager.isEnabled(FeatureFlag.ShopInCarLinkedCard)
        return isSetel || isLinkedCardEnabled || isSetelShare || isGiftCard
    }

    /**
     * The continuation goes to CheckUserNotBlocked, and the value it resumes with becomes
     * isTopupAvailable in the balance event.
     */
    private suspend fun canTopup(): Boolean = suspendCoroutine { continuation ->
        viewModelScope.launch {
            CheckUserNotBlocked(true, this@OneTapFuelViewModel, false, this@OneTapFuelViewModel, continuation).run()
        }
    }

    /**
     * Rounds away from zero to two decimals. Example: 10.001 becomes 10.01 and 10.000 stays 10.00.
     */
    private fun BigDecimal.roundUp(): BigDecimal = setScale(2, RoundingMode.UP)

    /**
     * topupAmount is set before launching so creditCardTopup builds the card data with it.
     */
    private suspend fun topupWithCard(topupInput: TopupInput.Card) {
        topupAmount = topupInput.topupAmount.amount
        launchWithLoading(false, true) {
            creditCardTopup(false, this@OneTapFuelViewModel, true, topupInput)
        }
    }

    /**
     * Clears every stored subsidy value for the purchase; pump, amount and fuel type stay as they
     * are.
     */
    private fun clearPurchaseFields() {
        fuelRepo.setWalletBalance(null)
        fuelRepo.setSubsidyTotalAmount(null)
        fuelRepo.setSubsidyInfo(null)
        fuelRepo.setPartialSubsidy(null)
        fuelRepo.setSubsidyPaymentBreakdown(null)
    }

    /**
     * Called from the eligibility and subsidy state flows, so their recomputation can drop the
     * breakdown.
     */
    private fun clearState() {
        subsidyBreakdown.value = null
        clearPurchaseFields()
    }

    /**
     * Quota (the subsidy balance), usage (the subsidy amount) and details are written only when
     * subsidy applies and the payment method is supported; otherwise all subsidy fields are
     * cleared. The partial flag and the payment breakdown depend only on payment method support.
     */
    private fun savePurchaseDetails(
        selectedPump: String,
        fuelAmount: BigDecimal?,
        type: FuelAmountType,
        fuelType: FuelType?,
        isFullTank: Boolean,
        isFuelTypeRequired: Boolean,
        canPurchaseFuelWithSubsidy: Boolean,
        isPaymentMethodApplicable: Boolean,
    ) {
        // The purchase basics are written first on every call, whatever the subsidy outcome.
        fuelRepo.setPumpNumber(selectedPump)
        fuelRepo.setFuelAmount(fuelAmount)
        fuelRepo.setFuelAmountType(type)
        fuelRepo.setFuelType(fuelType)
        fuelRepo.setFullTank(isFullTank)
        fuelRepo.setFuelTypeRequired(isFuelTypeRequired)
        if (canPurchaseFuelWithSubsidy && isPaymentMethodApplicable) {
            fuelRepo.setWalletBalance(subsidyBreakdown.value?.remainingSubsidy)
            fuelRepo.setSubsidyTotalAmount(subsidyBreakdown.value?.fuelSubsidyAmount)
            fuelRepo.setSubsidyInfo(subsidyState.value.getSubsidyInfo())
        } else {
            clearPurchaseFields()
        }
        if (isPaymentMethodApplicable) {
            fuelRepo.setPartialSubsidy(subsidyState.value.isPartialCalculation())
            // The breakdown is written only when one exists, so an earlier one may stay.
            subsidyBreakdown.value?.let {
                fuelRepo.setSubsidyPaymentBreakdown(it.toPaymentBreakdownData(oneTapSettings?.wallet ?: Wallet()))
            }
            return
        }
        fuelRepo.setPartialSubsidy(null)
        fuelRepo.setSubsidyPaymentBreakdown(null)
    }

    /**
     * Uses the cached settings and the current time as the order timestamp.
     */
    private fun saveShopInCarOrder() {
        shopInCarRepo.fuelAmount = oneTapSettings?.toFuelAmount()
        shopInCarRepo.orderTimestamp = System.currentTimeMillis()
        shopInCarRepo.oneTapEnabled = true
    }

    /**
     * Resumes with Valid when the limitation call succeeds and with Rejected carrying the error
     * otherwise.
     */
    private suspend fun validateFuelAmount(fuelAmount: BigDecimal, wallet: Wallet): FuelAmountValidation =
        suspendCoroutine { continuation ->
            launchWithLoading(false, false) {
                val request = CheckCustomerLimitationRequest(fuelAmount, paymentMethod = wallet.type.serverName, circleId = wallet.circleId)
                val result = blacklistRepo.checkCustomerLimitation(request)
                continuation.resume(
                    if (result is Either.Failure) FuelAmountValidation.Rejected(result.error) else FuelAmountValidation.Valid,
                )
            }
        }

    /**
     * Maps Restriction.None to Passed and any other restriction to Restricted; restrictionCheck's
     * own loader and error handling are off here.
     */
    private suspend fun checkSmartpayRestriction(
        cardlessSmartpayRestrictionRequest: CardlessSmartpayRestrictionRequest,
        isFromFamilyWallet: Boolean = false,
    ): RestrictionCheckResult = suspendCoroutine { continuation ->
        launchWithLoading(false, false) {
            continuation.resume(
                restrictionCheck(false, this@OneTapFuelViewModel, false, cardlessSmartpayRestrictionRequest, isFromFamilyWallet)
                    .let { if (it is Restriction.None) RestrictionCheckResult.Passed else RestrictionCheckResult.Restricted(it) },
            )
        }
    }

    /**
     * A failed fetch gives None, so it does not block the purchase.
     */
    private suspend fun fetchSmartpayRestrictionStatus(): SmartpayRestrictionStatus {
        val result = fleetCardsRepo.fetchSmartpayRestriction()
        if (result is Either.Value) {
            return result.value.getRestrictionStatus()
        }
        return SmartpayRestrictionStatus.None
    }

    /**
     * Falls back to a default option when the flag has no value.
     */
    private fun fullTankTopupOption(): FullTankTopupOption? =
        featureManager.getValue(FeatureFlag.FullTankTopup, FullTankTopupOption(), FullTankTopupOption::class.java)

    private fun oneTapConfig(): OneTapFuelVariableConfig = fuelRepo.oneTapFuelConfig

    /**
     * Resumes at once when the stores flag is off; otherwise it resumes only after the stores are
     * fetched.
     */
    private suspend fun fetchStores(stationId: String) {
        suspendCoroutine<Unit> { continuation ->
            if (featureManager.isEnabled(FeatureFlag.Deliver2MeStores)) {
                launchWithLoading(false, false) {
                    shopInCarRepo.fetchStores(stationId, StoreTriggerEventEnum.SHOP_WHILE_FUELLING)
                    continuation.resume(Unit)
                }
            } else {
                continuation.resume(Unit)
            }
        }
    }

    /**
     * Falls back to a default method list when the flag is unset.
     */
    private fun subsidyPaymentMethods(): FuelSubsidyPaymentMethods =
        featureManager.getValue(FeatureFlag.FuelSubsidyPaymentMethodList, null, FuelSubsidyPaymentMethods::class.java)
            ?: FuelSubsidyPaymentMethods()

    private fun isCardlessSmartpayEnabled(): Boolean =
        featureManager.isEnabled(FeatureFlag.CardlessSmartpayRestriction)

    /** The station, pump and full-tank choice of the last purchase check, for retries. */
    private var lastPurchase: Triple<String, String, Boolean>? = null

    /** A fresh id for each purchase check, handed on with the one-tap fuel payment. */
    private var requestId: String = UUID.randomUUID().toString()

    /**
     * Set by selectPump.
     */
    private val pumpSelection = MutableStateFlow<String?>(null)

    /**
     * Same as oneTapSettings; null until settings arrive.
     */
    val selectedFuelOrder: OneTapFuelSettings?
        get() = oneTapSettings

    /**
     * A new value is made on each startPurchase call.
     */
    fun getRequestId(): String = requestId

    fun isOneTapFuelEnabled(): Boolean = oneTapSettings?.enabled == true

    fun isCardlessSelected(): Boolean = oneTapSettings?.wallet?.isCardlessSmartpay == true

    /**
     * Clears the first-time flag without reading it, unlike consumeFirstLaunch.
     */
    fun markFirstTimePurchaseShown() {
        appSharedPreference.setFirstTimeFuelWithOneTap(false)
    }

    /** The loading state of the purchase checks. */
    fun fuelValidationFlag(): StateFlow<Boolean> = getLoadingEvent()

    fun subsidyStateEvents(): Flow<Pair<Boolean, OneTapFuelSettings>> = subsidyEligibility

    /** Emits after one-tap fuel is enabled, so the station's pumps are loaded again. */
    fun vehicleRefreshEvents(): SharedFlow<Unit> = refreshEvent

    /** Emits after one-tap fuel is disabled, so the station cards are shown again. */
    fun stationsRefreshed(): SharedFlow<Unit> = closeEvent

    /** The pump last picked on the one-tap card. */
    fun pumpSelection(): StateFlow<String?> = pumpSelection.asStateFlow()

    /**
     * The current station, whether its pumps are the ones loaded on the card, and whether that
     * load succeeded with pumps to pick from.
     */
    fun selectedStationState(): Flow<Triple<Station, Boolean, Boolean>> = combine(
        stationRepo.currentStationFlow.filterNotNull(),
        pumpsState,
    ) { station, pumps ->
        val isSelected = station.id == pumps.currentStationId
        // Example: station A with pumps loaded for A and no error gives (A, true, true); pumps
        // loaded for B give (A, false, false).
        Triple(station, isSelected, isSelected && !pumps.isError && !pumps.isFirstPumpEmpty())
    }

    /** Checks the last purchase again; reInit false skips the restricted fuel type step. */
    fun validateOneTapFuel(reInit: Boolean) {
        // Does nothing before the first startPurchase call.
        val (stationId, pump, isFullTank) = lastPurchase ?: return
        startPurchase(stationId, pump, isFullTank, reInit = reInit)
    }

    fun retryOneTapFuel() {
        validateOneTapFuel(true)
    }

    /**
     * A failed verification does nothing.
     */
    fun onPinVerified(isVerified: Boolean) {
        if (isVerified) retryOneTapFuel()
    }

    /**
     * Pays from the wallet balance alone: as a prefetch, startPurchase caps the amount to the
     * balance, which is the walletBalance that the insufficient balance prompt showed.
     */
    @Suppress("UNUSED_PARAMETER")
    fun payWithWallet(stationId: String, isFullTankSelected: Boolean, pumpId: String, walletBalance: BigDecimal) {
        // reInit false skips the restricted fuel type prompt on this run.
        startPurchase(stationId, pumpId, isFullTankSelected, reInit = false, isPrefetch = true)
    }

    /** The user goes on with the linked card after the balance prompt. */
    fun proceedPurchaseWithCard() {
        // Skips the remaining checks; only the last station id is needed for the event.
        val (stationId, _, _) = lastPurchase ?: return
        viewModelScope.launch {
            _validationEvents.emit(OneTapFuelValidationResult.ReadyToFuel(stationId))
        }
    }

    companion object
}
