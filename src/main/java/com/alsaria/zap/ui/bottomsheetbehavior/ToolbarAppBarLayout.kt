package com.alsaria.zap.ui.bottomsheetbehavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.alsaria.zap.R
import com.google.android.material.appbar.AppBarLayout

class ToolbarAppBarLayout(context: Context, attrs: AttributeSet?) : AppBarLayout(context, attrs) {

  // Renamed on the JVM so it does not clash with View.getBackground()
  @get:JvmName("getBackgroundView")
  val background: View = View(context).also(::addView)

  // A back arrow for the navigation click that each screen sets; a screen may set its own icon.
  val toolbar: Toolbar = Toolbar(context).apply { setNavigationIcon(R.drawable.ic_arrow_back_24px) }.also(::addView)
}
