/*
 * Pairs a Bridge holder with a FrameData state flow, like the other small flow interfaces here.
 */
package com.jallelor.sdk.flows;

import com.jallelor.sdk.abstract_value.Bridge;
import com.jallelor.sdk.utils.FrameData;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.jetbrains.annotations.NotNull;

public interface StatusFlows {
    @NotNull
    Bridge getAbstractState();

    @NotNull
    MutableStateFlow<FrameData> getSettingsState();
}
