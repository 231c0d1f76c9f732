package com.alsaria.zap.ui.bottomsheetbehavior

import android.view.View
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout

/**
 * The constructor passes null!! as the context, so calling it always throws a NullPointerException
 * before any field is set.
 */
class ToolbarAppBarLayout protected constructor() : AppBarLayout(null!!, null) {

  // Renamed on the JVM so it does not clash with View.getBackground()
  @get:JvmName("getBackgroundView")
  lateinit var background: View
    private set

  lateinit var toolbar: Toolbar
    private set
}
