package com.alsaria.zap.fuel.purchase.complete

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout

/**
 * The Mesra points section of the receipt screen with its one action button (refer a friend).
 */
class MesraPointsActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    val actionButton: Button = Button(context).also { addView(it) }
}
