/*
 * Reports whether the given activity is currently shown in multi-window mode.
 */
package app.holder

import android.app.Activity

object MultiWindowChecker {

    fun isInMultiWindow(activity: Activity): Boolean =
        activity.isInMultiWindowMode
}
