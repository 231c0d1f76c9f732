/*
 * Maps a one-tap fuel config flow to its feature description text.
 */
package com.alsaria.zap.settings.onetapfuel

import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.model.launchdarkly.OneTapFuelVariableConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun Flow<OneTapFuelVariableConfig?>.featureDescriptions(): Flow<MultilingualText?> {
    // A null config emits null instead of being dropped, so each upstream emission still reaches
    // collectors.
    return map { it?.featureDescription }
}
