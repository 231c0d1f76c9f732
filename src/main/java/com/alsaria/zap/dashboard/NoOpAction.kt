/*
 * Stateless no-argument callback that does nothing when invoked.
 */
package com.alsaria.zap.dashboard

internal object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
