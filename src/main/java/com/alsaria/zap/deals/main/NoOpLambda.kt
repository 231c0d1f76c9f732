/*
 * A single shared do-nothing callback for places that need a () -> Unit.
 */
package com.alsaria.zap.deals.main

private object NoOpLambda : (() -> Unit) {
    override fun invoke() { }
}
