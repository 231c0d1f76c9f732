/*
 * Exposes one feature flag's value, a map from strings to string lists, as a StateFlow for the UI.
 * Null values from the manager are dropped. Collection starts eagerly in viewModelScope, so
 * readers see an empty map until the first non-null value arrives.
 */
package app.feature.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.featureflags.FeatureFlag
import com.alsaria.zap.manager.FeatureManager
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn

class FeatureFlagsViewModel @Inject constructor(
    featureManager: FeatureManager
) : ViewModel() {
    /**
     * The unchecked cast is needed because HashMap::class.java carries no type arguments, so the
     * map's contents are not checked at this point.
     */
    val featureFlags: StateFlow<HashMap<String, List<String>>> =
        featureManager.observeValue(
            FeatureFlag.APP_EKYC_VERIFIED_PROMPT_BENEFIT,
            null,
            @Suppress("UNCHECKED_CAST") (HashMap::class.java as Class<HashMap<String, List<String>>>)
        ).filterNotNull().stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = hashMapOf()
        )
}
