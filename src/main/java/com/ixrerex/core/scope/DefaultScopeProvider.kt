/*
 * Hands out one coroutine scope per dispatcher, each created on first access and reused after
 * that. cancelAll cancels only the scopes that were created, and fork builds a fresh provider on
 * the same dispatchers whose scopes have not been created yet. A cancelled scope stays in its
 * Lazy, so anything launched through this provider after cancelAll is cancelled at once; code that
 * must keep running afterwards needs a forked provider.
 */
package com.ixrerex.core.scope

import kotlin.Lazy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class DefaultScopeProvider(
    override val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    override val mainImmediateDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    override val backgroundDispatcher: CoroutineDispatcher = Dispatchers.Default,
    override val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ScopeProviderInterface {


    /**
     * CoroutineScope(dispatcher) adds its own Job because the dispatcher carries none, and that
     * Job is what cancelAll cancels.
     */
    private val mainScopeLazy: Lazy<CoroutineScope> = lazy { CoroutineScope(mainDispatcher) }
    override val mainScope
        get() = mainScopeLazy.value

    private val mainImmediateScopeLazy: Lazy<CoroutineScope> = lazy { CoroutineScope(mainImmediateDispatcher) }
    override val mainImmediateScope
        get() = mainImmediateScopeLazy.value

    private val backgroundScopeLazy: Lazy<CoroutineScope> = lazy { CoroutineScope(backgroundDispatcher) }
    override val backgroundScope
        get() = backgroundScopeLazy.value

    private val ioScopeLazy: Lazy<CoroutineScope> = lazy { CoroutineScope(ioDispatcher) }
    override val ioScope
        get() = ioScopeLazy.value

    override fun cancelAll() {
        // The isInitialized check keeps cancelAll from creating a scope just to cancel it.
        if (mainScopeLazy.isInitialized()) mainScope.coroutineContext.cancel()
        if (mainImmediateScopeLazy.isInitialized()) mainImmediateScope.coroutineContext.cancel()
        if (backgroundScopeLazy.isInitialized()) backgroundScope.coroutineContext.cancel()
        if (ioScopeLazy.isInitialized()) ioScope.coroutineContext.cancel()
    }

    override fun fork(): ScopeProviderInterface {
        return DefaultScopeProvider(mainDispatcher, mainImmediateDispatcher, backgroundDispatcher, ioDispatcher)
    }

    override fun postOnMain(func: suspend () -> Unit): Job {
        return mainScope.launch { func() }
    }

    /**
     * postOnMain always queues the block on the main thread, while Main.immediate here starts it
     * right away when the caller is already on the main thread.
     */
    override fun runOnMain(func: suspend () -> Unit): Job {
        return mainImmediateScope.launch { func() }
    }
}
