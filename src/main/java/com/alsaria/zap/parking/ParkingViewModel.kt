/*
 * Backs a parking screen with feature-flag values and the user's restriction state. On creation it
 * checks the current user's limitations and publishes true to restrictedFlow if the user is
 * blocked from charge or top-up. The getters read flag values again on every access. The sync and
 * save methods record the current account id in lists kept in shared preferences.
 */
package com.alsaria.zap.parking

import androidx.lifecycle.viewModelScope
import app.featureflags.FeatureFlag
import app.model.parking.ParkingOffStreetSetting
import base.BaseViewModel
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.parking.onstreet.ParkingOnStreetSetting
import com.alsaria.zap.parking.onstreet.setuppage.MonthlyPassEntryPoint
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.toArrayList
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import prefs.AppSharedPreference
import repository.CustomerLimitationRepository
import javax.inject.Inject

@HiltViewModel
class ParkingViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val blacklistRepo: CustomerLimitationRepository,
    private val appSharedPreference: AppSharedPreference,
    private val featureManager: FeatureManager
) : BaseViewModel() {

    /**
     * Null until a check succeeds; a failed check keeps the previous value.
     */
    private val _restrictedFlag = MutableStateFlow<Boolean?>(null)
    val restrictedFlow: StateFlow<Boolean?> = _restrictedFlag.asStateFlow()

    /**
     * Emits once both flags have emitted, then on each change of either.
     */
    val combinedFlow: Flow<Pair<ParkingOffStreetSetting?, ParkingOnStreetSetting?>> = combine(
        featureManager.observeValue(FeatureFlag.ParkingHomeOffStreetCard, null, ParkingOffStreetSetting::class.java),
        featureManager.observeValue(FeatureFlag.ParkingHomeOnStreetCard, null, ParkingOnStreetSetting::class.java)
    ) { offStreet, onStreet -> offStreet to onStreet }

    /**
     * This is not cached, so it always reflects the flag's current value.
     */
    val infoText: MultilingualText?
        get() = featureManager.getValue(
            FeatureFlag.PaymentFraudProfileRestrictionDescriptionFlag, null, MultilingualText::class.java
        )

    val setupPage: MonthlyPassEntryPoint?
        get() = featureManager.getValue(FeatureFlag.MonthlyPassEntryPointsFlag, null, MonthlyPassEntryPoint::class.java)

    val seasonCard: ParkingSeasonCard?
        get() = featureManager.getValue(FeatureFlag.ParkingHomeSeasonCard, null, ParkingSeasonCard::class.java)

    val helpText: MultilingualText?
        get() = featureManager.getValue(
            FeatureFlag.StreetFraudProfileRestrictionDescriptionFlag, null, MultilingualText::class.java
        )

    init {
        checkRestriction()
    }

    /**
     * This is public so the check can be repeated. Loading is cleared after either handler runs.
     */
    fun checkRestriction() {
        viewModelScope.launch {
            setLoading(true)
            blacklistRepo.readCurrentUserRestriction().onValue {
                // Being blocked from only one action is enough, so top-up blocked with charge
                // allowed still gives true.
                _restrictedFlag.value = it.isUserBlockedFromCharge() || it.isUserBlockedFromTopup()
            }.onFailure {
                handleError(it)
            }
            setLoading(false)
        }
    }

    /**
     * Each account id is stored at most once, and the list is written back even when unchanged.
     */
    fun syncSavedPlates() {
        viewModelScope.launch {
            val savedPlates = appSharedPreference.getParkingOffStreetClicked().toArrayList()
            val account = accountRepo.observeAccountState()
            if (savedPlates.contains(account.accountId).not()) {
                savedPlates.add(accountRepo.observeAccountState().accountId)
            }
            appSharedPreference.setParkingOffStreetClicked(savedPlates)
        }
    }

    fun syncSavedVehicles() {
        viewModelScope.launch {
            val vehicles = appSharedPreference.getParkingOnStreetClicked().toArrayList()
            val account = accountRepo.observeAccountState()
            if (vehicles.contains(account.accountId).not()) {
                vehicles.add(accountRepo.observeAccountState().accountId)
            }
            appSharedPreference.setParkingOnStreetClicked(vehicles)
        }
    }

    /**
     * Runs at once, without a coroutine, and does nothing when badgeState has no value or no
     * accountId.
     */
    fun saveRecentPlate() {
        accountRepo.badgeState.value?.accountId?.let {
            val list = appSharedPreference.getPayParkingClicked().toArrayList()
            if (list.contains(it).not()) {
                list.add(it)
            }
            appSharedPreference.setPayParkingClicked(list)
        }
    }
}
