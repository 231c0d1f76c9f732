package extensions

import android.content.Context
import androidx.core.widget.NestedScrollView

/**
 * Calls onThresholdChanged with true while the scroll position is past threshold (in pixels) and
 * with false otherwise, on every scroll change. A later call replaces the listener.
 */
fun NestedScrollView.addScrollThresholdListener(
    context: Context,
    threshold: Int,
    onThresholdChanged: (Boolean) -> Unit,
) {
    setOnScrollChangeListener(
        NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            onThresholdChanged(scrollY > threshold)
        },
    )
}
