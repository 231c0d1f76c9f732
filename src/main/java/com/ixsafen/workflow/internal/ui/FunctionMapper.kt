package com.ixsafen.workflow.internal.ui

import io.reactivex.rxjava3.functions.Function

/**
 * Adapts a Kotlin lambda to Function; exceptions thrown by the lambda propagate unchanged.
 */
internal class FunctionMapper<T : Any, R : Any>(private val function: (T) -> R) : Function<T, R> {
    override fun apply(t: T): R = function(t)
}
