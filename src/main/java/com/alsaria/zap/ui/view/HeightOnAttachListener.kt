/*
 * Defers a header height change until a view attaches: on first attach it unregisters itself, then
 * writes the height into the header's layout params, throwing when there are none.
 */
package com.alsaria.zap.ui.view

import android.view.View

class HeightOnAttachListener(private val attachedView: View, private val header: SetelHeaderView, private val height: Int) : View.OnAttachStateChangeListener {
  override fun onViewAttachedToWindow(view: View) {
    attachedView.removeOnAttachStateChangeListener(this)

    // Change header height
    val layoutParams =
      header.layoutParams
        ?: throw NullPointerException(
          "null cannot be cast to non-null type android.view.ViewGroup.LayoutParams",
        )
    layoutParams.height = height
    // Reassigning the params triggers a new layout.
    header.layoutParams = layoutParams
  }

  override fun onViewDetachedFromWindow(view: View) = Unit
}
