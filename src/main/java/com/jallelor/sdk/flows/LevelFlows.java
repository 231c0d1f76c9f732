/*
 * Exposes one FrameData state flow whose current value readers can observe.
 */
package com.jallelor.sdk.flows;

import com.jallelor.sdk.utils.FrameData;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.jetbrains.annotations.NotNull;

public interface LevelFlows {

    @NotNull
    MutableStateFlow<FrameData> getLevelState();
}
