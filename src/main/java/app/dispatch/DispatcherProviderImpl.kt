package app.dispatch

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.X_2

class DispatcherProviderImpl @Inject constructor() : DispatcherProvider {
    /**
     * Custom getters, so each read calls through again rather than caching one dispatcher.
     */
    override val backgroundDispatcher: CoroutineDispatcher get() = X_2.a()
    override val mainDispatcher: CoroutineDispatcher get() = X_2.b()
}
