/*
 * Collects a shared flow, passing only non-null values to the action; a SharedFlow collect never
 * completes normally.
 */
package com.ixsafen.hosted.web.module.utils

import kotlinx.coroutines.flow.SharedFlow

internal suspend inline fun <T> SharedFlow<T>.collectNonNull(
    crossinline action: suspend (value: T & Any) -> Unit,
) {
    collect { if (it != null) action(it) }
}
