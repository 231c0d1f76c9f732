/*
 * A shared () -> Unit callback whose invocation has no effect.
 */
package com.alsaria.zap.dashboard

/**
 * No-operation callback.
 */
object NoOpCallback : () -> Unit {
    @Suppress("EmptyFunctionBlock")
    fun doNothing() {
    }

    override fun invoke() {
        doNothing()
    }
}
