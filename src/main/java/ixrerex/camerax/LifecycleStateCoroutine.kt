package ixrerex.camerax

import androidx.lifecycle.Lifecycle

/**
 * Wraps a single lifecycle transition of the owner as a suspendable call.
 */
internal class LifecycleStateCoroutine(private val owner: ScopedLifecycleOwner, private val targetState: Lifecycle.State) {
    // Moves the owner's lifecycle to the target state
    suspend operator fun invoke() {
        owner.lifecycleRegistry.currentState = targetState
    }
}
