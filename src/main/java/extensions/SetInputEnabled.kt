package extensions

import android.view.View

/**
 * Makes an input field editable or locked; a locked field is greyed out to half opacity as well as
 * disabled.
 */
fun View.setInputEnabled(enabled: Boolean) {
    isEnabled = enabled
    alpha = if (enabled) 1f else 0.5f
}
