package com.jallelor.sdk.flow2

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that hands its scope to the owner to start its work.
 */
internal class LaunchCoroutine(
    private val owner: ParseException2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Passes this coroutine's own scope, so the owner can launch work inside it.
        owner.startCoroutine(scope)
    }
}
