package com.jallelor.sdk.core.exception

import android.content.Context

/** The SDK's own failures; [context] is the one that the failing part ran in. */
open class JalleLorException : Exception {
    val context: Context

    constructor(context: Context, message: String?) : super(message) {
        this.context = context
    }

    constructor(context: Context, cause: Throwable) : super(cause) {
        this.context = context
    }
}
