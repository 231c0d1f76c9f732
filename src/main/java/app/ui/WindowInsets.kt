package app.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * The insets of the window of the activity that this context belongs to; null when it belongs to
 * none or the window is not attached yet.
 */
private fun Context.rootWindowInsets(): WindowInsetsCompat? {
    var context: Context? = this
    while (context is ContextWrapper && context !is Activity) {
        context = context.baseContext
    }
    val decorView = (context as? Activity)?.window?.decorView ?: return null
    return ViewCompat.getRootWindowInsets(decorView)
}

/**
 * The status bar's height in pixels, 0 when the window reports none.
 */
fun Context.getStatusBarHeight(): Int =
    rootWindowInsets()?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0

/**
 * The height in pixels that the soft keyboard covers at the bottom of the window, 0 while it is
 * hidden.
 */
fun Context.getKeyboardHeight(): Int =
    rootWindowInsets()?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0

/**
 * The navigation bar's height in pixels, 0 when the window reports none.
 */
fun Context.getNavigationBarHeight(): Int =
    rootWindowInsets()?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
