package extensions

import android.view.View

/**
 * Adds the given amounts to the view's current padding (a negative amount takes padding away);
 * sides left out keep their padding.
 */
fun View.adjustPadding(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    setPadding(paddingLeft + left, paddingTop + top, paddingRight + right, paddingBottom + bottom)
}
