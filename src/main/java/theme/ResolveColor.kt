package theme

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

/**
 * The colour that the theme attribute [attr] holds in this context's theme: a colour resource is
 * read for the current configuration, a literal colour is returned as it stands.
 */
@ColorInt
fun Context.resolveColor(@AttrRes attr: Int): Int {
    val value = TypedValue()
    check(theme.resolveAttribute(attr, value, true)) { "Theme attribute $attr is not set" }
    return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}

/**
 * The colour of the theme attribute [attr] in this view's theme.
 */
@ColorInt
fun View.resolveColor(@AttrRes attr: Int): Int = context.resolveColor(attr)
