/*
 * Adapts a Kotlin function into a lifecycle Observer and forwards each changed value to it.
 */
package com.alsaria.zap.shopincar.checkout

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(
    private val function: Function1<T, Unit>
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Equality and hash code both follow the wrapped function, so two wrappers of the same
     * function compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return getFunctionDelegate() == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function1<T, Unit> = function

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
