/*
 * Backs the high-traffic bottom sheet with two read-only flows: a display state and optional
 * content read from a feature flag. On creation it reads the flag and publishes the content only
 * when that content has a URL. It then records one analytics page event, tagged TNG or default.
 * startComebackTimer moves the state from Default to Waiting and, forty seconds later, to
 * ComebackLater. Each timer runs in viewModelScope, so it stops when the view model is cleared.
 */
package my.setel.kyc.ui.dialog.hightraffic

import androidx.lifecycle.viewModelScope
import app.featureflags.FeatureFlag
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.KycEvent
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.utils.DateUtils2
import base.BaseViewModel
import javax.inject.Inject
import java.util.Date
import ekycverification.EkycVerificationVolumeContent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class KycHighTrafficBottomSheetDialogViewModel @Inject constructor(
    featureManager: FeatureManager,
    analyticManager: AnalyticManager,
) : BaseViewModel() {
    private val _state = MutableStateFlow<HighTrafficState>(HighTrafficState.Default)
    val state = _state.asStateFlow()

    /**
     * Stays null when the flag yields nothing or has no contentUrl, so observers should read null
     * as no custom content.
     */
    private val _config = MutableStateFlow<EkycVerificationVolumeContent?>(null)
    val config = _config.asStateFlow()

    init {
        viewModelScope.launch {
            val config: EkycVerificationVolumeContent? = featureManager.getValue(
                FeatureFlag.EkycHighVerificationVolumeContentUpdate,
                null,
                EkycVerificationVolumeContent::class.java,
            )

            // The timestamp is taken once and sent as the event's dateTime.
            val displayTimestamp =
                DateUtils2.formatIsoDateTime(Date(System.currentTimeMillis()))

            if (config?.contentUrl != null) {
                _config.emit(config)

                // Any provider containing tngdwallet yields version TNG. A null provider makes
                // contains return null, which is not true, so it falls to default.
                if (config.provider?.contains("tngdwallet") == true) {
                    analyticManager.trackEventModel(
                        KycEvent.HighTrafficPage(
                            version = "TNG",
                            dateTime = displayTimestamp,
                        ),
                    )
                } else {
                    analyticManager.trackEventModel(
                        KycEvent.HighTrafficPage(
                            version = "default",
                            dateTime = displayTimestamp,
                        ),
                    )
                }
            } else {
                // A missing config or contentUrl is also tracked as default, so each view model
                // instance sends exactly one page event.
                analyticManager.trackEventModel(
                    KycEvent.HighTrafficPage(
                        version = "default",
                        dateTime = displayTimestamp,
                    ),
                )
            }
        }
    }

    fun startComebackTimer() {
        viewModelScope.launch {
            _state.emit(HighTrafficState.Waiting)
            // 40000 ms is 40 seconds. A second call launches another coroutine while the first
            // still runs, so ComebackLater can arrive from the earlier call.
            delay(40000L)
            _state.emit(HighTrafficState.ComebackLater)
        }
    }

    companion object
}
