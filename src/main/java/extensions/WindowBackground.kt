package extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat

/**
 * The theme's windowBackground as a drawable (a colour value gives a ColorDrawable).
 */
fun Context.getWindowBackground(): Drawable? {
    val value = TypedValue()
    theme.resolveAttribute(android.R.attr.windowBackground, value, true)
    return if (value.resourceId != 0) {
        ContextCompat.getDrawable(this, value.resourceId)
    } else {
        android.graphics.drawable.ColorDrawable(value.data)
    }
}
