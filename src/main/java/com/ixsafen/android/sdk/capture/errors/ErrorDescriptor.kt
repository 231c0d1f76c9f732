package com.ixsafen.android.sdk.capture.errors

import androidx.annotation.StringRes

/**
 * The title and detail texts that the capture screen shows for an error.
 */
data class ErrorDescriptor(
    @StringRes val title: Int,
    @StringRes val detail: Int,
)
