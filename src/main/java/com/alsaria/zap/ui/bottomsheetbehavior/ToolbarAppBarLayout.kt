package com.alsaria.zap.ui.bottomsheetbehavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout

class ToolbarAppBarLayout(context: Context, attrs: AttributeSet?) : AppBarLayout(context, attrs) {

  // Renamed on the JVM so it does not clash with View.getBackground()
  @get:JvmName("getBackgroundView")
  val background: View = View(context).also(::addView)

  val toolbar: Toolbar = Toolbar(context).also(::addView)
}
