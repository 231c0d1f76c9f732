/*
 * An AppBarLayout subclass that only adds two lateinit slots, a background view and a toolbar,
 * which callers must assign before reading them.
 */
package com.alsaria.zap.ui.bottomsheetbehavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout

class MergedAppBarLayout(context: Context, attrs: AttributeSet?) : AppBarLayout(context, attrs) {
    lateinit var background: View
    lateinit var toolbar: Toolbar
}
