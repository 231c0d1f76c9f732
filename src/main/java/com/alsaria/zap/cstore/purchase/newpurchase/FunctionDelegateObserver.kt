/*
 * Adapts a nullable-string callback to a LiveData observer.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionDelegateObserver(
	private val function: (String?) -> Unit
) : Observer<String?>, FunctionAdapter {

	override fun onChanged(value: String?) {
		function(value)
	}

	override fun getFunctionDelegate(): Function<*> = function

	/**
	 * Two observers wrapping the same function delegate count as equal, so one lambda wrapped
	 * twice matches itself.
	 */
	override fun equals(other: Any?): Boolean {
		if (other !is Observer<*> || other !is FunctionAdapter) return false
		return functionDelegate == other.functionDelegate
	}

	/**
	 * Hashes the delegate so hashCode agrees with equals.
	 */
	override fun hashCode(): Int = functionDelegate.hashCode()
}
