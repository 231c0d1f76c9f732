/*
 * Backs the one-tap fuel settings screen: setters write the mutable state flows (enabled flag,
 * amount type, selected item, fuel type, subsidy toggle, member details), and derived flows
 * combine them with the account badge state and feature flags to drive presets, the subsidy
 * section and the save button. The init block loads user fuel options and subsidy member details
 * in parallel. It then derives the full tank volume and finally restores the stored account
 * preferences through the same setters the screen uses. Save becomes possible when the current
 * selection differs from the account's stored settings, or when those settings were auto-enabled.
 */
package com.alsaria.zap.settings.onetapfuel

import app.model.Account
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.OneTapFuelEvent
import com.alsaria.zap.fuel.purchase.FuelType
import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import com.alsaria.zap.fuel.purchase.select.toFuelAmountType
import com.alsaria.zap.fuelsubsidy.FuelSubsidyState
import com.alsaria.zap.fuelsubsidy.FuelSubsidyMemberDetailsState
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.FuelSubsidySettings
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.model.launchdarkly.OneTapFuelVariableConfig
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.VehicleRepo
import com.alsaria.zap.settings.onetapfuel.model.OneTapFuelItem
import com.alsaria.zap.settings.onetapfuel.model.toPreset
import com.alsaria.zap.utils.Quadruple
import com.alsaria.zap.utils.combine
import app.featureflags.FeatureFlag
import app.remote.api.FuelPurchaseRepository
import repository.FuelSubsidyRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import my.setel.client.model.fuelsubsidymembers.MemberDetailsResponse
import my.setel.client.model.orders.UserFuelOptions
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject

