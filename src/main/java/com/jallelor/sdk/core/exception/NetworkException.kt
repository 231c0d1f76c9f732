package com.jallelor.sdk.core.exception

import android.content.Context

/** The streaming connection failed or timed out. */
class NetworkException(context: Context, message: String) : JalleLorException(context, message)
