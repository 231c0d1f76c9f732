package com.jallelor.sdk.core.exception

import android.content.Context

/** The options that a capture was started with do not fit what it supports. */
class InvalidOptionsException(context: Context, message: String) : JalleLorException(context, message)
