/*
 * Decides once, at construction, whether the personalised preset is available for the preset
 * source restored from saved state, and exposes the answer as a read-only StateFlow. The base flag
 * must be on, and so must the flag for that source.
 */
package com.alsaria.zap.ui.dialog.personalisedpreset

import androidx.lifecycle.SavedStateHandle
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.utils.savedStateValue
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject
import base.BaseViewModel

class PersonalisedPresetBottomSheetDialogViewModel @Inject constructor(
    private val featureManager: FeatureManager,
    handle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Read through the SavedStateHandle delegate, so the value must already be in the saved state
     * when init runs.
     */
    private var source: PresetSource by handle.savedStateValue()

    private val _enabledFlow = MutableStateFlow(false)
    /**
     * Holds false until init assigns the computed value, and it is never changed after that.
     */
    val enabledFlow: StateFlow<Boolean> = _enabledFlow.asStateFlow()

    init {
        val baseEnabled = featureManager.isEnabled(FeatureFlag.PersonalisedPreset)
        val fuellingEnabled = featureManager.isEnabled(FeatureFlag.PersonalisedPresetFuelling)
        val topupEnabled = featureManager.isEnabled(FeatureFlag.PersonalisedPresetTopup)

        // For example, FUELLING with the base flag on and the fuelling flag off gives false; the
        // topup flag is ignored for that source.
        _enabledFlow.value = when (source) {
            PresetSource.FUELLING -> baseEnabled && fuellingEnabled
            PresetSource.TOPUP -> baseEnabled && topupEnabled
        }
    }
}
