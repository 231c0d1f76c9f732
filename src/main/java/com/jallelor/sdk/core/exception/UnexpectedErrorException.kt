package com.jallelor.sdk.core.exception

import android.content.Context

/** Any other failure, wrapped so that it reaches the listeners as the SDK's own error. */
class UnexpectedErrorException(context: Context, cause: Throwable) : JalleLorException(context, cause)
