/*
 * Sets the image's bottom margin once, after the observed view's first layout change.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import android.view.View
import android.widget.ImageView
import ui.setMargins

class OneShotImageMarginListenerFirst(
	private val imageView: ImageView,
	private val cornerButtonSize: Int,
	private val margin: Int,
) : View.OnLayoutChangeListener {

	override fun onLayoutChange(
		v: View,
		left: Int,
		top: Int,
		right: Int,
		bottom: Int,
		oldLeft: Int,
		oldTop: Int,
		oldRight: Int,
		oldBottom: Int
	) {
		// Unregistering first makes later layouts leave the margin alone.
		v.removeOnLayoutChangeListener(this)
		// For example, a cornerButtonSize of 48 and a margin of 16 give a bottom margin of 64.
		imageView.setMargins(
			bottom = cornerButtonSize + margin
		)
	}
}
