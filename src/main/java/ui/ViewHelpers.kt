package ui

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams

/**
 * The skeleton pulse: the view's alpha swings between full and faded until [View.clearAnimation].
 */
fun View.startPulseAnimation() {
    val pulse = AlphaAnimation(1f, 0.4f).apply {
        duration = 800L
        repeatMode = Animation.REVERSE
        repeatCount = Animation.INFINITE
    }
    startAnimation(pulse)
}

/**
 * The error shake: the view swings left and right along its x axis and comes to rest where it was.
 */
fun View.shakeHorizontally() {
    ObjectAnimator.ofFloat(this, View.TRANSLATION_X, 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f).apply {
        duration = 500L
        start()
    }
}

/**
 * Drops this view's focus and closes the soft keyboard that its window shows.
 */
fun View.clearFocusAndHideKeyboard() {
    clearFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Focuses this view after [delayMs] and opens the soft keyboard for it.
 */
fun View.focusWithDelay(delayMs: Long = 300L) {
    postDelayed({
        requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }, delayMs)
}

/**
 * Sets the given margins in pixels; a margin left null keeps its value. Views whose layout params
 * carry no margins are left as they are.
 */
fun View.setMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    if (layoutParams !is ViewGroup.MarginLayoutParams) return
    updateLayoutParams<ViewGroup.MarginLayoutParams> {
        left?.let { leftMargin = it }
        top?.let { topMargin = it }
        right?.let { rightMargin = it }
        bottom?.let { bottomMargin = it }
    }
}

/**
 * The display's width in pixels.
 */
fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

/**
 * The display's height in pixels.
 */
fun Context.getScreenHeight(): Int = resources.displayMetrics.heightPixels

/**
 * True on devices whose smallest width is at least 600dp.
 */
fun Context.isTablet(): Boolean = resources.configuration.smallestScreenWidthDp >= 600

/**
 * Parses a colour string such as "#RRGGBB"; a missing or unparsable one gives [defaultColor].
 */
fun String?.parseColorOrNull(defaultColor: Int? = null): Int? {
    if (this.isNullOrBlank()) return defaultColor
    return try {
        Color.parseColor(this)
    } catch (e: IllegalArgumentException) {
        defaultColor
    }
}

fun Toolbar.setToolbarTitle(title: CharSequence) {
    this.title = title
}

fun Toolbar.setToolbarTitle(@StringRes titleRes: Int) {
    setTitle(titleRes)
}

/**
 * The theme's selectableItemBackground, the ripple that a clickable card shows as its foreground.
 */
fun Context.getSelectableItemBackground(): Drawable? {
    val value = TypedValue()
    theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
    return ContextCompat.getDrawable(this, value.resourceId)
}

/**
 * Runs [action] on the view's message queue, so it runs after the pass that is under way.
 */
fun View.postAction(action: () -> Unit) {
    post { action() }
}
