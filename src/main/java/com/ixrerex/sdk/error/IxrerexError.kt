package com.ixrerex.sdk.error

import java.io.Serializable

/**
 * An error of the SDK; a retryable one can be passed back to the controller to retry.
 */
data class IxrerexError(
    val message: String?,
    val isRetryable: Boolean
) : Serializable
