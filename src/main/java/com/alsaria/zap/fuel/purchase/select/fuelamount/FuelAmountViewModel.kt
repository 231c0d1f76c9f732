/*
 * Backs the fuel amount picker: it builds the preset buttons plus a trailing Custom entry, tracks
 * which item is selected, and decides whether a full-tank choice shows a cap, is hidden or shows
 * an error. Options start from defaults and the locally stored full-tank limit, and init swaps in
 * the user's fuel options when they load. Personalised presets replace the option presets when the
 * customer segment, flag settings and user preference all allow it. selectedAmountState feeds both
 * presetItemsState and uiState, so the list and the restriction follow whatever is selected. The
 * shared flows keep running for five seconds after their last collector leaves.
 */
package com.alsaria.zap.fuel.purchase.select.fuelamount

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.launchdarkly.PersonalisedFuelSettings
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.VehicleRepo
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.savedStateValue
import repository.UserPreferencesRepository
import app.featureflags.FeatureFlag
import app.remote.api.FuelPurchaseRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import my.setel.client.model.experience.FuelValue
import my.setel.client.model.orders.UserFuelOptions
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject

class FuelAmountViewModel @Inject constructor(
    private val fuelRepo: FuelPurchaseRepository,
    private val vehicleRepo: VehicleRepo,
    private val preferenceManager: PreferenceManager,
    experienceRepo: UserPreferencesRepository,
    private val accountRepo: AccountRepository,
    walletRepo: WalletRepository,
    featureManager: FeatureManager,
    handle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Read from the saved-state handle; it decides ringgit or litres for every preset list,
     * full-tank value and last-amount key below.
     */
    private val fuelAmountType: FuelAmountType by handle.savedStateValue()

    /**
     * Null until a wallet with a type is known; a null type turns full tank off and hides the
     * restriction.
     */
    private val walletType = walletRepo.observeWallet()
        .map { it?.type }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    // used until the user's fuel options are loaded
    private val defaultFuelOptions = UserFuelOptions(
        fullTankAmount = vehicleRepo.getFullTankLimit(FuelAmountType.RINGGIT),
        fullTankVolume = vehicleRepo.getFullTankLimit(FuelAmountType.LITRES),
        pulseCountRatio = BigDecimal.ONE,

        presetAmounts = listOf(20, 40, 60),
        presetVolumes = listOf(10, 20, 30)
    )
    /**
     * Replaced once getUserFuelOptions succeeds; adjustMaxLitres later writes maxFullTankVolume
     * into it.
     */
    private val userFuelOptionsState = MutableStateFlow(defaultFuelOptions)
    val userFuelOptionsFlow = userFuelOptionsState.asStateFlow()
    /**
     * Rebuilt each time the options change, using the preset list for the current unit, with each
     * item's index set to its position in that list.
     */
    private val presetAmountsFlow = userFuelOptionsState.map { options ->
        options.getPresetValues()
            .mapIndexed { index, value ->
                FuelAmountItem.Preset(fuelAmountType, index, value)
            }
    }

    /**
     * Seeded from the locally stored limit for the current unit; init, refreshAmounts and
     * adjustMaxLitres overwrite it.
     */
    private val fullTankAmountState = MutableStateFlow(vehicleRepo.getFullTankLimit(fuelAmountType))

    /**
     * Null means nothing is picked; loadSelectedAmount then fills it from the saved amount.
     */
    private val selectedAmountState = MutableStateFlow<FuelAmountItem?>(null)
    val selectedAmountFlow = selectedAmountState.asStateFlow()

    /**
     * Checks run in order, so the first match wins: gift cards and sub-wallets always allow a cap,
     * cards only under the Cardterus flag, wallets, cardless Smartpay and share wallets only under
     * the wallet flag, and a missing or other type never does.
     */
    private val fullTankEnabledFlow = combine(
        walletType,
        featureManager.observeBoolean(FeatureFlag.RetailFuelOrderFulltankLimitPromptCardterus),
        featureManager.observeBoolean(FeatureFlag.RetailFuelOrderFulltankLimitPromptWallet)
    ) { walletType, cardterusEnabled, walletEnabled ->
        when {
            walletType == null -> false
            WalletType.isGiftCard(walletType) -> true
            WalletType.isSubWallet(walletType) -> true
            WalletType.isCard(walletType) -> cardterusEnabled
            WalletType.isWallet(walletType) || WalletType.isCardlessSmartpay(walletType) ||
                WalletType.isSetelShare(walletType) -> walletEnabled
            else -> false
        }
    }

    /**
     * Emits the limit only when a cap is allowed, otherwise null, which gives uiState an Error and
     * full-tank items no limit.
     */
    private val fullTankLimitFlow = combine(
        fullTankEnabledFlow,
        fullTankAmountState
    ) { enabled, limit -> if (enabled) limit else null }

    val uiState: StateFlow<FuelAmountRestriction?> = combine(
        selectedAmountState,
        walletType,
        fullTankLimitFlow,
        featureManager.observeString(FeatureFlag.RetailFuelOrderFulltankInfo, "")
    ) { selected, type, limit, info ->
        when {
            // There is no restriction unless a FullTank item is selected. Then an unsupported or
            // missing wallet hides it, a known limit shows it, and otherwise the flag's info text
            // is shown as an error. For example, a card wallet with the Cardterus flag off gives
            // Error(info).
            selected !is FuelAmountItem.FullTank -> null
            !type.supported() -> FuelAmountRestriction.Hidden
            limit != null -> FuelAmountRestriction.Amount(fuelAmountType, limit)
            else -> FuelAmountRestriction.Error(info)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    init {
        viewModelScope.launch {
            // Only a successful result changes anything; on failure the defaults and the stored
            // limit stay.
            val result = fuelRepo.getUserFuelOptions()
            if (result is Either.Value) {
                val options = result.value
                userFuelOptionsState.value = options
                // Stores the new full-tank value as the local full-tank limit for the current
                // unit.
                saveLastAmount(options.getFullTankValue())
                fullTankAmountState.value = options.getFullTankValue()
                // Must run after the options are replaced, because it divides their maxAmount by
                // the fuel price.
                adjustMaxLitres()
            }
        }
    }

    /**
     * Personalised presets need a segment tag, enabled flag settings and the user's enabled
     * personalised preference. The first fuel value whose key equals the tag and whose values are
     * valid supplies them, each built with the extra true argument.
     */
    private val presetsFlow = combine(
        accountRepo.badgeState
            .map { it?.userAttributes?.accountAttributeTagCustomerSegment },
        featureManager.observeValue(FeatureFlag.APP_EXPERIENCE_FUEL, null, PersonalisedFuelSettings::class.java),
        experienceRepo.observeNbaStatus()
    ) { tag, settings, status ->
        if (tag != null && settings?.isEnabled() == true && status?.personalisedFuellingPreference?.isEnabled() == true) {
            settings.fuelValues
                .firstOrNull { it.key == tag && it.isValuesValid() }
                ?.getPresetsFor()
                ?.mapIndexed { index, value ->
                    FuelAmountItem.Preset(fuelAmountType, index, value, true)
                }.orEmpty()
        } else {
            // An empty list rather than null, so presetItemsState proceeds with the option
            // presets; null exists only as the initial stateIn value.
            emptyList()
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /**
     * False before presetsFlow first emits, and also when no personalised presets apply.
     */
    val hasPersonalisedPresets = presetsFlow.map { !it.isNullOrEmpty() }

    /**
     * Stays an empty list until presetsFlow emits a non-null value, which loadSelectedAmount waits
     * for. Custom always comes last, and when something is selected, each item's isSelected is set
     * by whether the adapter comparator treats it as the same item as the selection.
     */
    val presetItemsState = combine(
        presetAmountsFlow,
        presetsFlow.filterNotNull(),
        selectedAmountState
    ) { presetsFromFuelOptions, personalisedPresets, selected ->
        val finalPresets = if (personalisedPresets.isNullOrEmpty()) {
            presetsFromFuelOptions
        } else {
            personalisedPresets
        }
        val items = finalPresets + FuelAmountItem.Custom(fuelAmountType)

        selected?.let { current ->
            items.map { it.withSelected(FuelAmountAdapter.COMPARATOR.areItemsTheSame(it, current)) }
        } ?: items
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), initialValue = emptyList())

    /**
     * Returns the saved amount for the current unit as an Int only when it is whole: "40" or
     * "40.00" give 40, and "40.5" gives null.
     */
    private fun getSavedAmount(): Int? =
        with(getLastSavedAmount()) {
            if (isNotEmpty()) BigDecimal(this)
                .takeIf { it.isWholeNumber() }
                ?.toInt()
            else null
        }

    /**
     * Rereads the stored limit first, so the FullTank item that loadFullTankAmount selects carries
     * the fresh value.
     */
    fun refreshAmounts() {
        fullTankAmountState.value = vehicleRepo.getFullTankLimit(fuelAmountType)
        loadFullTankAmount()
    }

    /**
     * Waits for the first non-empty preset list and clears the selected flags on its presets, so
     * the equality check below ignores isSelected.
     */
    fun loadSelectedAmount() {
        viewModelScope.launch {
            // wait until the list holds the presets plus the custom item
            val presetItems = presetItemsState.first {
                // Waits for the first non-empty list, which always holds the presets plus the
                // custom entry, whatever the number of presets.
                it.isNotEmpty()
            }.filterIsInstance<FuelAmountItem.Preset>().map { it.copy(isSelected = false) }

            // With nothing selected, the saved amount picks the matching preset, or FullTank when
            // it is 0. A selected preset missing from the list is remapped by its amount, then by
            // the saved amount: with 40 selected and personalised presets 30/50/70 and a saved 50,
            // the 50 preset is chosen. Any other selection is kept.
            selectedAmountState.value?.let { selected ->
                if (selected is FuelAmountItem.Preset && selected.withSelected(false) !in presetItems) {
                    val resolved = resolveAmountItem(presetItems, selected.amount)
                    selectedAmountState.value = resolved
                        ?: resolveAmountItem(presetItems, getSavedAmount())
                }
            } ?: run {
                selectedAmountState.value = resolveAmountItem(presetItems, getSavedAmount())
            }
        }
    }

    /**
     * Always selects a FullTank item, carrying the limit only when a cap is allowed. first()
     * suspends until every combined source has emitted.
     */
    fun loadFullTankAmount() {
        viewModelScope.launch {
            (fullTankLimitFlow.first()
                ?.let { FuelAmountItem.FullTank(fuelAmountType, it) }
                ?: FuelAmountItem.FullTank(fuelAmountType))
                .also { selectAmount(it) }
        }
    }

    /**
     * Goes through selectAmount so the new selection also reaches uiState and the preset list.
     */
    fun selectAmount(selectedAmount: FuelAmountItem) {
        selectedAmountState.value = when (selectedAmount) {
            is FuelAmountItem.Custom -> {
                // A whole custom amount equal to a preset becomes that preset: 40.00 with presets
                // 20/40/60 selects the 40 preset, while 40.5 stays custom. Before the preset list
                // fills, nothing matches.
                if (selectedAmount.amount.isWholeNumber()) {
                    presetItemsState.value
                        .filterIsInstance<FuelAmountItem.Preset>()
                        .find { it.amount == selectedAmount.amount.toInt() } ?: selectedAmount
                } else {
                    selectedAmount
                }
            }
            else -> selectedAmount
        }
    }

    fun adjustMaxLitres() {
        // Applies only to litres with a known price; it calls resolveFuelPrice twice.
        if (resolveFuelPrice() != null && fuelAmountType == FuelAmountType.LITRES) {
            // maxAmount divided by the price is rounded to two places, then cut down to whole
            // litres: 200 / 2.05 gives 97.56, which becomes 97.
            val maxLitres = userFuelOptionsState.value.maxAmount.divide(resolveFuelPrice(), 2, RoundingMode.HALF_DOWN)
                .setScale(0, RoundingMode.DOWN)
            userFuelOptionsState.value = userFuelOptionsState.value.copy(maxFullTankVolume = maxLitres)
            // maxFullTankVolume is always recorded, but the limit is lowered, stored and
            // reselected only when it exceeds the new maximum.
            if (fullTankAmountState.value > maxLitres) {
                saveLastAmount(maxLitres)
                fullTankAmountState.value = maxLitres
                loadFullTankAmount()
            }
        }
    }

    /**
     * The next loadSelectedAmount call then falls back to the saved amount.
     */
    fun clearSelection() {
        selectedAmountState.value = null
    }

    /**
     * Uses the chosen fuel type's price when there is one.
     */
    private fun resolveFuelPrice(): BigDecimal? = fuelRepo.fuelAmount.fuelType?.currentPrice
        // calculate fuel price if not selected - use the one with highest price
        ?: runBlocking {
            fuelRepo.fuelTypesFlow.first().maxByOrNull { it.currentPrice }?.currentPrice
        }

    /**
     * For example, 40.00 strips to 4E+1 with scale -1 and counts as whole, while 40.5 keeps scale
     * 1 and does not.
     */
    private fun BigDecimal.isWholeNumber(): Boolean = stripTrailingZeros().scale() <= 0

    private fun getLastSavedAmount(): String = preferenceManager.getString(fuelAmountType.getLastAmountKey())

    /**
     * Despite its name, it stores the value as the full-tank limit for the current unit through
     * vehicleRepo.
     */
    private fun saveLastAmount(fuelAmount: BigDecimal) =
        vehicleRepo.saveFullTankLimitLocally(fuelAmount, fuelAmountType)

    /**
     * This helper and the three unit switches below pick the ringgit or litres counterpart of a
     * field or key.
     */
    private fun UserFuelOptions.getFullTankValue() = when (fuelAmountType) {
        FuelAmountType.RINGGIT -> fullTankAmount
        FuelAmountType.LITRES -> fullTankVolume
    }

    private fun FuelAmountType.getLastAmountKey() = when (this) {
        FuelAmountType.RINGGIT -> "KEY_LAST_FUEL_AMOUNT"
        FuelAmountType.LITRES -> "KEY_LAST_FUEL_LITRES"
    }

    private fun UserFuelOptions.getPresetValues() = when (fuelAmountType) {
        FuelAmountType.RINGGIT -> presetAmounts
        FuelAmountType.LITRES -> presetVolumes
    }

    private fun FuelValue.getPresetsFor() = when (fuelAmountType) {
        FuelAmountType.RINGGIT -> amounts
        FuelAmountType.LITRES -> volumes
    }

    /**
     * Unlike fullTankEnabledFlow, no flag is checked here; it only decides between Hidden and
     * showing a limit or an error.
     */
    private fun WalletType?.supported(): Boolean =
        when {
            this == null -> false
            WalletType.isCard(this) -> true
            WalletType.isWallet(this) -> true
            WalletType.isCardlessSmartpay(this) -> true
            WalletType.isSetelShare(this) -> true
            WalletType.isGiftCard(this) -> true
            WalletType.isSubWallet(this) -> true
            else -> false
        }

    /**
     * Zero means full tank and yields a FullTank item, with the limit when a cap is allowed. Any
     * other amount, null included, yields the preset with that amount, or null.
     */
    private suspend fun resolveAmountItem(presetItems: List<FuelAmountItem.Preset>, amount: Int?): FuelAmountItem? =
        if (amount != 0) {
            presetItems.find { it.amount == amount }
        } else {
            fullTankLimitFlow.first()
                ?.let { limit -> FuelAmountItem.FullTank(fuelAmountType, limit) }
                ?: FuelAmountItem.FullTank(fuelAmountType)
        }

    /**
     * Starts empty and is replaced as a whole on each load.
     */
    private val _fuelAmountOptions = MutableStateFlow(arrayListOf<CustomFuelAmountProfile>())
    val fuelAmountOptions: StateFlow<ArrayList<CustomFuelAmountProfile>> = _fuelAmountOptions.asStateFlow()

    // Reloads the saved amounts each time the signed-in account changes.
    fun loadFuelAmountOptions(amountType: FuelAmountType) {
        // Each call starts another collector in viewModelScope. filterNotNull skips null badges,
        // and distinctUntilChanged reloads only when accountId changes.
        accountRepo.badgeFlow
            .filterNotNull()
            .map { it.accountId }
            .distinctUntilChanged()
            .onEach {
                _fuelAmountOptions.value = fuelRepo.getFuelAmountOptions(
                    userId = it,
                    amountType = amountType
                )
            }
            .launchIn(viewModelScope)
    }
}
