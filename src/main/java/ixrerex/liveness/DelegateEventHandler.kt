/*
 * Function object that forwards every DaClient2 event unchanged to the wrapped
 * DelegateCameraData's handleEvent.
 */
package ixrerex.liveness

import com.ixrerex.liveness.DaClient2
import com.ixrerex.liveness.DelegateCameraData

internal class DelegateEventHandler(private val data: DelegateCameraData) : (DaClient2.Event) -> Unit {
    override fun invoke(event: DaClient2.Event) {
        data.handleEvent(event)
    }
}
