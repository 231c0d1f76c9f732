/*
 * Declares the scope provider contract: four dispatchers, a scope bound to each, a call to cancel
 * all scopes, forking into a separate provider, and two ways to launch a block on the main thread.
 */
package com.ixrerex.core.scope

import com.ixrerex.core.Injected
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

@Injected
interface ScopeProviderInterface {
    val mainDispatcher: CoroutineDispatcher
    val mainImmediateDispatcher: CoroutineDispatcher
    val backgroundDispatcher: CoroutineDispatcher
    val ioDispatcher: CoroutineDispatcher

    val mainScope: CoroutineScope
    val mainImmediateScope: CoroutineScope
    val backgroundScope: CoroutineScope
    val ioScope: CoroutineScope

    fun cancelAll()

    fun fork(): ScopeProviderInterface

    fun postOnMain(func: suspend () -> Unit): Job

    fun runOnMain(func: suspend () -> Unit): Job
}
