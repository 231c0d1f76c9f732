/*
 * Wraps a Kotlin lambda as a LiveData observer whose equality and hash code come from the wrapped
 * lambda, not from the wrapper instance.
 */
package com.alsaria.zap.circles.ui.mycircle

import kotlin.jvm.internal.FunctionAdapter

private class LiveDataFunctionObserver<Type>(
    private val function: (Type) -> Unit,
) : androidx.lifecycle.Observer<Type>, FunctionAdapter {

    override fun onChanged(value: Type) {
        function(value)
    }

    override fun getFunctionDelegate(): kotlin.Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Two separate wrappers around the same lambda instance compare equal; any other object
        // compares unequal.
        return if (other is androidx.lifecycle.Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
