/*
 * LifecycleOwner whose state callers set directly through the exposed LifecycleRegistry, which the
 * lifecycle property also returns.
 */
package ixrerex.camerax

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import kotlinx.coroutines.CoroutineScope

internal class ScopedLifecycleOwner constructor(val mainScope: CoroutineScope) : LifecycleOwner {
    override val lifecycle: Lifecycle get() = lifecycleRegistry

    val lifecycleRegistry = LifecycleRegistry(this)

}
