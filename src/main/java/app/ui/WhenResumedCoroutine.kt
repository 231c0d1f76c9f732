package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withResumed

// Runs the block once the owner's lifecycle is at least RESUMED
suspend fun WhenResumedCoroutine(
    owner: LifecycleOwner,
    block: () -> Unit
) {
    // Suspends until RESUMED, then runs block synchronously while the state holds.
    owner.withResumed { block() }
}
