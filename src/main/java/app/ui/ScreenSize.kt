package app.ui

import android.content.Context

/**
 * The width of the screen in dp, as the current configuration reports it.
 */
fun Context.screenWidthDp(): Int = resources.configuration.screenWidthDp
