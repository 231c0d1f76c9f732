package com.jallelor.sdk.core.exception

import android.content.Context

/** The server ended the session with an error; the message is the reason it sent. */
class ServerException(context: Context, reason: String) : JalleLorException(context, reason)
