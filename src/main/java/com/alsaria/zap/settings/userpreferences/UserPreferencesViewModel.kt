/*
 * Backs a user preferences screen. It exposes remote preference and account-flag streams,
 * feature-flag checks, and the user's fuel options along with a derived full-tank amount.
 * Construction starts three independent loads for preferences, account and vehicles, and each one
 * routes failures to handleError. Preference toggles go through updatePreference, which records an
 * analytics event only after the remote update succeeds. Fuel options live in a private backing
 * field: loadFuelOptions replaces it, refines it once fuel prices arrive, and publishes the result
 * through fullTankAmount.
 */
package com.alsaria.zap.settings.userpreferences

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.analytics.events.AnalyticsEvents
import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.experience.PreferenceKey
import com.alsaria.zap.model.launchdarkly.OneTapFuelVariableConfig
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.network.services.ExperienceRemoteRepository
import com.alsaria.zap.repo.VehicleRepo
import data.FuelRepository
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import my.setel.client.model.orders.UserFuelOptions
import base.BaseViewModel
import app.featureflags.FeatureFlag
import com.alsaria.zap.analytics.AnalyticManager

class UserPreferencesViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val experienceRepository: ExperienceRemoteRepository,
    private val fuelRepository: FuelRepository,
    private val vehicleRepository: VehicleRepo,
    private val analyticManager: AnalyticManager,
    private val featureManager: FeatureManager,
) : BaseViewModel() {
    /**
     * Null emissions are dropped, and a value equal to the previous one is not emitted again, so
     * collectors see only real changes.
     */
    val preferencesFlow = experienceRepository
        .observePreferences()
        .filterNotNull()
        .distinctUntilChanged()

    /**
     * Emits false both when there is no account and when its preference flags are absent.
     */
    val accountFlagFlow = accountRepository
        .observeAccount()
        .map { it?.preferenceFlags()?.enabled() ?: false }

    /**
     * Evaluated once at construction, so a later flag change shows up only in a new instance.
     */
    val isFuelingFeatureEnabled = isPersonalisedFuelingEnabled() || isPersonalisedContentEnabled()
    val isTopUpFeatureEnabled = isTopUpFeatureEnabledFlag()

    /**
     * Only the three personalisation keys produce an event; any other key is ignored.
     */
    private fun trackPreferenceChange(key: PreferenceKey, enabled: Boolean) {
        when (key) {
            PreferenceKey.PERSONALISED_FUELING -> {
                analyticManager.trackEventModel(AnalyticsEvents.PersonalisedFueling(enabled = enabled))
            }

            PreferenceKey.PERSONALISED_TOPUP -> {
                analyticManager.trackEventModel(AnalyticsEvents.PersonalisedTopUp(enabled = enabled))
            }
            PreferenceKey.PERSONALISED_CONTENT_FEED_ONBOARDING -> {
                analyticManager.trackEventModel(AnalyticsEvents.PersonalisedContent(enabled = enabled))
            }

            else -> {

            }
        }
    }

    private fun loadAccount() {
        viewModelScope.launch {
            setLoading(true)
            accountRepository
                .refreshAccount()
                .handleFailure { handleError(it) }
            setLoading(false)
        }
    }

    private fun loadPreferences() {
        viewModelScope.launch {
            setLoading(true)
            experienceRepository
                .getPreferences()
                .handleFailure { handleError(it) }
            setLoading(false)
        }
    }

    /**
     * Tracking sits in handleSuccess, so a failed update records no analytics event.
     */
    fun updatePreference(key: PreferenceKey, enabled: Boolean) {
        viewModelScope.launch {
            setLoading(true)
            experienceRepository
                .updatePreference(key, enabled)
                .handleSuccess { trackPreferenceChange(key, enabled) }
                .handleFailure { handleError(it) }
            setLoading(false)
        }
    }

    private var _fuelOptions: UserFuelOptions = UserFuelOptions()
    /**
     * Assigning here changes only the stored options; fullTankAmount is not recalculated.
     */
    var fuelOptions: UserFuelOptions
        get() = _fuelOptions
        set(value) {
            _fuelOptions = value
        }

    fun loadFuelOptions() {
        viewModelScope.launch {
            setLoading(true)
            fuelRepository
                .getUserFuelOptions()
                .handleSuccess {
                    _fuelOptions = it
                    // Waits without blocking until the fuel types flow emits once, so the highest
                    // price is known before fullTankAmount is derived.
                    viewModelScope.launch {
                        val fuelPrice = run {
                            val fuelTypes = fuelRepository
                                .observeFuelTypes()
                                .first()
                            // Picks the most expensive fuel type. An empty list gives null, which
                            // leaves the fetched fullTankAmount untouched.
                            fuelTypes.maxByOrNull { it.price() }
                                ?.price()
                        }
                        // Full tank volume is the maximum amount divided by the highest fuel price
                        fuelPrice?.let { price ->
                            val fullTank = _fuelOptions.maxAmount
                                .divide(price, 2, RoundingMode.HALF_DOWN)
                            _fuelOptions = _fuelOptions.copy(
                                fullTankAmount = fullTank.setScale(0, RoundingMode.DOWN),
                            )
                        }
                        // Published even when no price was found, so observers still get the
                        // amount returned with the options.
                        _fullTankAmount.value = _fuelOptions.fullTankAmount
                    }
                }
                .handleFailure { handleError(it) }
            // Runs as soon as the options call finishes, without waiting for the nested price
            // lookup launched above.
            setLoading(false)
        }
    }

    fun isPersonalisedFuelingEnabled() = featureManager.isFeatureEnabled(
        FeatureFlag.PersonalisedFueling.key,
    )

    fun isPersonalisedContentEnabled() = featureManager.isFeatureEnabled(
        FeatureFlag.PersonalisedContent.key,
    )

    fun isTopUpFeatureEnabledFlag() = featureManager.isFeatureEnabled(
        FeatureFlag.TopUp.key,
    )

    /**
     * Starts from the vehicle repository's ringgit full-tank amount until loadFuelOptions
     * publishes its own value.
     */
    private val _fullTankAmount =
        MutableStateFlow(vehicleRepository.fullTankAmount(FuelAmountType.RINGGIT))
    val fullTankAmount = _fullTankAmount.asStateFlow()

    /**
     * The three loads run concurrently, and each sets and clears the shared loading state on its
     * own.
     */
    init {
        loadPreferences()
        loadAccount()
        viewModelScope.launch {
            setLoading(true)
            vehicleRepository
                .loadVehicles()
                .handleFailure { handleError(it) }
            setLoading(false)
        }
    }

    /**
     * A missing config counts as disabled.
     */
    fun isOneTapFuelEnabled(): Boolean {
        val config = featureManager.getFeatureConfig(
            FeatureFlag.OneTapFuelVariant.key,
            clazz = OneTapFuelVariableConfig::class.java,
        )
        return config?.enabled ?: false
    }
}