class OneTapFuelSettingsViewModel @Inject constructor(
    internal val fuelRepo: FuelPurchaseRepository,
    internal val accountRepo: AccountRepository,
    internal val analyticManager: AnalyticManager,
    private val vehicleRepo: VehicleRepo,
    internal val fuelSubsidyRepo: FuelSubsidyRepository,
    featureManager: FeatureManager,
) : BaseViewModel() {

    /**
     * filterNotNull drops any null the flag lookup yields, so every downstream map always receives
     * a config object.
     */
    private val variableConfigFlow: Flow<OneTapFuelVariableConfig> = featureManager.observeValue(FeatureFlag.APP_RETAIL_FUEL_ORDER_ONE_TAP_REFUEL_ENABLED, OneTapFuelVariableConfig(), OneTapFuelVariableConfig::class.java).filterNotNull()
    /**
     * A missing featureDescription becomes an empty MultilingualText, and distinctUntilChanged
     * keeps identical descriptions from re-emitting.
     */
    val infoTextFlow: Flow<MultilingualText> = variableConfigFlow.map { it.featureDescription ?: MultilingualText() }.distinctUntilChanged()

    /**
     * Has no replay or buffer, so an event emitted while nothing is collecting is dropped.
     */
    private val refreshEvents = MutableSharedFlow<Unit>()
    val refreshEventsFlow: SharedFlow<Unit> = refreshEvents.asSharedFlow()

    internal val subsidyEvents = MutableSharedFlow<Pair<Boolean, Boolean>>()
    val subsidyEventsFlow: SharedFlow<Pair<Boolean, Boolean>> = subsidyEvents.asSharedFlow()

    /**
     * Starts with only maxAmount, taken from the locally stored ringgit full tank limit.
     * loadUserFuelOptions replaces it and updateFullTankVolume rewrites its fullTankVolume.
     */
    var userFuelOptions = UserFuelOptions(maxAmount = vehicleRepo.getFullTankLimit(FuelAmountType.RINGGIT))
        private set
    /**
     * Only setEnabledState can set pendingState to true; every other setter that touches
     * pendingState clears it.
     */
    internal val enabledState = MutableStateFlow(false)
    val enabledStateFlow: StateFlow<Boolean> = enabledState.asStateFlow()
    internal val pendingState = MutableStateFlow(false)
    internal val fuelAmountType = MutableStateFlow(FuelAmountType.RINGGIT)
    val fuelAmountTypeFlow: StateFlow<FuelAmountType> = fuelAmountType.asStateFlow()
    /**
     * One cached full tank limit per amount type; getFullTankLimit returns the one matching the
     * current fuelAmountType.
     */
    private var fullTankRinggit = vehicleRepo.getFullTankLimit(FuelAmountType.RINGGIT)
    private var fullTankLitres = vehicleRepo.getFullTankLimit(FuelAmountType.LITRES)
    internal val selectedItem = MutableStateFlow<OneTapFuelItem?>(null)
    internal val fuelType = MutableStateFlow<FuelType?>(null)
    val fuelTypeFlow: StateFlow<FuelType?> = fuelType.asStateFlow()
    internal val subsidyToggleState = MutableStateFlow<Boolean?>(null)
    /**
     * fuelAmountType is declared above and still holds RINGGIT here, so these presets are all
     * created as ringgit presets.
     */
    private val ringgitPresets = MutableStateFlow(
        listOf(
            OneTapFuelItem.Preset(20, fuelAmountType.value),
            OneTapFuelItem.Preset(40, fuelAmountType.value),
            OneTapFuelItem.Preset(60, fuelAmountType.value),
            OneTapFuelItem.Preset(80, fuelAmountType.value),
        ),
    )
    private val litrePresets = MutableStateFlow(
        listOf(
            OneTapFuelItem.Preset(10, FuelAmountType.LITRES),
            OneTapFuelItem.Preset(20, FuelAmountType.LITRES),
            OneTapFuelItem.Preset(30, FuelAmountType.LITRES),
            OneTapFuelItem.Preset(40, FuelAmountType.LITRES),
        ),
    )

    /**
     * fuelType is combined in only to re-emit the list on each fuel type change. The upstream
     * stays active for 5 seconds after the last subscriber leaves, and the list is empty until the
     * first value arrives.
     */
    val fuelTypes: StateFlow<List<FuelType>> = combine(fuelRepo.fuelTypesFlow, fuelType) { fuelTypes, _ ->
        fuelTypes
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
    /**
     * The presets of the active amount type, the one that matches the selection marked.
     */
    val presetsFlow: Flow<List<OneTapFuelItem.Preset>> = combine(fuelAmountTypeFlow, selectedItem, ringgitPresets, litrePresets, ::mapFuelAmountPresets)
    val selectionFlow: Flow<Quadruple<Boolean, Boolean, FuelAmountType, OneTapFuelItem?>> = combine(fuelAmountTypeFlow, selectedItem, ::selectFuelAmount)

    /**
     * Stays null unless the member details request in init succeeds; null is what subsidyStateFlow
     * reports as NotSet.
     */
    internal val memberDetails = MutableStateFlow<MemberDetailsResponse?>(null)
    internal val subsidyEnabledState = MutableStateFlow(false)
    internal val retryingState = MutableStateFlow(false)
    /**
     * The Boolean is true when the account is flagged as subsidy, member details exist, or the
     * AllowEnableFuelSubsidy flag is on. canSaveFlow uses it to decide whether fuel type changes
     * count.
     */
    val amountTypeAndEnabledFlow: Flow<Pair<FuelAmountType, Boolean>> = combine(
        fuelAmountTypeFlow,
        memberDetails,
        featureManager.observeBoolean(FeatureFlag.AllowEnableFuelSubsidy),
        accountRepo.badgeState,
    ) { fuelAmountType, member, allowEnableFuelSubsidy, account ->
        fuelAmountType to (account?.isSubsidy == true || member != null || allowEnableFuelSubsidy)
    }
    /**
     * Yields false whenever there is no account. Missing subsidy settings are passed on as
     * fuelSubsidyEnabled = false.
     */
    val subsidyEligibleFlow: Flow<Boolean> = combine(
        featureManager.observeValue(FeatureFlag.APP_FUEL_SUBSIDY, FuelSubsidySettings(), FuelSubsidySettings::class.java).distinctUntilChanged(),
        enabledState,
        accountRepo.badgeState,
    ) { fuelSubsidySettings, enableOneTapFuel, account ->
        account?.isEligibleForFuelSubsidy(
            fuelSubsidyEnabled = fuelSubsidySettings?.isSubsidyFuellingEnabled == true,
            oneTapFuelEnabled = enableOneTapFuel,
        ) == true
    }
    /**
     * subsidyEnabledState and subsidyToggleState are ignored in the lambda but still trigger
     * re-emission. The state is Loading until a fuel type is chosen, then NotSet or Set depending
     * on member details, paired with the retrying flag.
     */
    val subsidyStateFlow: Flow<Pair<FuelSubsidyState, Boolean>> = combine(fuelType, memberDetails, subsidyEnabledState, subsidyToggleState, retryingState) { fuelType, memberDetails, _, _, retrying ->
        if (fuelType == null) {
            FuelSubsidyState.Loading to retrying
        } else {
            if (memberDetails == null) {
                FuelSubsidyState.NotSet to retrying
            } else {
                FuelSubsidyState.Set to retrying
            }
        }
    }

    /**
     * The subsidy section of the screen and whether its toggle shows as on.
     */
    val subsidyState: Flow<Pair<FuelSubsidyMemberDetailsState, Boolean>> = combine(fuelType, memberDetails, selectedItem, subsidyToggleState, retryingState) { fuelType, memberDetails, selectedItem, toggle, retrying ->
        combine(fuelType, memberDetails, selectedItem is OneTapFuelItem.FullTank, toggle, retrying)
    }

    /**
     * Example: an eligible subsidy account with a fuel type but no member details yields false.
     * Eager sharing keeps the value current even with no screen collecting, starting from false.
     */
    internal val canEnableState = combine(subsidyEligibleFlow, fuelType, memberDetails, accountRepo.badgeState) { isEligible, fuelType, memberDetails, account ->
        isEligible && fuelType != null && (account?.isSubsidy != true || memberDetails != null)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * The isSubsidyEligible lambda parameter is fed by canEnableState, not subsidyEligibleFlow.
     */
    val canSaveFlow: Flow<Boolean> = combine(
        enabledState,
        fuelAmountType,
        selectedItem,
        fuelType,
        canEnableState,
        subsidyToggleState,
        accountRepo.badgeState,
        amountTypeAndEnabledFlow,
    ) { enabledOneTapFuel, selectedAmountType, selectedItem, selectedFuelType, isSubsidyEligible, subsidyToggleState, account, amountTypeAndShowLayout ->
        val showLayout = amountTypeAndShowLayout.second
        // The stored settings can demand a save while one tap fuel stays enabled
        val requiresUpdate = account?.oneTapFuelSettings?.hasBeenAutoEnabled == true && enabledOneTapFuel
        // A null selected item makes this false, so only requiresUpdate can then allow saving.
        val settingChanged = selectedItem?.type != null && isSettingChanged(
            selectedAmountType,
            selectedItem,
            selectedFuelType,
            enabledOneTapFuel,
            isSubsidyEligible,
            subsidyToggleState,
            account,
            showLayout,
        )
        // Example: stored settings with hasBeenAutoEnabled true while the toggle is still on allow
        // saving even when nothing else differs.
        requiresUpdate || settingChanged
    }

    val loggedInFlow: Flow<Boolean> = accountRepo.badgeState.map { it != null }

    /**
     * null means validation has not run yet; updateValidationState sets it to true or false.
     */
    internal val validationState = MutableStateFlow<Boolean?>(null)
    val validationStateFlow: StateFlow<Boolean?> = validationState.asStateFlow()
    private val amountChangedState = MutableStateFlow(false)
    val amountChangedFlow: StateFlow<Boolean> = amountChangedState.asStateFlow()
    private val fuelTypeChangedState = MutableStateFlow(false)
    val fuelTypeChangedFlow: StateFlow<Boolean> = fuelTypeChangedState.asStateFlow()

    /**
     * Both loads must finish before updateFullTankVolume, so the volume is derived from the
     * fetched maxAmount. A failed member details call just leaves memberDetails null.
     */
    init {
        viewModelScope.launch {
            setLoading(true)
            listOf(
                async { loadUserFuelOptions() },
                async {
                    val result = fuelSubsidyRepo.getMemberDetails(accountRepo.observeAccountState().accountId)
                    if (result is Either.Value) {
                        memberDetails.value = result.value
                    }
                },
            ).awaitAll()
            // Loading is switched off before preferences are restored, so the restoring setters
            // run after the spinner is gone.
            updateFullTankVolume()
            setLoading(false)
            loadAccountPreferences()
        }
    }

    /**
     * Only reloads user fuel options; the full tank volume and account preferences are not
     * recomputed here.
     */
    fun refresh(isManualRetry: Boolean = false) {
        if (isManualRetry) retryingState.value = true
        viewModelScope.launch {
            loadUserFuelOptions()
        }
    }

    /**
     * Example: with LITRES active, a limit of 45 goes into fullTankLitres and FullTank(45, LITRES)
     * becomes the selection.
     */
    fun setFullTankLimit(fullTankLimit: BigDecimal) {
        when (fuelAmountType.value) {
            FuelAmountType.RINGGIT -> fullTankRinggit = fullTankLimit
            FuelAmountType.LITRES -> fullTankLitres = fullTankLimit
        }
        refreshFullTankItem()
    }

    fun setOneTapFuelEnabled(enabled: Boolean) {
        loadUserFuelOptionsFor(loading = true, base = this, notifyError = true, enabled = enabled)
    }

    /**
     * Also clears amountChangedState and pendingState through setSelectedItem.
     */
    fun refreshFullTankItem() {
        setSelectedItem(
            OneTapFuelItem.FullTank(
                amount = getFullTankLimit(),
                type = fuelAmountType.value,
            ),
        )
    }

    fun setEnabledState(isEnabled: Boolean) {
        enabledState.value = isEnabled
        pendingState.value = isEnabled
    }

    /**
     * Clearing amountChangedState removes a mismatch flag raised by updateValidationState once the
     * user picks again.
     */
    fun setSelectedItem(item: OneTapFuelItem?) {
        selectedItem.value = item
        amountChangedState.value = false
        pendingState.value = false
    }

    fun setFuelAmountType(fuelAmountType: FuelAmountType) {
        this.fuelAmountType.value = fuelAmountType
        amountChangedState.value = false
        pendingState.value = false
    }

    /**
     * The item is built with the current amount type, so setFuelAmountType must run first when
     * both change.
     */
    fun setCustomAmount(amount: BigDecimal) {
        val customAmountItem = OneTapFuelItem.Custom(
            amount = amount,
            type = fuelAmountType.value
        )

        when (fuelAmountType.value) {
            FuelAmountType.RINGGIT -> if (customAmountItem.isQuickAmount) {
                // intValueExact throws ArithmeticException if the amount has a non-zero fraction
                // or does not fit an Int.
                setSelectedItem(customAmountItem.toPreset(amount = amount.intValueExact()))
            } else {
                setSelectedItem(customAmountItem)
            }
            FuelAmountType.LITRES -> if (customAmountItem.isSmallAmount) {
                setSelectedItem(customAmountItem.toPreset(amount = amount.intValueExact()))
            } else {
                setSelectedItem(customAmountItem)
            }
        }
    }

    fun setFuelType(fuelType: FuelType?) {
        this.fuelType.value = fuelType
        fuelTypeChangedState.value = false
        pendingState.value = false
        // The full tank volume depends on the selected fuel's price, so it is recomputed on every
        // fuel type change.
        updateFullTankVolume()
    }

    fun isLitresWithoutFuelType() = fuelAmountType.value == FuelAmountType.LITRES && fuelType.value == null

    /**
     * Despite the name, the value written is the subsidy toggle; the write happens in a launched
     * coroutine, not before this returns.
     */
    fun setSubsidyLoading(isLoading: Boolean) {
        viewModelScope.launch {
            subsidyToggleState.emit(isLoading)
            pendingState.value = false
        }
    }

    /**
     * Example: a selected Preset(20, RINGGIT) while LITRES is active flags amountChangedState and
     * sets validation to false; with no fuel type, fuelTypeChangedState is flagged too.
     */
    fun updateValidationState() {
        val currentAmountType = fuelAmountType.value
        val selectedAmountType = selectedItem.value
        val currentFuelType = fuelType.value

        val amountTypeMismatch = selectedAmountType == null || selectedAmountType.type != currentAmountType
        // A fuel type has to be selected for every amount type
        val fuelTypeNotSelected = currentFuelType == null

        if (amountTypeMismatch || fuelTypeNotSelected) {
            amountChangedState.value = amountTypeMismatch
            fuelTypeChangedState.value = fuelTypeNotSelected
            validationState.value = false
        } else {
            validationState.value = true
            amountChangedState.value = false
            fuelTypeChangedState.value = false
        }
    }

    /**
     * Only accounts whose stored settings are enabled trigger a refresh event; otherwise the local
     * toggle is switched off and nothing is emitted.
     */
    fun refreshEventsFlowCollect() {
        viewModelScope.launch {
            val account = accountRepo.getAccountState()
            if (account?.oneTapFuelSettings?.enabled != true) {
                setEnabledState(false)
                return@launch
            }
            refreshEvents.emit(Unit)
        }
    }

    fun getFullTankLimit(): BigDecimal = when (fuelAmountType.value) {
        FuelAmountType.RINGGIT -> fullTankRinggit
        FuelAmountType.LITRES -> fullTankLitres
    }

    private fun saveFullTankLimit(fullTankLimit: BigDecimal, oneTapFuelType: FuelAmountType) {
        vehicleRepo.saveFullTankLimitLocally(fullTankLimit, oneTapFuelType)
    }

    /**
     * Example: maxAmount 200 at price 2.05 gives 97.56 at two decimals, rounded down to a volume
     * of 97.
     */
    private fun updateFullTankVolume() {
        fun BigDecimal.roundDown() = setScale(0, RoundingMode.DOWN)

        // Without a selected fuel type, the highest current price is used
        val fuelPrice = fuelType.value?.currentPrice ?: runBlocking {
            fuelRepo.fuelTypesFlow.first().maxByOrNull { it.currentPrice }?.currentPrice
        }

        if (fuelPrice != null) {
            val fullTankVolume = userFuelOptions.maxAmount.divide(fuelPrice, 2, RoundingMode.HALF_DOWN).roundDown()
            userFuelOptions = userFuelOptions.copy(fullTankVolume = fullTankVolume)
        }
    }

    /**
     * On success the fetched options replace userFuelOptions and both full tank limits are
     * persisted; on failure the previous options stay.
     */
    internal suspend fun loadUserFuelOptions() {
        when (val result = fuelRepo.getUserFuelOptions()) {
            is Either.Value -> {
                userFuelOptions = result.value
                saveFullTankLimit(result.value.fullTankAmount, FuelAmountType.RINGGIT)
                saveFullTankLimit(result.value.fullTankVolume, FuelAmountType.LITRES)
            }
            else -> Unit
        }
    }

    /**
     * Returns early without a signed-in account or stored settings, leaving all defaults in place.
     */
    private suspend fun loadAccountPreferences() {
        val account = accountRepo.getAccountState()
        val settings = account?.oneTapFuelSettings ?: return

        setEnabledState(settings.enabled ?: false)

        val loadedFuelAmountType = settings.type?.toFuelAmountType() ?: FuelAmountType.RINGGIT
        // The amount type is set before the amount so that setCustomAmount below builds the item
        // with the loaded type.
        setFuelAmountType(loadedFuelAmountType)

        settings.value?.let {
            if (settings.isFullTank == true) {
                when (loadedFuelAmountType) {
                    // A stored full tank value overwrites the cached limit for its amount type, so
                    // later getFullTankLimit calls return it.
                    FuelAmountType.RINGGIT -> fullTankRinggit = it
                    FuelAmountType.LITRES -> fullTankLitres = it
                }
                setSelectedItem(
                    OneTapFuelItem.FullTank(
                        amount = it,
                        type = loadedFuelAmountType,
                    ),
                )
            } else {
                setCustomAmount(it)
            }
        }

        val fuelTypeId = settings.fuelType

        if (fuelTypeId != null) {
            // A stored fuel type id with no matching apiKey results in setFuelType(null).
            val fuelType = fuelRepo.fuelTypesFlow.first().firstOrNull { it.apiKey == fuelTypeId }
            setFuelType(fuelType)
        }

        //Restore subsidy toggle state based on API value, enabled when unknown
        val accountState = accountRepo.getAccountState()
        setSubsidyLoading(accountState?.isSubsidy ?: true)
    }

    /**
     * Reads the current badge state snapshot; null when no account is signed in.
     */
    fun getCurrentAccountId(): String? {
        return accountRepo.badgeState.value?.accountId
    }

    /**
     * Compares the on-screen selection with the account's stored one-tap fuel settings; any single
     * difference counts as a change.
     */
    private fun isSettingChanged(
        selectOneTapFuelAmountType: FuelAmountType,
        selectedOneTapFuelItem: OneTapFuelItem,
        selectFuelType: FuelType?,
        enabledOneTapFuel: Boolean,
        isSubsidyEligible: Boolean,
        subsidyToggleState: Boolean?,
        currentAccount: Account?,
        showLayout: Boolean
    ) : Boolean {
        // Without an account or stored settings, every selection counts as changed.
        val originalSettings = currentAccount?.oneTapFuelSettings ?: return true

        val enableStateChanged = enabledOneTapFuel != originalSettings.enabled
        val valueStateChanged = !selectedOneTapFuelItem.matchesAmount(originalSettings.value)
        // A stored isFullTank of null matches no branch, so the kind of selection then always
        // counts as changed. Example: stored false with a Preset selected counts as unchanged.
        val typeStateChanged = !(originalSettings.isFullTank == true && selectedOneTapFuelItem is OneTapFuelItem.FullTank
                || originalSettings.isFullTank == false && selectedOneTapFuelItem is OneTapFuelItem.Preset
                || originalSettings.isFullTank == false && selectedOneTapFuelItem is OneTapFuelItem.Custom)
        val fuelAmountTypeChanged = originalSettings.type?.toFuelAmountType() != selectOneTapFuelAmountType
        // Fuel type differences only count when the subsidy layout is shown.
        val selectedFuelTypeChanged = if (showLayout) {
            selectFuelType?.apiKey != originalSettings.fuelType
        } else false
        // Example: an eligible account with isSubsidy true and a null toggle counts as changed,
        // since null differs from true.
        val hasChangedSubsidyState = if(isSubsidyEligible && currentAccount?.isSubsidy != subsidyToggleState){
            true
        } else false
        return enableStateChanged ||
                valueStateChanged ||
                typeStateChanged ||
                selectedFuelTypeChanged ||
                fuelAmountTypeChanged || hasChangedSubsidyState
    }

    /**
     * Maps the settings to analytics strings: full tank takes priority as the amount preference,
     * but the amount itself still goes to the monetary or litres field by amount type.
     */
    internal fun logOneTapFuelEvent(
        enabled: Boolean,
        type: FuelAmountType,
        isFullTank: Boolean,
        fuelType: FuelType?,
        amountBigDecimal: BigDecimal,
        error: DomainError? = null,
        isEligibleSubsidy:Boolean? = null,
        enabledSubsidy:Boolean? = null
    ) {

        val setting = if (enabled) "enabled" else "disabled"
        val amountTypeStr = if (isFullTank) {
            "full_tank"
        } else {
            when (type) {
                FuelAmountType.RINGGIT -> "monetary_amount"
                FuelAmountType.LITRES -> "litre"
            }
        }
        val fuelTypeEvent = fuelType?.apiKey?.let {
            // Fuel types outside these four are reported with a null fuel type.
            when (FuelType.findByApiKey(it)) {
                FuelType.PRIMAX_95 -> "ron_95"
                FuelType.PRIMAX_97 -> "ron_97"
                FuelType.DIESEL -> "diesel"
                FuelType.EURO5 -> "euro_5"
                else -> null
            }
        }
        val litresEvent: String?
        val monetaryAmountEvent: String?
        val formattedAmount: BigDecimal = amountBigDecimal
        when (type) {
            FuelAmountType.RINGGIT -> {
                monetaryAmountEvent = formattedAmount.toString()
                litresEvent = null
            }
            else -> {
                monetaryAmountEvent = null
                litresEvent = formattedAmount.toString()
            }
        }

        analyticManager.trackEventModel(
            OneTapFuelEvent.UpdateOneTapFuelSetting(
                status = setting,
                amountPreference = amountTypeStr,
                fuelType = fuelTypeEvent,
                amount = monetaryAmountEvent,
                litres = litresEvent,
                errorCode = error?.errorCode,
                errorDescription = error?.errorMessage,
                isEligibleSubsidy = isEligibleSubsidy,
                enableSubsidy = enabledSubsidy
            )
        )
    }

    companion object
}
