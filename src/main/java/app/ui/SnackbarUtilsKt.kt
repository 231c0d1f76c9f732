/*
 * Builds and shows styled Material snackbars. showSnackbar on an Activity finds the first child of
 * the content frame and hands off to showSnackbarOnView, which has createSnackbar style the bar,
 * then anchors and shows it. createSnackbar plays a haptic tap, swaps the background and styles
 * the message and optional action. It also applies gravity and margin offsets through the private
 * layout-param helpers and allows swipe-to-dismiss in any direction.
 */
package app.ui

import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.alsaria.zap.R
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.spToPx
import com.alsaria.zap.utils.ui.SnackbarType

fun Activity.showSnackbar(
    message: CharSequence,
    type: SnackbarType = SnackbarType.BASIC,
    gravity: Int = Gravity.BOTTOM,
    duration: Int = 4000,
    anchorView: View? = null,
    offsetY: Int = 0,
    @StringRes actionResId: Int? = null,
    isAutoCompensateBottomNavigationBar: Boolean = true,
    action: ((View) -> Unit)? = null
): Snackbar? {
    // Returns null when the content frame or its first child is missing, and then nothing is
    // shown.
    return this.findViewById<ViewGroup>(android.R.id.content)
        ?.getChildAt(0)
        ?.showSnackbarOnView(message, type, gravity, duration, anchorView, offsetY, actionResId, isAutoCompensateBottomNavigationBar, action)
}

fun View.showSnackbarOnView(
    text: CharSequence,
    type: SnackbarType = SnackbarType.BASIC,
    gravity: Int = Gravity.BOTTOM,
    duration: Int = 4000,
    anchorView: View? = null,
    offsetY: Int = 0,
    @StringRes actionResId: Int? = null,
    isAutoCompensateBottomNavigationBar: Boolean = true,
    action: ((View) -> Unit)? = null,
): Snackbar {
    return createSnackbar(text, type, gravity, duration, offsetY, actionResId, action).apply {
        // An explicit anchorView takes priority. Only without one is a visible
        // BottomNavigationView with id nav_view used as the anchor, so the bar sits above it.
        if (anchorView != null) {
            setAnchorView(anchorView)
        } else if (isAutoCompensateBottomNavigationBar) {
            findViewById<ViewGroup>(R.id.nav_view)?.let { bottomView ->
                // otherwise, it is hidden
                if (bottomView is BottomNavigationView && bottomView.isVisible) {
                    setAnchorView(bottomView)
                }
            }
        }

        show()
    }
}

private fun View.createSnackbar(
    text: CharSequence,
    type: SnackbarType,
    gravity: Int,
    duration: Int,
    offsetY: Int,
    @StringRes actionResId: Int?,
    action: ((View) -> Unit)?,
): Snackbar {
    performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
    // duration is passed straight through as milliseconds, 4000 by default.
    return Snackbar.make(this, text, duration).apply {
        view.background = context.resources.let {
            ResourcesCompat.getDrawable(it, R.drawable.bg_snackbar, null)
        }

        view.findViewById<TextView?>(com.google.android.material.R.id.snackbar_text)?.let { messageView ->
            messageView.applyTypographyToSnackbarMessage(type, action != null)
        }

        if (action != null) {
            view.findViewById<TextView?>(com.google.android.material.R.id.snackbar_action)?.let { actionView ->
                actionView.applyTypographyToSnackbarAction()
            }
            // Without actionResId the button reads R.string.okay, and a click forwards the clicked
            // view to action.
            setAction(actionResId ?: R.string.okay) {
                action.invoke(it)
            }
            setActionTextColor(ContextCompat.getColor(this@createSnackbar.context, R.color.cta_on_primary_container))
        }

        // The top offset is used only when the gravity could be applied and is top,
        // every other case gets the bottom offset
        if (gravity.applyOnView(view) && gravity == Gravity.TOP) {
            view.topOffset = offsetY + this@createSnackbar.context.getStatusBarHeight()
        } else {
            view.bottomOffset = offsetY + this@createSnackbar.context.getKeyboardHeight()
        }

        // Replaces the default behavior so the bar can be swiped away in any direction.
        behavior = BaseTransientBottomBar.Behavior().apply { setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_ANY) }
    }
}

