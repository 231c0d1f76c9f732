package extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Whether images may be loaded into views of [context]: not once the activity behind it is
 * finishing or destroyed, since Glide refuses to start a load for a destroyed activity.
 */
fun shouldLoadImages(context: Context): Boolean {
    var current: Context? = context
    while (current is ContextWrapper && current !is Activity) {
        current = current.baseContext
    }
    val activity = current as? Activity ?: return true
    return !activity.isFinishing && !activity.isDestroyed
}
