package com.alsaria.zap.utils

import android.view.View
import app.ui.ClickDebounceListener

/**
 * A click listener that runs [onClick] for the first click and drops the clicks that follow
 * within [interval] ms of the last one it ran.
 */
fun throttleFirst(interval: Long = 800L, onClick: () -> Unit): View.OnClickListener =
    ClickDebounceListener(interval) { onClick() }