/**
 * Styles the message with at most three lines ending in an ellipsis. The right margin is 12 dp
 * when an action button follows and 16 dp otherwise, and only SUCCESS and ERROR get a leading
 * status icon. The cast requires the message's parent to use LinearLayout.LayoutParams.
 */
private fun TextView.applyTypographyToSnackbarMessage(type: SnackbarType, isActionSet: Boolean) {
    TextViewCompat.setLineHeight(this, spToPx(20))
    maxLines = 3
    ellipsize = TextUtils.TruncateAt.END
    setTextColor(ContextCompat.getColor(context, R.color.snackbar_message_text))
    compoundDrawablePadding = dpToPx(12)
    (layoutParams as LinearLayout.LayoutParams).let { params ->
        params.leftMargin = dpToPx(16)
        params.rightMargin = if (isActionSet) {
            dpToPx(12)
        } else {
            dpToPx(16)
        }
    }
    when (type) {
        SnackbarType.SUCCESS -> {
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checkmark_circle_filled_green, 0, 0, 0)
        }
        SnackbarType.ERROR -> {
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_warning_circle_filled_red, 0, 0, 0)
        }
        else -> {
            // do nothing
        }
    }
}

private fun TextView.applyTypographyToSnackbarAction() {
    typeface = ResourcesCompat.getFont(context, R.font.poppins_semi_bold)
    // This setter takes sp units; the vertical padding is kept while the horizontal padding
    // becomes 16 dp.
    textSize = 12f
    setPadding(dpToPx(16), paddingTop, dpToPx(16), paddingBottom)
    TextViewCompat.setLineHeight(this, spToPx(14))
}

/**
 * Sets this gravity on the view's params and returns true only for Coordinator, Linear and Frame
 * layout params. Relative and Constraint params have no gravity field, so they return false and
 * callers fall back to the bottom offset.
 */
private fun Int.applyOnView(view: View): Boolean {
    return when (val lp = view.layoutParams) {
        is CoordinatorLayout.LayoutParams -> {
            lp.gravity = this
            true
        }
        is LinearLayout.LayoutParams -> {
            lp.gravity = this
            true
        }
        is FrameLayout.LayoutParams -> {
            lp.gravity = this
            true
        }
        else -> {
            false
        }
    }
}

/**
 * Write-only: reading throws. Each write adds to the current bottom margin rather than replacing
 * it, so repeated writes accumulate, and other param types are left alone.
 */
private var View.bottomOffset: Int
    get() = throw UnsupportedOperationException()
    set(value) {
        when (val lp = layoutParams) {
            is CoordinatorLayout.LayoutParams -> {
                lp.bottomMargin += value
            }
            is LinearLayout.LayoutParams -> {
                lp.bottomMargin += value
            }
            is FrameLayout.LayoutParams -> {
                lp.bottomMargin += value
            }
            is RelativeLayout.LayoutParams -> {
                lp.bottomMargin += value
            }
            is ConstraintLayout.LayoutParams -> {
                lp.bottomMargin += value
            }
            else -> {
            }
        }
    }

/**
 * Same as bottomOffset, but it adds to the top margin.
 */
private var View.topOffset: Int
    get() = throw UnsupportedOperationException()
    set(value) {
        when (val lp = layoutParams) {
            is CoordinatorLayout.LayoutParams -> {
                lp.topMargin += value
            }
            is LinearLayout.LayoutParams -> {
                lp.topMargin += value
            }
            is FrameLayout.LayoutParams -> {
                lp.topMargin += value
            }
            is RelativeLayout.LayoutParams -> {
                lp.topMargin += value
            }
            is ConstraintLayout.LayoutParams -> {
                lp.topMargin += value
            }
            else -> {
            }
        }
    }
