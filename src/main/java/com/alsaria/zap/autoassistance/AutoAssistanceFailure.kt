/*
 * Closed set of auto-assistance failures; its single case marks a failed API call.
 */
package com.alsaria.zap.autoassistance

sealed class AutoAssistanceFailure {
    data object ApiFailure : AutoAssistanceFailure()
}
