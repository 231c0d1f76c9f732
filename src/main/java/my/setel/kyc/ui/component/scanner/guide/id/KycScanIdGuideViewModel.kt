/*
 * Exposes the ID-scan guide config as a map from string keys to string lists. The map is read from
 * the feature manager and held as state for the screen.
 */
package my.setel.kyc.ui.component.scanner.guide.id

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.manager.FeatureManager
import app.featureflags.FeatureFlag
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn

class KycScanIdGuideViewModel @Inject constructor(
    featureManager: FeatureManager
) : ViewModel() {

    /**
     * The cast is unchecked, so element types are never verified. Null configs are dropped, and
     * Eagerly starts collecting at construction; collectors see an empty map until the first
     * non-null value arrives.
     */
    @Suppress("UNCHECKED_CAST")
    val guides: StateFlow<HashMap<String, List<String>>> =
        (featureManager.observeConfig(FeatureFlag.KycScanIdGuide.key, null, HashMap::class.java)
            as Flow<HashMap<String, List<String>>?>)
        .filterNotNull()
        .stateIn(viewModelScope, SharingStarted.Eagerly, HashMap())

}
