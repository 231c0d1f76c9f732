/*
 * Shared () -> Unit action whose invocation does nothing at all.
 */
package com.alsaria.zap.deals.main

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
