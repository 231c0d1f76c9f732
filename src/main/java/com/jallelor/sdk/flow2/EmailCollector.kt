/*
 * Collects nullable strings from a flow and, only when the check on the owner's permission handler
 * returns true, writes each one into the owner's status text on the main dispatcher.
 */
package com.jallelor.sdk.flow2

import com.jallelor.sdk.check.Checker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class EmailCollector(
    private val owner: VerificationActivity
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        val permissionHandler = VerificationActivity.getPermissionHandler(owner)
        // Only update the status text when the handler's check passes.
        if (Checker.dispatch(arrayOf(permissionHandler), 1833783977, -1833783959, System.identityHashCode(permissionHandler)) as Boolean) {
            // TextSetter does the write on Dispatchers.Main, and a null value is passed to the
            // text as is.
            withContext(Dispatchers.Main, TextSetter(owner, value))
        }
    }
}
