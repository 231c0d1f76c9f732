package com.alsaria.zap.ui.viewpagerbottomsheet

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A dialog that shows its content view as a bottom sheet with a [ViewPagerBottomSheetBehavior]:
 * a tap outside the sheet or hiding the sheet cancels the dialog while it is cancelable.
 */
open class ViewPagerBottomSheetDialog(context: Context, @StyleRes theme: Int) : AppCompatDialog(context, theme) {

    private var cancelable = true

    init {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        cancelable = flag
    }

    override fun setContentView(view: View) {
        val container = CoordinatorLayout(context)
        container.addView(
            View(context).apply { setOnClickListener { if (cancelable) cancel() } },
            CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT),
        )
        val behavior = ViewPagerBottomSheetBehavior<View>().apply {
            isHideable = true
            addBottomSheetCallback(object : ViewPagerBottomSheetBehavior.BottomSheetCallback {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN && cancelable) cancel()
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
        container.addView(
            view,
            CoordinatorLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                this.behavior = behavior
            },
        )
        super.setContentView(container)
    }
}
