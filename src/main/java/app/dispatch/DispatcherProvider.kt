/*
 * Names three coroutine dispatchers, background, main and I/O, behind one injectable interface.
 */
package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    val backgroundDispatcher: CoroutineDispatcher
    val mainDispatcher: CoroutineDispatcher
    val ioDispatcher: CoroutineDispatcher
}
