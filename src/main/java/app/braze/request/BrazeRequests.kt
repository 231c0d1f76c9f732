/*
 * Schedules a data flush: the request is cast to tf_2, and when its f.w() check returns false a
 * warning is logged and nothing is scheduled; otherwise an mn is built and passed to a.
 */
package app.braze.request

import bo.app.h00
import bo.app.mn
import bo.app.tf_2

import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog

object BrazeRequests {
    fun enqueueDataRequest(request: h00, within: Long, every: Long) {
        // The cast is unchecked, so any h00 that is not a tf_2 throws ClassCastException.
        val brazeRequest = request as tf_2
        if (!brazeRequest.f.w()) {
            brazeRequest.brazelog(BrazeLogger.Priority.W) {
                "A new flush data task was requested but a sync is not allowed. Doing nothing."
            }
            return
        }
        val randomDelayInMs = within
        brazeRequest.a(mn(brazeRequest.f, brazeRequest.e.getBaseUrlForRequests(), randomDelayInMs, every, brazeRequest.b, 0))
    }
}
