/*
 * Calls the wrapped function on each invocation and casts the result to ViewModelStoreOwner,
 * throwing if it is anything else.
 */
package com.alsaria.zap.dashboard.stationDetails

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProvider(
    private val function: Function0<*>,
): Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = function.invoke() as ViewModelStoreOwner
}
