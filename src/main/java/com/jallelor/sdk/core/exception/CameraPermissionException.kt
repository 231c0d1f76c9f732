package com.jallelor.sdk.core.exception

import android.content.Context

/** The user denied the camera permission that the capture needs. */
class CameraPermissionException(context: Context) : JalleLorException(context, null as String?)
