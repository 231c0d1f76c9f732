/*
 * Implements CameraFlows with per-instance state: two frame StateFlows plus one Bridge, Snapshot
 * and Settings2, constructible only within this module.
 */
package com.jallelor.sdk.continuation

import com.jallelor.sdk.abstract_value.Bridge
import com.jallelor.sdk.abstract_value.Settings2
import com.jallelor.sdk.abstract_value.Snapshot
import com.jallelor.sdk.flows.CameraFlows
import com.jallelor.sdk.utils.FrameData
import kotlinx.coroutines.flow.MutableStateFlow

class SessionStateHolder internal constructor() : CameraFlows {

    /**
     * Primary and secondary are distinct StateFlows, so assigning a value to one leaves the
     * other's current value unchanged.
     */
    override val primaryFrameState = MutableStateFlow(FrameData.create())
    override val secondaryFrameState = MutableStateFlow(FrameData.create())
    override val bridge = Bridge()
    override val snapshot = Snapshot()
    override val settings = Settings2()

}
