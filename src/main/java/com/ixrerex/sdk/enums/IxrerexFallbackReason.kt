/*
 * Three fallback reasons: user action, low performance, or a scanning error.
 */
package com.ixrerex.sdk.enums

enum class IxrerexFallbackReason {
    USER_ACTION,
    LOW_PERFORMANCE,
    SCANNING_ERROR
}
