/*
 * Loads service types once, when the view model is created, and publishes Loading, Success, Error
 * or an Unavailable state through state. A successful load is checked against the maintenance flag
 * first and then against the opening-hours flag. A failure emits Error and is then passed to
 * handleError.
 */
package com.alsaria.zap.autoassistance

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import app.featureflags.FeatureFlag
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.remote.api.AutoAssistanceRepository

class AutoAssistanceViewModel @Inject constructor(
    autoAssistanceRepo: AutoAssistanceRepository,
    private val featureManager: FeatureManager,
) : BaseViewModel() {

    private val repository = autoAssistanceRepo

    /**
     * Starts as Loading until the load finishes; collectors always get the latest value.
     */
    private val mutableState = MutableStateFlow<AutoAssistanceState>(AutoAssistanceState.Loading)
    val state: StateFlow<AutoAssistanceState> = mutableState.asStateFlow()

    init {
        viewModelScope.launch() {
            viewModelScope.launch {
                // Suspends until the repository returns either the items or a failure.
                val result = repository.getServiceTypes()
                when (result) {
                    is Either.Value -> {
                        val serviceItems = result.value
                        // Maintenance takes precedence over opening hours; when it is on, the
                        // hours flag is never read.
                        if (featureManager.isEnabled(FeatureFlag.AutoAssistanceServiceMaintenanceMode)) {
                            mutableState.emit(AutoAssistanceState.Unavailable.UnderMaintenance(autoAssistanceServiceTypes = serviceItems))
                        } else {
                            // Without opening-hours settings the service counts as open.
                            var outOfOperatingHour: AutoAssistanceState? = null
                            // A null fallback lets a missing flag value skip the hours check
                            // below.
                            val openingHoursSettings = featureManager.getValue(
                                featureFlag = FeatureFlag.APP_AUTO_ASSISTANCE_SERVICE_OPENING_HOURS,
                                fallback = null,
                                clazz = AutoAssistanceOpeningHoursSettings::class.java,
                            )
                            if (openingHoursSettings != null) {
                                // Both times use the H:m pattern, for example 8:00 and 20:30.
                                val openingHour = LocalTimeHelper.parseTime(
                                    time = openingHoursSettings.openingTime,
                                    formatter = OperatingHourFormats.formatter,
                                )
                                val closingHour = LocalTimeHelper.parseTime(
                                    time = openingHoursSettings.closingTime,
                                    formatter = OperatingHourFormats.formatter,
                                )
                                val currentTime = LocalTimeHelper.getCurrentTime()
                                // Exactly the opening or closing time counts as open; with 8:00 to
                                // 20:00, both 7:59 and 20:00:01 fall outside.
                                if (currentTime < openingHour || currentTime > closingHour) {
                                    outOfOperatingHour = AutoAssistanceState.Unavailable.OutOfOperatingHour(
                                        openingLocalTime = openingHour,
                                        closingLocalTime = closingHour,
                                        autoAssistanceServiceTypes = serviceItems,
                                    )
                                }
                            }
                            // Uses the out-of-hours state if one was built, otherwise Success with
                            // the same items.
                            mutableState.emit(outOfOperatingHour ?: AutoAssistanceState.Success(serviceItems))
                        }
                    }

                    is Either.Failure -> {
                        result.error
                        mutableState.emit(AutoAssistanceState.Error(AutoAssistanceFailure.ApiFailure))
                    }
                }
                // Runs after Error has been emitted, so observers see Error before any shared
                // error handling.
                if (result is Either.Failure) {
                    handleError(result.error)
                }
            }
        }
    }
}
