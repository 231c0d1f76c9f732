/*
 * Passes the given interval to the debounced base listener, and each debounced click asks the
 * scanning fragment to open settings.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import android.view.View
import app.ui.DebouncedClickListener

class ActionClickListener(
	interval: Long,
	private val fragment: ScanningQRCodeFragment
) : DebouncedClickListener(interval) {
	override fun onDebouncedClick(view: View) {
		fragment.openSettings()
	}
}
