/*
 * Supplies a replaceable ScopedLifecycleOwner, first created from the given main coroutine scope.
 */
package ixrerex.camerax

import kotlinx.coroutines.CoroutineScope

internal class ScopedLifecycleHolder(
    mainScope: CoroutineScope
) : ScopedLifecycleProvider {

    override var lifecycle: ScopedLifecycleOwner = ScopedLifecycleOwner(mainScope)
}
