/*
 * Shows a status message for connectivity problems in a frame whose root is passed to
 * consumeTouchEvents when the view is created. setStatus maps a WifiState to the label's text.
 */
package com.alsaria.zap.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.alsaria.zap.R
import com.alsaria.zap.manager.WifiState
import app.ui.binding.FrameButtonBinding
import extensions.consumeTouchEvents

class InternetOutageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding: FrameButtonBinding =
        FrameButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.root.consumeTouchEvents()
    }

    fun setStatus(status: WifiState?) {
        val message = when (status) {
            is WifiState.Weak -> context.getString(R.string.internet_weak)
            // A null status is treated the same as Unavailable. Any state other than Weak or
            // Unavailable sets an empty label, but the view itself is not hidden.
            WifiState.Unavailable, null -> context.getString(R.string.internet_unavailable)
            else -> ""
        }

        binding.label.text = message
    }
}
