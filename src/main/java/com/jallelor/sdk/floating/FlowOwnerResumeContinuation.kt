@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.floating

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation handed to flowOwner.uiEvents so it can be re-entered after a suspension.
 */
internal class FlowOwnerResumeContinuation(private val flowOwner: FlowOwner,
                                          completion: Continuation<Any?>?
): ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    @JvmField var label = 0

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`
        // the sign bit tells the suspend function that it is being resumed with this continuation
        label = label or Int.MIN_VALUE
        // The arguments 0L and false are passed on every resume; the stored label and result tell
        // uiEvents where it was.
        return flowOwner.uiEvents(0L, false, this)
    }
}
