/*
 * Drives a screen where the user picks a full-tank limit in ringgit or litres with a seek bar
 * whose step size grows across three bands. The amount type and fuel options come from the
 * saved-state handle, and the per-type limits start from the vehicle repository. On creation the
 * view model fetches one-tap fuel settings in the background and publishes the slider range as
 * FuelLimitState. The UI then converts between slider positions and limits with toSeekBarProgress
 * and progressToLimit. submitFullTankLimit reports the change to analytics, may sync the one-tap
 * fuel setting, saves the limit and emits Completed.
 */
package com.alsaria.zap.fuel.fulltanklimit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.FuelEvent
import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import com.alsaria.zap.fuel.purchase.select.toEventValue
import com.alsaria.zap.fuel.purchase.select.toFuelAmountType
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.VehicleRepo
import com.alsaria.zap.utils.savedStateOptionalValue
import com.alsaria.zap.utils.savedStateValue
import base.BaseViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.setel.client.model.accounts.OneTapFuelDto
import my.setel.client.model.orders.UserFuelOptions

class FullTankLimitViewModel @Inject constructor(
    private val vehicleRepo: VehicleRepo,
    private val accountRepo: AccountRepository,
    private val analyticManager: AnalyticManager,
    handle: SavedStateHandle
) : BaseViewModel() {

    /**
     * fuelAmountType is a var so that selectFuelAmountType can write the chosen type back into the
     * handle. currentOneTapLimit is nullable, and its presence switches fullTankLimit and the
     * loading behaviour of submitFullTankLimit.
     */
    private var fuelAmountType: FuelAmountType by handle.savedStateValue()
    private val userFuelOptions: UserFuelOptions by handle.savedStateValue()
    private val currentOneTapLimit: BigDecimal? by handle.savedStateOptionalValue()

    /**
     * Band edges for the slider: ringgit moves in steps of 10 up to 200, 50 up to 500 and 100
     * beyond; litres moves in steps of 4 up to 160, 20 up to 260 and 100 beyond.
     */
    private val ringgitBase = BigDecimal(200)
    private val ringgitMid = BigDecimal(500)
    private val litresBase = BigDecimal(160)
    private val litresMid = BigDecimal(260)

    private val ringgitStep = BigDecimal(10)
    private val ringgitMidStep = BigDecimal(50)
    private val ringgitHighStep = BigDecimal(100)
    private val litresStep = BigDecimal(4)
    private val litresMidStep = BigDecimal(20)
    private val litresHighStep = BigDecimal(100)

    /**
     * Slider positions used up by the lower bands: 200/10 = 20 and 300/50 = 6 for ringgit, 160/4 =
     * 40 and 100/20 = 5 for litres. Each position past a band's count falls into the next band.
     */
    private val ringgitBaseSteps = ringgitBase.divide(ringgitStep, RoundingMode.HALF_EVEN).toInt()
    private val ringgitMidSteps = (ringgitMid - ringgitBase).divide(ringgitMidStep, RoundingMode.HALF_EVEN).toInt()
    private val litresBaseSteps = litresBase.divide(litresStep, RoundingMode.HALF_EVEN).toInt()
    private val litresMidSteps = (litresMid - litresBase).divide(litresMidStep, RoundingMode.HALF_EVEN).toInt()

    internal val state: StateFlow<FuelLimitState?> get() = mutableState.asStateFlow()
    private val mutableState = MutableStateFlow<FuelLimitState?>(null)

    internal val fuelAmountTypeState: StateFlow<FuelAmountType> get() = mutableFuelAmountType.asStateFlow()
    /**
     * Seeded from the saved type, so a recreated screen shows the last selection.
     */
    private val mutableFuelAmountType = MutableStateFlow(fuelAmountType)

    /**
     * A present one-tap limit takes precedence; otherwise the in-memory limit for the current
     * amount type is returned, so switching type switches which stored value is read.
     */
    val fullTankLimit: BigDecimal
        get() = if (hasOneTapLimit && currentOneTapLimit != null) {
            currentOneTapLimit!!
        } else {
            when (fuelAmountType) {
                FuelAmountType.RINGGIT -> ringgitFullTankLimit
                FuelAmountType.LITRES -> litresFullTankLimit
            }
        }
    val hasOneTapLimit
        get() = currentOneTapLimit != null
    /**
     * Loaded once at construction and then changed only by setFullTankLimit; these vars are not
     * written back to the handle.
     */
    private var ringgitFullTankLimit = vehicleRepo.getFullTankLimit(FuelAmountType.RINGGIT)
    private var litresFullTankLimit = vehicleRepo.getFullTankLimit(FuelAmountType.LITRES)

    internal val loading: StateFlow<Boolean> get() = mutableLoading.asStateFlow()
    private val mutableLoading = MutableStateFlow(false)

    /**
     * This is read from the current badge state on each access, so later badge updates are seen.
     */
    val oneTapFuel
        get() = accountRepo.badgeState.value?.oneTapFuelSettings

    init {
        loadUserFuelOptions()
        updateUiState()
    }

    /**
     * Runs in viewModelScope with loading shown for the duration. The fetched value is not read
     * here; only a failure is passed to handleError.
     */
    private fun loadUserFuelOptions() {
        viewModelScope.launch {
            setLoading(true)
            val response = accountRepo.fetchOneTapFuel()
            if (response is Either.Failure) {
                handleError(response.error)
            }
            setLoading(false)
        }
    }

    /**
     * Runs synchronously from init and after each type change. It rebuilds the Initialized state
     * for the current type, taking the bounds from userFuelOptions.
     */
    fun updateUiState() {
        val lowerLimit = when (fuelAmountType) {
            FuelAmountType.RINGGIT -> userFuelOptions.minFullTankAmount
            FuelAmountType.LITRES -> userFuelOptions.minFullTankVolume
        }
        val upperLimit = when (fuelAmountType) {
            FuelAmountType.RINGGIT -> userFuelOptions.maxFullTankAmount
            FuelAmountType.LITRES -> userFuelOptions.maxFullTankVolume
        }
        // Slider length is the number of steps needed to reach the provider maximum, with any
        // partial step rounded up. For example, ringgit 350 gives 20 + 150/50 = 23, ringgit 355
        // gives 24, ringgit 800 gives 20 + 6 + 3 = 29, and litres 180 gives 40 + 1 = 41.
        val maxProgress = when (fuelAmountType) {
            FuelAmountType.RINGGIT -> {
                val providerLimit = userFuelOptions.maxFullTankAmount
                when {
                    providerLimit <= ringgitBase -> {
                        // up to 200
                        providerLimit.divide(ringgitStep, RoundingMode.DOWN).toInt() + if (providerLimit.remainder(ringgitStep) > BigDecimal.ZERO) 1 else 0
                    }
                    providerLimit <= ringgitMid -> {
                        // 200 - 500
                        ringgitBaseSteps + (providerLimit - ringgitBase).divide(ringgitMidStep, RoundingMode.DOWN).toInt() + if ((providerLimit - ringgitBase).remainder(ringgitMidStep) > BigDecimal.ZERO) 1 else 0
                    }
                    else -> {
                        // above 500
                        ringgitBaseSteps + ringgitMidSteps + (providerLimit - ringgitMid).divide(ringgitHighStep, RoundingMode.DOWN).toInt() + if ((providerLimit - ringgitMid).remainder(ringgitHighStep) > BigDecimal.ZERO) 1 else 0
                    }
                }

            }
            FuelAmountType.LITRES -> {
                val providerLimit = userFuelOptions.maxFullTankVolume
                when {
                    providerLimit <= litresBase -> {
                        // up to 160
                        providerLimit.divide(litresStep, RoundingMode.DOWN).toInt() + if (providerLimit.remainder(litresStep) > BigDecimal.ZERO) 1 else 0
                    }
                    providerLimit <= litresMid -> {
                        // 160 - 260
                        litresBaseSteps + (providerLimit - litresBase).divide(litresMidStep, RoundingMode.DOWN).toInt() + if ((providerLimit - litresBase).remainder(litresMidStep) > BigDecimal.ZERO) 1 else 0
                    }
                    else -> {
                        // above 260
                        litresBaseSteps + litresMidSteps + (providerLimit - litresMid).divide(litresHighStep, RoundingMode.DOWN).toInt() + if ((providerLimit - litresMid).remainder(litresHighStep) > BigDecimal.ZERO) 1 else 0
                    }
                }

            }
        }
        mutableState.value = FuelLimitState.Initialized(maxProgress, lowerLimit, upperLimit, fuelAmountType, userFuelOptions)
    }

    /**
     * Order matters: the saved type is updated before updateUiState, which reads it to pick bounds
     * and step sizes.
     */
    fun selectFuelAmountType(fuelAmountType: FuelAmountType) {
        this@FullTankLimitViewModel.fuelAmountType = fuelAmountType
        mutableFuelAmountType.value = fuelAmountType
        updateUiState()
    }

    /**
     * Only the limit for the current type changes, so a value set in ringgit never overwrites the
     * litres limit.
     */
    fun setFullTankLimit(fullTankLimit: BigDecimal) {
        when (fuelAmountType) {
            FuelAmountType.RINGGIT -> ringgitFullTankLimit = fullTankLimit
            FuelAmountType.LITRES -> litresFullTankLimit = fullTankLimit
        }
    }

    /**
     * Uses the same band arithmetic as maxProgress, with a partial step counted as one more
     * position. Ringgit 250 maps to 20 + 1 = 21, and litres 170 maps to 40 + 0 + 1 = 41.
     */
    fun toSeekBarProgress(currentLimit: BigDecimal): Int {
        return when (fuelAmountType) {
            FuelAmountType.RINGGIT -> when {
                currentLimit <= ringgitBase -> {
                    // up to 200
                    if (currentLimit == ringgitStep && currentLimit == userFuelOptions.minFullTankAmount) {
                        0
                    } else {
                        currentLimit.divide(ringgitStep, RoundingMode.DOWN).toInt() + if (currentLimit.remainder(ringgitStep) > BigDecimal.ZERO && currentLimit > ringgitStep) 1 else 0
                    }
                }
                currentLimit <= ringgitMid -> {
                    // 200 - 500
                    ringgitBaseSteps + (currentLimit - ringgitBase).divide(ringgitMidStep, RoundingMode.DOWN).toInt() + if ((currentLimit - ringgitBase).remainder(ringgitMidStep) > BigDecimal.ZERO) 1 else 0
                }
                else -> {
                    // above 500
                    ringgitBaseSteps + ringgitMidSteps + (currentLimit - ringgitMid).divide(ringgitHighStep, RoundingMode.DOWN).toInt() + if ((currentLimit - ringgitMid).remainder(
                            ringgitHighStep
                        ) > BigDecimal.ZERO
                    ) 1 else 0
                }
            }
            FuelAmountType.LITRES -> when {
                currentLimit <= litresBase -> {
                    // up to 160
                    if (currentLimit == litresStep && currentLimit == userFuelOptions.minFullTankVolume) {
                        0
                    } else {
                        currentLimit.divide(litresStep, RoundingMode.DOWN).toInt() + if (currentLimit.remainder(litresStep) > BigDecimal.ZERO && currentLimit > litresStep) 1 else 0
                    }
                }
                currentLimit <= litresMid -> {
                    // 160 - 260
                    litresBaseSteps + (currentLimit - litresBase).divide(litresMidStep, RoundingMode.DOWN).toInt() + if ((currentLimit - litresBase).remainder(litresMidStep) > BigDecimal.ZERO) 1 else 0
                }
                else -> {
                    // above 260
                    litresBaseSteps + litresMidSteps + (currentLimit - litresMid).divide(litresHighStep, RoundingMode.DOWN).toInt() + if ((currentLimit - litresMid).remainder(
                            litresHighStep
                        ) > BigDecimal.ZERO
                    ) 1 else 0
                }
            }
        }
    }

    /**
     * Reverse mapping from a position to a whole-number limit. Ringgit position 21 gives 200 + 1 ×
     * 50 = 250, position 27 gives 500 + (27 − 26) × 100 = 600, and litres position 41 gives 160 +
     * 20 = 180.
     */
    fun progressToLimit(seekBarProgress: Int) : Int {
        return when (fuelAmountType) {
            FuelAmountType.RINGGIT -> {
                val limit = when {
                    seekBarProgress <= ringgitBaseSteps -> seekBarProgress * ringgitStep.toInt()
                    seekBarProgress <= (ringgitBaseSteps + ringgitMidSteps) -> ringgitBase.toInt() + ((seekBarProgress - ringgitBaseSteps) * ringgitMidStep.toInt())
                    else -> ringgitMid.toInt() + ((seekBarProgress - ringgitBaseSteps - ringgitMidSteps) * ringgitHighStep.toInt())
                }
                // Clamped to the provider range after the BigDecimal bounds are converted with
                // toInt, which drops any fraction. A computed 600 against a maximum of 550 returns
                // 550.
                limit.coerceIn(
                    userFuelOptions.minFullTankAmount.toInt(),
                    userFuelOptions.maxFullTankAmount.toInt()
                )
            }
            FuelAmountType.LITRES -> {
                val limit = when {
                    seekBarProgress <= litresBaseSteps -> seekBarProgress * litresStep.toInt()
                    seekBarProgress <= (litresBaseSteps + litresMidSteps) -> litresBase.toInt() + ((seekBarProgress - litresBaseSteps) * litresMidStep.toInt())
                    else -> litresMid.toInt() + ((seekBarProgress - litresBaseSteps - litresMidSteps) * litresHighStep.toInt())
                }
                limit.coerceIn(
                    userFuelOptions.minFullTankVolume.toInt(),
                    userFuelOptions.maxFullTankVolume.toInt()
                )
            }
        }
    }

    /**
     * Backs the loading flow that the UI observes, in place of the base class behaviour.
     */
    override fun setLoading(visible: Boolean) {
        mutableLoading.value = visible
    }

    /**
     * The state goes to Loading, then the event is tracked, then one-tap fuel may be linked, then
     * the vehicle repository is updated, and Completed is emitted last with the submitted value.
     */
    fun submitFullTankLimit(fullTankLimit: BigDecimal, isSyncOneTapFuel: Boolean, screenSource: String) {
        // Read before the coroutine starts, so the loading indicator is shown and hidden only when
        // a one-tap limit was present at submit time.
        val hideLoadingOnFinish = hasOneTapLimit
        viewModelScope.launch {
            if (hideLoadingOnFinish) {
                setLoading(true)
            }

            mutableState.value = FuelLimitState.Loading

            val account = accountRepo.badgeState.value
            // Eligibility is reported as false when no badge state is available.
            analyticManager.trackEventModel(FuelEvent.FullTankLimitUpdate(fuelAmountType.toEventValue(), fullTankLimit, account?.isEligibleForSubsidyAndEKYCed ?: false, screenSource))

            // The one-tap setting is relinked only when the caller asks for sync, it is a
            // full-tank setting, and its type matches the current amount type. It keeps its other
            // fields and takes the new limit as its value. The result of the link call is not
            // checked before the vehicle limit is saved.
            oneTapFuel?.let {
                if (it.type?.toFuelAmountType() == fuelAmountType && it.isFullTank == true && isSyncOneTapFuel) {
                    accountRepo.linkOneTapFuel(
                        OneTapFuelDto(
                            enabled = it.enabled,
                            type = it.type?.value,
                            value = fullTankLimit,
                            isFullTank = it.isFullTank,
                            fuelType = it.fuelType
                        )
                    )
                }
            }

            // Saved under the current amount type, which matches the type used for the analytics
            // event above.
            vehicleRepo.updateFullTankLimit(fullTankLimit, fuelAmountType)

            mutableState.value = FuelLimitState.Completed(fullTankLimit)

            if (hideLoadingOnFinish) {
                setLoading(false)
            }
        }
    }

}
