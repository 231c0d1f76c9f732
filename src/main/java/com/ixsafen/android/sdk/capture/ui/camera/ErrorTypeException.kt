/*
 * Wraps an ErrorType in an Exception so it can be thrown and caught.
 */
package com.ixsafen.android.sdk.capture.ui.camera

import com.ixsafen.android.sdk.capture.upload.ErrorType

data class ErrorTypeException(
    val errorType: ErrorType
) : Exception()
