/*
 * Turns the feature flag that describes a received deletion request into a state flow of localized
 * text for the status screen; an empty MultilingualText serves as both the flag fallback and the
 * initial state.
 */
package com.alsaria.zap.profile.deleteaccount.status

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.launchdarkly.MultilingualText
import app.featureflags.FeatureFlag
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

internal class DeleteAccountSubmissionStatusViewModel @Inject internal constructor(
    featureManager: FeatureManager,
) : BaseViewModel() {
    internal val uiState: StateFlow<MultilingualText> = featureManager
        .observeValue(
            featureFlag = FeatureFlag.DeleteAccountRequestReceivedDescription,
            fallback = MultilingualText(),
            javaClazz = MultilingualText::class.java,
        )
        .filterNotNull()
        .stateIn(viewModelScope, SharingStarted.Eagerly, MultilingualText())
}
