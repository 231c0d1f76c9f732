package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SuspendActionLauncher(
    private val scope: CoroutineScope,
    private val action: suspend () -> Unit
) : () -> Unit {
    /**
     * Each invoke starts a new coroutine in scope; calls never wait for earlier ones.
     */
    override fun invoke() {
        scope.launch { action() }
    }
}
