/*
 * Decides once, during construction, whether the bottom sheet's preferences button should be
 * shown, by combining a general feature flag with a flag specific to the preset source. The result
 * is published through a read-only StateFlow that the fragment collects, and it does not change
 * after init.
 */
package com.alsaria.zap.ui.dialog.personalisedpreset

import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.utils.savedStateValue
import app.featureflags.FeatureFlag
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * View model for [PersonalisedPresetBottomSheetDialogFragment].
 */
class PersonalisedPresetViewModel @Inject constructor(
    private val featureManager: FeatureManager,
    handle: SavedStateHandle,
) : BaseViewModel() {
    /** [PresetSource] of the notice launcher. */
    private val source: PresetSource by handle.savedStateValue()

    /**
     * Starts false, but init sets the real value before any collector can read it.
     */
    private val mutableVisible = MutableStateFlow(false)
    val visible: StateFlow<Boolean> = mutableVisible.asStateFlow()

    init {
        val morePreferences = featureManager.getBoolean(FeatureFlag.MorePreferences)
        val morePreferencesFuel = featureManager.getBoolean(FeatureFlag.MorePreferencesFuel)
        val morePreferencesTopup = featureManager.getBoolean(FeatureFlag.MorePreferencesTopup)

        // Both flags must be on. For example, FUELLING with MorePreferences true and
        // MorePreferencesFuel false keeps the button hidden. Because the when is exhaustive, a new
        // PresetSource needs its own branch here.
        val visible = when (source) {
            PresetSource.TOPUP -> morePreferences && morePreferencesTopup
            PresetSource.FUELLING -> morePreferences && morePreferencesFuel
        }

        mutableVisible.value = visible
    }
}
