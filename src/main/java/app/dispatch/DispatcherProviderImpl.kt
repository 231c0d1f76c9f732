/*
 * Supplies the standard kotlinx Dispatchers through DispatcherProvider, mapping background work to
 * Default, main to Main and I/O to IO, read on every access.
 */
package app.dispatch

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DispatcherProviderImpl @Inject constructor() : DispatcherProvider {
    override val backgroundDispatcher: CoroutineDispatcher get() = Dispatchers.Default
    override val mainDispatcher: CoroutineDispatcher get() = Dispatchers.Main
    override val ioDispatcher: CoroutineDispatcher get() = Dispatchers.IO
}
