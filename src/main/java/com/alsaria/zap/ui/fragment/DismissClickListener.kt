package com.alsaria.zap.ui.fragment

import android.view.View
import app.ui.DebouncedClickListener

/**
 * Click listener that dismisses the given bottom sheet
 */
internal class DismissClickListener(delayTimeMs: Long, private val fragment: BaseBottomSheetDialogFragment) :
    DebouncedClickListener(delayTimeMs) {
    override fun onDebouncedClick(view: View) {
        fragment.dismissAllowingStateLoss()
    }
}
