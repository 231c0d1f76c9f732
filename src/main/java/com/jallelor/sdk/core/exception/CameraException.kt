package com.jallelor.sdk.core.exception

import android.content.Context

/** The camera failed to open, stream or deliver a frame. */
class CameraException : JalleLorException {
    constructor(context: Context, message: String) : super(context, message)
    constructor(context: Context, cause: Throwable) : super(context, cause)
}
