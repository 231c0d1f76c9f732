package com.alsaria.zap.utils

import android.view.View
import app.ui.ClickDebounceListener

/**
 * Sets a click listener that passes on a click only when [interval] ms have gone by since the last
 * one passed on.
 */
fun View.setOnDebouncedClickListener(interval: Long = 800L, onClick: (View) -> Unit) {
    setOnClickListener(ClickDebounceListener(interval, onClick))
}
