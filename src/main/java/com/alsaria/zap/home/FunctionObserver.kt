/*
 * Adapts a one-argument lambda into a LiveData Observer that passes each onChanged value to it;
 * equality and hash code come from the wrapped function, so two wrappers of one lambda count as
 * the same observer.
 */
package com.alsaria.zap.home

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

// LiveData Observer adapter that wraps a Function1 lambda
// Overrides equals/hashCode to compare by function delegate
internal class FunctionObserver<T>(private val function: Function1<T?, Unit>) : Observer<T?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        // Any other Observer that is also a FunctionAdapter matches when its delegate equals this
        // one's, even if its class differs.
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: T?) {
        function.invoke(value)
    }

}
