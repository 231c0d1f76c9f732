package com.ixsafen.android.sdk.capture.ui.camera.exception

/**
 * The camera could not be opened for a reason that the capture flow does not recognise.
 */
class UnknownCameraException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
