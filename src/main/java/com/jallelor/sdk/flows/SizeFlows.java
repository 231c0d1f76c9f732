/*
 * Exposes a ValueHolder for a list of Size values, a ValueHolder of CameraState2, and a FrameData
 * state flow; only the last is a flow.
 */
package com.jallelor.sdk.flows;

import android.util.Size;

import com.jallelor.sdk.abstract_value.ValueHolder;
import com.jallelor.sdk.cameray.CameraState2;
import com.jallelor.sdk.utils.FrameData;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.jetbrains.annotations.NotNull;

public interface SizeFlows {
    @NotNull
    ValueHolder<List<Size>> getSizeListState();

    @NotNull
    ValueHolder<CameraState2> getCatchState();

    @NotNull
    MutableStateFlow<FrameData> getSizeValueState();
}
