/*
 * Loads the auto-assistance service types once when the view model is created and publishes one
 * outcome through a state flow that starts at Initial. On success, a feature flag decides whether
 * the services are shown directly or checked against a configured service-hours window. On failure
 * the state becomes a generic error, and the failure is also passed to the base class's error
 * handler.
 */
package com.alsaria.zap.autoassistance

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import dagger.hilt.android.lifecycle.HiltViewModel
import dh.TimeFormatter
import dh.TimeWindow
import app.remote.api.AutoAssistanceRepository
import app.featureflags.FeatureFlag
import java.time.LocalTime
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import base.BaseViewModel

@HiltViewModel
internal class AutoAssistanceHomeViewModel
@Inject
constructor(
    private val autoAssistanceRepo: AutoAssistanceRepository,
    private val featureManager: FeatureManager
) : BaseViewModel() {

    // Only this view model writes the state; observers read the read-only flow exposed below.
    private val mutableState = MutableStateFlow<AnalyticManager>(AnalyticManager.Initial)
    val state = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            viewModelScope.launch {
                val result = autoAssistanceRepo.getServiceTypes()
                when (result) {
                    is Either.Value -> {
                        val services = result.value
                        // When this flag is on, the service-hours check is skipped entirely.
                        if (featureManager.isEnabled(FeatureFlag.AUTO_ASSISTANCE_SERVICE_TYPES.key)) {
                            mutableState.emit(AnalyticManager.Loaded.Services(services))
                        } else {
                            // The value is read as a TimeWindow, with an empty TimeWindow as the
                            // default argument; a null result skips the hours check and falls
                            // through to the no-service state.
                            featureManager
                                .getObject(
                                    FeatureFlag.AUTO_ASSISTANCE_SERVICE_HOURS.key,
                                    TimeWindow(),
                                    TimeWindow::class.java
                                )
                                ?.let { serviceHour ->
                                    val startTime =
                                        LocalTime.parse(
                                            serviceHour.startTime(),
                                            TimeFormatter.formatter()
                                        )
                                    val endTime =
                                        LocalTime.parse(
                                            serviceHour.endTime(),
                                            TimeFormatter.formatter()
                                        )
                                    // Both ends are inclusive: with a window of 08:00 to 20:00, a
                                    // current time of 20:00 counts as inside, while 20:01 emits
                                    // the outside-hours state.
                                    if ((startTime..endTime).contains(LocalTime.now()).not()) {
                                        mutableState.emit(
                                            AnalyticManager.Loaded.OutsideHours(
                                                startTime,
                                                endTime,
                                                services
                                            )
                                        )
                                        // Leaves the coroutine, so the no-service state below is
                                        // not emitted over the outside-hours state.
                                        return@launch
                                    }
                                }
                            mutableState.emit(AnalyticManager.NoService(services))
                        }
                    }
                    is Either.Failure -> mutableState.emit(
                        AnalyticManager.Error(
                            NotificationEvent.GenericError
                        )
                    )
                }

                // Runs after the error state has been emitted, so observers get the new state
                // before the base handler acts.
                if (result is Either.Failure) showError(result.error)
            }
        }
    }
}
