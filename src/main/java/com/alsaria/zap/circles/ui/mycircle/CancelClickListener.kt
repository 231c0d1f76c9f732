/*
 * Debounced click handler that closes the level-up sheet with dismissAllowingStateLoss, so the
 * close still goes through after the host's state has been saved.
 */
package com.alsaria.zap.circles.ui.mycircle

import android.view.View
import app.ui.DebouncedClickListener

class CancelClickListener(
    debounceTime: Long,
    private val fragment: MyCircleLevelUpBottomSheetDialogFragment,
) : DebouncedClickListener(debounceTime) {
    public override fun onDebouncedClick(v: View) {
        fragment.dismissAllowingStateLoss()
    }
}
