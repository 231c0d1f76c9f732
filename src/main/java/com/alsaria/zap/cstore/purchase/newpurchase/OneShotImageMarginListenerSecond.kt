/*
 * On the observed view's first layout change, pushes the image's bottom margin above the corner
 * button.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import android.view.View
import android.widget.ImageView
import ui.setMargins

class OneShotImageMarginListenerSecond(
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
		// The listener removes itself, so it runs only once.
		v.removeOnLayoutChangeListener(this)
		// For example, a cornerButtonSize of 40 plus a margin of 8 yields 48.
		imageView.setMargins(
			bottom = cornerButtonSize + margin
		)
	}
}
