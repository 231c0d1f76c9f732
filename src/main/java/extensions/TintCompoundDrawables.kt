package extensions

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

/**
 * Tints the compound drawables of this text view with the given colour resource.
 */
fun TextView.tintCompoundDrawables(@ColorRes colorRes: Int) {
    TextViewCompat.setCompoundDrawableTintList(
        this,
        ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)),
    )
}
