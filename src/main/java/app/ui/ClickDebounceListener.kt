package app.ui

import android.view.View

/**
 * Adapts a lambda to DebouncedClickListener, which applies the interval between clicks.
 */
class ClickDebounceListener(
    interval: Long,
    private val onClick: (View) -> Unit
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        onClick.invoke(view)
    }
}
