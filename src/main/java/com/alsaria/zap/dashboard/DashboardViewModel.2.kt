package com.alsaria.zap.dashboard

import base.BaseViewModel
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.FuelSubsidySettings
import com.alsaria.zap.repo.VehicleRepo
import app.dashboard.home.BannerState
import app.dashboard.home.QuotaState
import app.dashboard.home.QuotaState.QuotaErrorState
import app.dashboard.home.QuotaState.QuotaIdleState
import app.dashboard.home.QuotaState.QuotaLoadingState
import app.dashboard.home.QuotaState.QuotaSuccessState
import app.dashboard.home.StationRow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import my.setel.client.model.parking.streetparking.ParkingUserSession
import repository.OfferEventBus
import repository.SettingsRepository
import java.math.BigDecimal
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class DashboardViewModel(
    private val receiptFlow: MutableSharedFlow<Unit>,
    private val streetParkingRepo: StreetParkingRepository,
    private val vehicleRepo: VehicleRepo,
    private val eventBus: OfferEventBus,
    private val settingsRepo: SettingsRepository,
) : BaseViewModel() {

    private suspend fun refreshCoolingPeriod(
        showLoading: Boolean,
        handleError: Boolean,
    ) {
        // Loading is cleared only after the call returns; if the call throws, it stays set.
        if (showLoading) setLoading(true)

        when (val result = eventBus.getCoolingPeriod()) {
            is Either.Failure -> if (handleError) setError(result.error)
            is Either.Value -> Unit
        }

        if (showLoading) setLoading(false)
    }

    private suspend fun selectVehicle(
        showLoading: Boolean,
        handleError: Boolean,
        vehicleNumber: String,
    ) {
        if (showLoading) setLoading(true)

        val result = vehicleRepo.setPrimaryVehicle(vehicleNumber)
        // A successful update emits the selected vehicle's number, and nothing is emitted when
        // there is no selected vehicle or its number is null. A failure emits on the receipt flow
        // whether or not errors are handled.
        when (result) {
            is Either.Value -> vehicleRepo.getSelectedVehicle()?.vehicleNumber?.let { selectedStationId.emit(it) }
            is Either.Failure -> receiptFlow.emit(Unit)
        }

        if (handleError) {
            when (result) {
                is Either.Failure -> setError(result.error)
                is Either.Value -> Unit
            }
        }

        if (showLoading) setLoading(false)
    }

    private suspend fun checkDunning(
        showLoading: Boolean,
        handleError: Boolean,
    ) {
        if (showLoading) setLoading(true)

        when (val result = settingsRepo.checkUserDunning()) {
            is Either.Value -> {
                // The prompt flag is true only when isDunning is exactly false; a null isDunning
                // counts as neither dunning nor clear.
                promptIfNeeded(result.value.isDunning == false)
                // The two second wait always runs before a dunning result is emitted, and the
                // loading state stays on for that time when shown.
                delay(2.toDuration(DurationUnit.SECONDS))
                if (result.value.isDunning == true) {
                    dunningFlow.emit(result.value)
                }
            }

            is Either.Failure -> {
                if (handleError) setError(result.error)
            }
        }

        if (showLoading) setLoading(false)
    }

    private suspend fun emitParkingSessionPrice(
        parkingUserSession: ParkingUserSession?,
        price: BigDecimal,
        isShowExtendDurationDialog: Boolean,
    ) {
        // If the given session is null, the first cached session is used with the same price; if
        // the cache is also empty, nothing is emitted.
        parkingUserSession
            ?.copy(price = price)
            ?.let { navigationEvents.emit(DashboardAction.ShowOnStreetParkingSuccess(it, isShowExtendDurationDialog)) }
            ?: streetParkingRepo.sessions().value.firstOrNull()
                ?.copy(price = price)
                ?.let { navigationEvents.emit(DashboardAction.ShowOnStreetParkingSuccess(it, isShowExtendDurationDialog)) }
    }

    private fun selectPreferredLocation(
        current: UserLocation,
        candidate: UserLocation,
    ): UserLocation =
        when {
            // A default location is always replaced; otherwise the candidate wins only on a
            // significant change.
            current.isDefaultLocation() -> candidate
            candidate.isSignificantChangeFrom(current) -> candidate
            else -> current
        }

    private fun mapSubsidyState(
        quotaState: QuotaState,
        charging: Boolean,
        config: FuelSubsidySettings,
    ): BannerState {
        return when {
            // When the action bar is disabled in the settings, the banner is hidden whatever the
            // quota or charging state.
            !config.displaySubsidyActionBar -> BannerState.BannerHiddenState
            // This branch is checked before the plain success branch, so an eligible quota while
            // charging shows the outage error instead of the quota.
            charging && quotaState is QuotaSuccessState && quotaState.isEligible -> BannerState.BannerErrorState(internetOutage = true)
            quotaState is QuotaIdleState || quotaState is QuotaLoadingState -> BannerState.BannerLoadingState
            quotaState is QuotaSuccessState -> {
                when {
                    !quotaState.isEligible -> BannerState.BannerNotEligibleState
                    else ->
                        BannerState.BannerSuccessState(
                            quotaAvailable = quotaState.quotaAvailable,
                            unlimitedQuota = config.quotaDisplayMode == FuelSubsidySettings.QuotaDisplayMode.UNLIMITED,
                            actionBarTitle = config.actionBarTitle,
                        )
                }
            }

            quotaState is QuotaErrorState -> BannerState.BannerErrorState(internetOutage = false)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private companion object {
        private class FlowArrayFactory(private val flows: Array<Flow<*>>) : () -> Array<Any?> {
            /**
             * Builds an empty slot array sized to the flow count, one slot per flow.
             */
            override operator fun invoke(): Array<Any?> = arrayOfNulls(flows.size)
        }

        private class DistanceComparator : Comparator<StationRow> {
            override fun compare(
                a: StationRow,
                b: StationRow,
            ): Int = compareValues(a.distance, b.distance)
        }
    }
}
