/*
 * Implements SizeFlows with per-instance state holders; only code in this module can construct
 * one.
 */
package com.jallelor.sdk.continuation

import android.util.Size
import com.jallelor.sdk.abstract_value.ValueHolder
import com.jallelor.sdk.cameray.CameraState2
import com.jallelor.sdk.flows.SizeFlows
import com.jallelor.sdk.utils.FrameData
import kotlinx.coroutines.flow.MutableStateFlow

class PreviewSourceHolder internal constructor() : SizeFlows {

    /**
     * A StateFlow must always hold a value, so collectors see FrameData.create() until another
     * value is assigned.
     */
    override val sizeValueState = MutableStateFlow(FrameData.create())
    override val sizeListState = ValueHolder<List<Size>>()
    override val cameraState = ValueHolder<CameraState2>()

}
