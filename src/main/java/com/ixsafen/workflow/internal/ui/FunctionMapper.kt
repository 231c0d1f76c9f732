package com.ixsafen.workflow.internal.ui

import functions.ValueMapper

/**
 * Adapts a Kotlin lambda to ValueMapper; exceptions thrown by the lambda propagate unchanged.
 */
internal class FunctionMapper<T, R>(private val function: (T) -> R) : ValueMapper<T, R> {
    override fun apply(t: T): R = function(t)
}
