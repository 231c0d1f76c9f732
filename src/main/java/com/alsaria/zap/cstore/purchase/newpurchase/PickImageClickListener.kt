/*
 * Opens a chooser for picking an image, through the fragment's gallery launcher.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import android.content.Intent
import android.view.View
import app.ui.DebouncedClickListener

class PickImageClickListener(
	interval: Long,
	private val fragment: ScanningQRCodeFragment
) : DebouncedClickListener(interval) {

	override fun onDebouncedClick(view: View) {
		// Clicks are dropped while the fragment is detached or has no view.
		if (!fragment.isAdded || fragment.view == null) return

		// run returns the chooser made from the image GET_CONTENT intent, with no title, not the
		// inner intent.
		val galleryIntent = Intent().run {
			type = "image/*"
			action = Intent.ACTION_GET_CONTENT
			Intent.createChooser(this, null)
		}

		fragment.galleryLauncher.launch(galleryIntent)
	}
}
