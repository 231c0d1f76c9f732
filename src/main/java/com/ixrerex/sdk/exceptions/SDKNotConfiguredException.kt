package com.ixrerex.sdk.exceptions

/**
 * Thrown when the SDK is used before it has been configured (token and data center).
 */
class SDKNotConfiguredException(message: String?) : Exception(message)
