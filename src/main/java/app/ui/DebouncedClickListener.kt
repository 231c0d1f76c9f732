package app.ui

import android.os.SystemClock
import android.view.View

/**
 * A click listener that passes on a click only when at least [interval] milliseconds have gone by
 * since the last click it passed on; the clicks in between are dropped.
 */
abstract class DebouncedClickListener(private val interval: Long) : View.OnClickListener {

    /**
     * Null until the first click, so that the first click always passes.
     */
    private var lastClickTime: Long? = null

    abstract fun onDebouncedClick(view: View)

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTime
        if (last != null && now - last < interval) {
            return
        }
        lastClickTime = now
        onDebouncedClick(view)
    }
}
