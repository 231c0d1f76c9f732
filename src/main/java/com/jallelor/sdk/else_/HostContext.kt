package com.jallelor.sdk.else_

import android.content.Context
import com.jallelor.sdk.core.exception.UnexpectedErrorException
import com.jallelor.sdk.events.Configuration2

// Provides the Android context and the SDK configuration.
interface HostContext {
    val context: Context

    /**
     * Reading the configuration may throw UnexpectedErrorException instead of returning a value.
     */
    @get:Throws(UnexpectedErrorException::class)
    val configuration: Configuration2
}
