/*
 * Exposes a camera's shared values: three holder objects of project types plus two separate
 * FrameData state flows, A and B, each holding its own current value.
 */
package com.jallelor.sdk.flows;

import com.jallelor.sdk.abstract_value.Bridge;
import com.jallelor.sdk.abstract_value.Settings2;
import com.jallelor.sdk.abstract_value.Snapshot;
import com.jallelor.sdk.utils.FrameData;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.jetbrains.annotations.NotNull;

public interface CameraFlows {


    @NotNull
    Snapshot getByteState();

    @NotNull
    Settings2 getCaseState();

    @NotNull
    MutableStateFlow<FrameData> getLongStateA();

    @NotNull
    Bridge getDoStateB();

    @NotNull
    MutableStateFlow<FrameData> getLongStateB();
}
