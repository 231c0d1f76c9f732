/*
 * Wraps an UploadCall as a three-argument function, so DefaultUploadProcessor can pass part
 * headers, data and length to its addPart.
 */
package com.ixrerex.core.api.calls

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [UploadCall.addPart]
 */
class UploadPartFunction(call: UploadCall) : FunctionReferenceImpl(3, call, UploadCall::class.java, "addPart", "addPart([Ljava/lang/String;Ljava/lang/Object;I)V", 0), Function3<Array<String>, Any, Int, Unit> {
    /**
     * The stored receiver is cast back to UploadCall on every invocation.
     */
    override fun invoke(headers: Array<String>, data: Any, length: Int) = (receiver as UploadCall).addPart(headers, data, length)
}
