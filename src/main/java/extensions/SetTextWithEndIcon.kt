package extensions

import android.widget.TextView
import androidx.annotation.DrawableRes

/** Sets [text] with the drawable [iconRes] at the end of the line. */
fun TextView.setTextWithEndIcon(text: CharSequence, @DrawableRes iconRes: Int) {
    this.text = text
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, iconRes, 0)
}
