/*
 * As a LevelFlows, holds a MutableStateFlow of FrameData and hands it out through getLevelState,
 * which goes through the companion dispatch to levelState.
 */
package com.jallelor.sdk.continuation

import com.jallelor.sdk.flows.LevelFlows
import com.jallelor.sdk.utils.FrameData
import kotlinx.coroutines.flow.MutableStateFlow

class StateHolder internal constructor() : LevelFlows {

    /**
     * The starting value comes from FrameData's companion dispatch, called with no arguments and
     * with the current time in milliseconds truncated to Int as the hash; the flow is created once
     * per holder.
     */
    private val state: MutableStateFlow<FrameData> = MutableStateFlow(
        FrameData.Companion.dispatch(arrayOf(), 1733233458, -1733233458, System.currentTimeMillis().toInt()) as FrameData
    )

    @Suppress("UNCHECKED_CAST")
    override fun getLevelState(): MutableStateFlow<FrameData> {
        return dispatch(arrayOf(this), -690661415, 690661415, System.identityHashCode(this)) as MutableStateFlow<FrameData>
    }

    companion object {
        // Control-flow counters; the arithmetic on them only selects branches.
        private var branchSeed = 1

        private var branchCount = 0

        /**
         * This returns the same flow object on every call, so all callers read and write one
         * shared state.
         */
        private fun levelState(args: Array<Any?>): Any? {
            val holder = args[0] as StateHolder
            val seed = branchSeed + 11
            branchCount = seed % 128
            val parity = seed % 2
            val flow = holder.state
            if (parity != 0) {
                val quotient = 43 / 0
            }
            return flow
        }

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, check: Int, hash: Int): Any? {
            return levelState(args)
        }
    }
}
