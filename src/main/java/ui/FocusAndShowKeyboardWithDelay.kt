package ui

import android.view.View
import extensions.focusAndShowKeyboard

/**
 * Focuses [view] and opens the soft keyboard for it after [delayMs], so that a screen that is still
 * entering has laid the field out first.
 */
fun focusAndShowKeyboardWithDelay(view: View, delayMs: Long = 300L) {
    view.postDelayed({ view.focusAndShowKeyboard() }, delayMs)
}
