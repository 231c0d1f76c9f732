/*
 * As a HolderSource, supplies one ValueHolder wrapping a CounterValue, created together with the
 * provider. getHolder reaches that holder through the companion dispatch, which reads it from the
 * provider passed in args[0].
 */
package com.jallelor.sdk.continuation

import com.jallelor.sdk.abstract_value.CounterValue
import com.jallelor.sdk.abstract_value.ValueHolder
import com.jallelor.sdk.state.HolderSource

class HolderProvider internal constructor() : HolderSource {

    /**
     * This holder is built once per provider, so every getHolder call on the same instance returns
     * this same holder.
     */
    private val holder: ValueHolder<CounterValue> = ValueHolder(CounterValue())

    @Suppress("UNCHECKED_CAST")
    override fun getHolder(): ValueHolder<CounterValue> {
        return dispatch(arrayOf(this), 541062268, -541062268, System.identityHashCode(this)) as ValueHolder<CounterValue>
    }

    companion object {
        // Control-flow counters; the arithmetic on them only selects branches.
        private var branchSeed = 1

        private var branchCount = 0

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, check: Int, hash: Int): Any? {
            val provider = args[0] as HolderProvider
            val count = branchCount
            val mixed = ((count or 0x60) shl 1) - (count xor 0x60)
            branchSeed = (mixed.inv() + (mixed shl 1)) % 128
            val holder = provider.holder
            branchSeed = ((count and 0x3d) + (count or 0x3d)) % 128
            return holder
        }
    }

}
