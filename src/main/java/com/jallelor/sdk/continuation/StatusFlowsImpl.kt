package com.jallelor.sdk.continuation

import com.jallelor.sdk.abstract_value.Bridge
import com.jallelor.sdk.flows.StatusFlows
import com.jallelor.sdk.utils.FrameData
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The StatusFlows implementation class containing the state flow and the bridge instance.
 */
class StatusFlowsImpl internal constructor() : StatusFlows {

    /**
     * MutableStateFlow needs an initial value, so collectors see FrameData.clear() until the first
     * update.
     */
    private val stateFlow = MutableStateFlow(FrameData.clear())
    private val bridge = Bridge()

    /**
     * Each read returns the same flow, so every caller shares one state.
     */
    override val settingsState: MutableStateFlow<FrameData>
        get() = stateFlow

    override val abstractState: Bridge
        get() = bridge
}
