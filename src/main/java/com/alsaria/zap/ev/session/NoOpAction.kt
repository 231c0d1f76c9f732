/*
 * An action that does nothing, passed to the status fetcher.
 */
package com.alsaria.zap.ev.session

internal object NoOpAction : (() -> Unit) {
    override fun invoke() {
    }
}
