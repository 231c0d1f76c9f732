package views

import android.view.View

/**
 * Runs [block] after every layout pass of this view (the delete-account
 * intro moves its button when the content height changes).
 */
fun View.onLayoutChanged(block: () -> Unit) {
    addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> block() }
}
