/*
 * Names night-mode Int values light or dark; any other value gives unknown_ plus the number, e.g.
 * 0 gives unknown_0.
 */
package app.labels

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES

fun Int.themeName(): String {
  return when (this) {
    UI_MODE_NIGHT_NO -> "light"
    UI_MODE_NIGHT_YES -> "dark"
    else -> "unknown_$this"
  }
}
