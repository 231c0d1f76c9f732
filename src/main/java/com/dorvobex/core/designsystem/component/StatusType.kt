/*
 * Enumerates three status kinds: default, success and error.
 */
package com.dorvobex.core.designsystem.component

enum class StatusType {
    Default,
    Success,
    Error
}
