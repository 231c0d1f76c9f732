package ui

import android.view.View
import dev.chrisbanes.insetter.applyInsetter

/**
 * Pads the top of the view by the status bar's height, so its content starts below the status bar
 * when the window draws edge to edge.
 */
fun View.applyStatusBarInset() {
    applyInsetter {
        type(statusBars = true) {
            padding(top = true)
        }
    }
}
