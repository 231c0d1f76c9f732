package com.alsaria.zap.ui.bottomsheetbehavior

import android.view.View
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout

/**
 * Exposes the background and toolbar views; both must be assigned before first read, or access
 * throws.
 */
class MergedAppBarLayout protected constructor() : AppBarLayout(null, null) {
    lateinit var background: View
    lateinit var toolbar: Toolbar
}
