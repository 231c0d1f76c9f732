/*
 * Holds resume state for FlowOwner.collect: when resumed, it stores the incoming result, flags
 * label and re-enters FlowOwner.collect with itself, so that function can continue from its saved
 * label and the L$0 and L$1 slots.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.floating

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CollectContinuation(private val floatingViewManagerFlowOwner: FlowOwner,
                                           completion: Continuation<Any?>?
): ContinuationImpl(completion) {
    @JvmField var `L$0`: Any? = null
    @JvmField var `L$1`: Any? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var label = 0

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`
        // the sign bit tells the suspend function that it is being resumed with this continuation
        label = label or Int.MIN_VALUE
        return FlowOwner.collect(floatingViewManagerFlowOwner, null, null, this)
    }
}
