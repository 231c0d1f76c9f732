package ui

import android.view.ViewGroup

/**
 * Sets the given margins on layout params that carry margins; a margin left null keeps its value.
 * Params without margins are left as they are.
 */
fun ViewGroup.LayoutParams.applyMargin(
    start: Int? = null,
    top: Int? = null,
    end: Int? = null,
    bottom: Int? = null,
) {
    if (this !is ViewGroup.MarginLayoutParams) return
    start?.let { marginStart = it }
    top?.let { topMargin = it }
    end?.let { marginEnd = it }
    bottom?.let { bottomMargin = it }
}
