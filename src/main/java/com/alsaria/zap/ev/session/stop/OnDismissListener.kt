/*
 * Callback the stop-charging error sheet invokes after retries run out and it closes itself.
 */
package com.alsaria.zap.ev.session.stop

interface OnDismissListener {

    fun onDismiss()
}
