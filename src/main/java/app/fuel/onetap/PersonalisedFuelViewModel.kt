/*
 * Backs a personalised fuelling and top-up preferences screen. On creation it starts three
 * separate coroutines that load the saved preferences, the one-tap fuel account settings and the
 * vehicle list; each one sets the shared loading state and passes any failure to handleError. The
 * screen observes preferencesFlow and eligibilityFlow for live state, while the feature flags are
 * read once at construction into plain booleans. The screen must call loadFuelOptions itself; it
 * replaces userFuelOptions and pushes a new value into fullTankAmount. savePreference stores one
 * preference and logs an analytics event only after the store succeeds.
 */
package app.fuel.onetap

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.ExperienceEvent
import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.experience.PreferenceKey
import com.alsaria.zap.model.launchdarkly.OneTapFuelVariableConfig
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.VehicleRepo
import app.featureflags.FeatureFlag
import app.remote.api.FuelPurchaseRepository
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

import kotlinx.coroutines.launch
import app.model.UserPreferences
import my.setel.client.model.orders.UserFuelOptions
import repository.UserPreferencesRepository
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject

class PersonalisedFuelViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val experienceRepo: UserPreferencesRepository,
    private val fuelRepo: FuelPurchaseRepository,
    private val vehicleRepo: VehicleRepo,
    private val analyticManager: AnalyticManager,
    private val featureManager: FeatureManager,
) : BaseViewModel() {

    /**
     * Null emissions are dropped, and an emission equal to the one before it is suppressed, so
     * collectors only react to real changes.
     */
    val preferencesFlow: Flow<UserPreferences> = experienceRepo.observeNbaStatus().filterNotNull().distinctUntilChanged()

    /**
     * Emits false when the account, its one-tap settings or the enabled field is null.
     */
    val eligibilityFlow = accountRepo.badgeFlow.map { account ->
        account?.oneTapFuelSettings?.enabled ?: false
    }

    /**
     * Evaluated once when the view model is built, so a later change to either flag is not seen
     * here; it is true when either the fuel flag or the content-feed flag is on.
     */
    val personalisedFuelingEnabled: Boolean = checkFuelingFeature() || checkContentFeedFeature()

    val topUpEnabled: Boolean = checkTopUpFeature()

    /**
     * Replaced as a whole by loadFuelOptions; after a successful load, its maxAmount holds the
     * rounded quotient computed there rather than the value the repository returned.
     */
    var userFuelOptions = UserFuelOptions()

    /**
     * Starts from the vehicle repository's full-tank limit in ringgit and keeps that value until
     * loadFuelOptions succeeds.
     */
    private val _fullTankAmount: MutableStateFlow<BigDecimal> =
        MutableStateFlow(vehicleRepo.getFullTankLimit(FuelAmountType.RINGGIT))
    val fullTankAmount: StateFlow<BigDecimal> = _fullTankAmount.asStateFlow()

    init {
        loadPreferences()
        loadAccount()
        viewModelScope.launch {
            setLoading(true)
            val either = vehicleRepo.loadVehicles()
            if (either is Either.Failure) {
                handleError(either.error)
            }
            setLoading(false)
        }
    }

    private fun loadAccount() {
        viewModelScope.launch {
            setLoading(true)
            val either = accountRepo.fetchOneTapFuel()
            if (either is Either.Failure) {
                handleError(either.error)
            }
            setLoading(false)
        }
    }

    private fun loadPreferences() {
        viewModelScope.launch {
            setLoading(true)
            val either = experienceRepo.getPreferences()
            if (either is Either.Failure) {
                handleError(either.error)
            }
            setLoading(false)
        }
    }

    fun loadFuelOptions() {
        viewModelScope.launch {
            setLoading(true)
            val either = fuelRepo.getUserFuelOptions()
            if (either is Either.Value) {
                userFuelOptions = either.value
                // Highest current price across the available fuel types.
                val highestCurrentPrice = fuelRepo.fuelTypesFlow.first().maxByOrNull {
                    it.currentPrice
                }?.currentPrice

                highestCurrentPrice?.let {
                    // The division keeps two decimals (HALF_DOWN), and the result is then
                    // truncated to a whole number. For example, 100 divided by 2.05 gives 48.78,
                    // which becomes 48.
                    val maxAmount = userFuelOptions.maxAmount.divide(it, 2, RoundingMode.HALF_DOWN)
                        .setScale(0, RoundingMode.DOWN)
                    userFuelOptions = userFuelOptions.copy(maxAmount = maxAmount)
                }
                // Runs even when no price was found, so every successful fetch updates the
                // observed full-tank amount.
                _fullTankAmount.value = userFuelOptions.fullTankAmount
            }

            if (either is Either.Failure) {
                handleError(either.error)
            }
            setLoading(false)
        }
    }

    fun savePreference(key: PreferenceKey, value: Boolean) {
        viewModelScope.launch {
            setLoading(true)
            val either = experienceRepo.setPreference(key = key, value = value)
            // Analytics are sent only after the repository confirms the write, so a failed save is
            // never tracked as a toggle.
            if (either is Either.Value) {
                trackPreferenceChange(key = key, value = value)
            }
            if (either is Either.Failure) {
                handleError(either.error)
            }
            setLoading(false)
        }
    }

    private fun trackPreferenceChange(key: PreferenceKey, value: Boolean) {
        // Each preference key maps to its own analytics event, which carries the new boolean
        // value.
        when (key) {
            PreferenceKey.PERSONALISED_FUELING -> {
                analyticManager.trackEventModel(ExperienceEvent.PersonalisedFuelPreferencesToggle(value))
            }
            PreferenceKey.PERSONALISED_TOPUP -> {
                analyticManager.trackEventModel(ExperienceEvent.PersonalisedTopupPreferencesToggle(value))
            }
            PreferenceKey.PERSONALISED_CONTENT_FEED_ONBOARDING -> {
                analyticManager.trackEventModel(ExperienceEvent.PersonalisedContentFeedOnboardingToggle(value))
            }
        }
    }

    /**
     * Reads the repository property on each call rather than caching it.
     */
    fun isFuelEnabled(): Boolean {
        return fuelRepo.isFuelTypeRequired
    }

    fun checkTopUpFeature(): Boolean {
        return featureManager.getBoolean(FeatureFlag.MorePreferencesTopup)
    }

    fun checkFuelingFeature(): Boolean {
        return featureManager.getBoolean(FeatureFlag.MorePreferencesFuel)
    }

    fun checkContentFeedFeature(): Boolean {
        return featureManager.getBoolean(FeatureFlag.MorePreferencesContentFeedOnboarding)
    }

    /**
     * Reads the flag as a structured config object; returns false when the config is absent or its
     * enabled field is null.
     */
    fun isOneTapFuelEnabled(): Boolean {
        return featureManager.getValue(
            featureFlag = FeatureFlag.APP_RETAIL_FUEL_ORDER_ONE_TAP_REFUEL_ENABLED,
            clazz = OneTapFuelVariableConfig::class.java
        )?.enabled ?: false
    }
}
