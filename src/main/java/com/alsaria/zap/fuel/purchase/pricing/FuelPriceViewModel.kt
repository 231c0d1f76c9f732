/*
 * Supplies the fuel price screen with its list rows and with one-off share events. The list is
 * rebuilt whenever the fuel types, the highland pricing flag configuration or the current station
 * changes, and it is always a header followed by the price rows. On creation the view model asks
 * the fuel repository to cancel an order. refreshPriceAnnouncement sends either the flag's share
 * message or referral data through uiEvents, and keeps the referral data after a successful fetch.
 */
package com.alsaria.zap.fuel.purchase.pricing

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.GuestModeManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.launchdarkly.HighlandStationFuelPricing
import com.alsaria.zap.model.updateHighlandStationFuelPrices
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.network.services.RafPerformanceRepository
import com.alsaria.zap.repo.StationRepo
import com.alsaria.zap.utils.formatDateKl
import app.featureflags.FeatureFlag
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.remote.api.FuelPurchaseRepository

class FuelPriceViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val rafPerformanceRepo: RafPerformanceRepository,
    private val fuelRepo: FuelPurchaseRepository,
    private val featureManager: FeatureManager,
    stationRepo: StationRepo,
    private val guestModeManager: GuestModeManager,
) : BaseViewModel() {
    /**
     * combine emits nothing until all three sources have produced a value. Null configurations and
     * null stations are filtered out, so with no current station no list is emitted at all.
     */
    val fuelPriceItems: Flow<List<FuelPriceItem>> =
        combine(
            fuelRepo.fuelTypesFlow,
            featureManager.observeValue(
                FeatureFlag.APP_RETAIL_STATION_ENABLE_HIGHLAND_STATION_PRICING,
                HighlandStationFuelPricing(),
                HighlandStationFuelPricing::class.java,
            ).filterNotNull().distinctUntilChanged(),
            stationRepo.currentStationFlow.filterNotNull().distinctUntilChanged(),
        ) { fuelTypes, conf, station ->
            val isHighlandStation = conf.isHighlandStation(station.id)
            // Prices are adjusted for highland stations before mapping. The sort is stable and
            // compares b to a, so preferred rows (true) come first and the remaining rows keep the
            // repository's order.
            val fuelPrices = fuelTypes
                .updateHighlandStationFuelPrices(isHighlandStation)
                .map {
                    it.toFuelPriceItem()
                }
                .sortedWith { a, b -> b.isPreferred.compareTo(a.isPreferred) }

            val announcement =
                if (isHighlandStation) {
                    FuelPriceItem.SpecificFuelPriceAnnouncement(stationName = station.name)
                } else {
                    null
                }
            // Only the first fuel type supplies the date range. With an empty list, formatDateKl
            // is given null for both dates.
            val current = fuelTypes.firstOrNull()
            listOf(
                FuelPriceItem.Header(
                    dateRange = "${current?.startDate.formatDateKl(
                    locale = Locale.UK
                    )} - ${current?.endDate.formatDateKl(locale = Locale.UK)}",
                    specificFuelPriceAnnouncement = announcement,
                ),
            ) + fuelPrices
        }

    /**
     * Has no replay and no buffer, so an event emitted while nothing is collecting is dropped
     * rather than queued.
     */
    private val mutableUiEvents = MutableSharedFlow<PricingItem>()
    val uiEvents: SharedFlow<PricingItem> = mutableUiEvents.asSharedFlow()

    /**
     * Starts with both fields null and changes only after a successful fetch. A response with a
     * null code leaves referralCode null, so the next refresh fetches again.
     */
    private var referralData = PricingItem.ReferralData(
        referralCode = null,
        referralLink = null,
    )

    init {
        // Runs once for each view model instance and passes the current guest status.
        viewModelScope.launch {
            fuelRepo.cancelOrder(isGuest = isGuest())
        }
    }

    // Emits the configured share message if set, otherwise the referral data (fetched once for non-guest users)
    fun refreshPriceAnnouncement() {
        viewModelScope.launch {
            // Reads only the flag's current value, and does not keep listening for later changes.
            val flag2Message =
                featureManager.observeString(
                    featureFlag = FeatureFlag.APP_FUELLING_FUEL_PRICE_SHARE_MESSAGE,
                ).first()

            if (flag2Message != null) {
                mutableUiEvents.emit(
                    PricingItem.FeatureFlag(
                        flag2Message,
                    ),
                )
            } else if (referralData.referralCode == null && !isGuest()) {
                // The fetch runs in its own coroutine, with the loading indicator switched on
                // before the request and off after it.
                viewModelScope.launch {
                    setLoading(true)

                    val referralPromptResponse =
                        rafPerformanceRepo.getRafPerformance()

                    // A successful result replaces the cached data, so later refreshes skip the
                    // network call.
                    if (referralPromptResponse is Either.Value) {
                        referralData = PricingItem.ReferralData(
                            referralCode = referralPromptResponse.value.code,
                            referralLink = referralPromptResponse.value.shareCode.link,
                        )
                    }

                    // This is emitted on failure too, carrying the previous data, and the emit
                    // happens before the error is handled.
                    mutableUiEvents.emit(referralData)

                    if (referralPromptResponse is Either.Failure) {
                        handleError(referralPromptResponse.error)
                    }

                    setLoading(false)
                }
            } else {
                // Guests, and users who already have a cached code, receive the stored referral
                // data without a fetch.
                mutableUiEvents.emit(referralData)
            }
        }
    }

    private fun isGuest(): Boolean = guestModeManager.isGuestUser()
}
